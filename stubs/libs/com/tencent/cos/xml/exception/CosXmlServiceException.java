/* Replacement (stubs/) for Tencent COS XML SDK's CosXmlServiceException: written from this app's calls. */
package com.tencent.cos.xml.exception;

/**
 * The storage server answered with an HTTP error.
 */
public class CosXmlServiceException extends Exception {

    private final int mStatusCode;

    public CosXmlServiceException(int statusCode, String message) {
        super(statusCode + " " + message);
        mStatusCode = statusCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }
}
