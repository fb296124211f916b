/* Replacement (stubs/) for Tencent COS XML SDK's CosXmlResultListener: written from this app's calls. */
package com.tencent.cos.xml.listener;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/**
 * The end of a request. Called on the transfer's background thread, or on the thread that
 * cancelled it.
 */
public interface CosXmlResultListener {

    void onSuccess(CosXmlRequest request, CosXmlResult result);

    /**
     * Exactly one of the two exceptions is set: the client one for local, network and cancel
     * errors, the service one for an HTTP error answer.
     */
    void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException);
}
