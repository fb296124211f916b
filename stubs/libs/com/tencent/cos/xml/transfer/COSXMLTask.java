/* Replacement (stubs/) for Tencent COS XML SDK's COSXMLTask: written from this app's calls; one transfer on its own background thread. */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A transfer that starts when it is made. Progress and the result are reported on the transfer's
 * thread; a result that comes before the listener is set is handed over when it is set. A cancel
 * reports onFail at once, on the cancelling thread, with the state CANCELED; nothing follows it.
 */
public abstract class COSXMLTask {

    protected final CosXmlRequest mRequest;
    private volatile TransferState mState = TransferState.WAITING;
    private volatile CosXmlProgressListener mProgressListener;
    private volatile HttpURLConnection mConnection;
    private volatile long mComplete = -1;
    private volatile long mTarget;
    private CosXmlResultListener mResultListener;
    private boolean mEnded;
    private CosXmlResult mResult;
    private CosXmlClientException mClientException;
    private CosXmlServiceException mServiceException;

    protected COSXMLTask(CosXmlRequest request) {
        mRequest = request;
    }

    /**
     * Does the transfer; throws to fail it.
     */
    protected abstract CosXmlResult transfer() throws IOException, CosXmlServiceException;

    void start() {
        mState = TransferState.IN_PROGRESS;
        Thread thread = new Thread(() -> {
            try {
                CosXmlResult result = transfer();
                end(TransferState.COMPLETED, result, null, null);
            } catch (CosXmlServiceException e) {
                end(TransferState.FAILED, null, null, e);
            } catch (IOException | RuntimeException e) {
                end(TransferState.FAILED, null, new CosXmlClientException(e.toString(), e), null);
            } finally {
                HttpURLConnection connection = mConnection;
                if (connection != null) connection.disconnect();
            }
        }, "cos-" + mRequest.getCosPath());
        thread.setDaemon(true);
        thread.start();
    }

    protected HttpURLConnection open(String url, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(60000);
        mConnection = connection;
        if (mState == TransferState.CANCELED) throw new IOException("canceled");
        return connection;
    }

    protected void progress(long complete, long target) {
        mComplete = complete;
        mTarget = target;
        CosXmlProgressListener listener = mProgressListener;
        if (listener != null && mState == TransferState.IN_PROGRESS) listener.onProgress(complete, target);
    }

    protected static void check(HttpURLConnection connection) throws IOException, CosXmlServiceException {
        int code = connection.getResponseCode();
        if (code / 100 != 2) throw new CosXmlServiceException(code, connection.getResponseMessage());
    }

    public TransferState getTaskState() {
        return mState;
    }

    /**
     * A listener set after the last progress (complete == target) was reported hears it at once.
     */
    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        mProgressListener = listener;
        long complete = mComplete;
        if (listener != null && complete >= 0 && complete == mTarget) listener.onProgress(complete, mTarget);
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        boolean ended;
        synchronized (this) {
            mResultListener = listener;
            ended = mEnded;
        }
        if (ended && listener != null) deliver(listener);
    }

    public void cancel() {
        end(TransferState.CANCELED, null, new CosXmlClientException("canceled", null), null);
        HttpURLConnection connection = mConnection;
        if (connection != null) connection.disconnect();
    }

    private void end(TransferState state, CosXmlResult result, CosXmlClientException clientException,
                     CosXmlServiceException serviceException) {
        CosXmlResultListener listener;
        synchronized (this) {
            if (mEnded) return;
            mEnded = true;
            mState = state;
            mResult = result;
            mClientException = clientException;
            mServiceException = serviceException;
            listener = mResultListener;
        }
        if (listener != null) deliver(listener);
    }

    private void deliver(CosXmlResultListener listener) {
        if (mResult != null) {
            listener.onSuccess(mRequest, mResult);
        } else {
            listener.onFail(mRequest, mClientException, mServiceException);
        }
    }
}
