/* Replacement (stubs/) for Tencent COS XML SDK's CosXmlClientException: written from this app's calls. */
package com.tencent.cos.xml.exception;

/**
 * A failure on this side: the local file, the connection, or a cancel.
 */
public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
