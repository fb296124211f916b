/* Replacement (stubs/) for Tencent COS XML SDK's CosXmlRequest: written from this app's calls. */
package com.tencent.cos.xml.model;

/**
 * One object request; the object is named by its key (cos path), e.g. "image_shop/ab12.png".
 */
public class CosXmlRequest {

    private final String mCosPath;

    public CosXmlRequest(String cosPath) {
        mCosPath = cosPath;
    }

    public String getCosPath() {
        return mCosPath;
    }
}
