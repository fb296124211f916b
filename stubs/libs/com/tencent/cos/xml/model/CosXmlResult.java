/* Replacement (stubs/) for Tencent COS XML SDK's CosXmlResult: written from this app's calls. */
package com.tencent.cos.xml.model;

public class CosXmlResult {

    public int httpCode;

    /**
     * Where the object is served, without the scheme, e.g. "127.0.0.1:8850/cos/image_shop/ab12.png".
     */
    public String accessUrl;
}
