/* Replacement (stubs/) for Tencent COS XML SDK's CosXmlService: written from this app's calls; objects live on the backend replacement at <server>/cos/<key>. */
package com.tencent.cos.xml;

import android.util.Log;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The object store. Its address is the backend's ("apebusiness.server"), read on every request.
 */
public class CosXmlService {

    private static final String TAG = "CosXmlService";

    /**
     * The backend's base address without a trailing slash, e.g. "http://127.0.0.1:8850".
     */
    public static String server() {
        String server = System.getProperty("apebusiness.server", "http://127.0.0.1:8850");
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /**
     * The object's address, e.g. "http://127.0.0.1:8850/cos/image_shop/ab12.png".
     */
    public String getObjectUrl(String cosPath) {
        return server() + "/cos/" + cosPath;
    }

    /**
     * The object's address without its scheme, the form results carry.
     */
    public String getAccessUrl(String cosPath) {
        String url = getObjectUrl(cosPath);
        return url.substring(url.indexOf("://") + 3);
    }

    /**
     * Rebases an address that names an object ("…/cos/<key>") onto the current server, so links
     * stored while the server ran on another port still work; other addresses stay as they are.
     */
    public String resolve(String url) {
        int i = url.indexOf("/cos/");
        return i < 0 ? url : getObjectUrl(url.substring(i + 5));
    }

    /**
     * DELETE &lt;server&gt;/cos/&lt;key&gt; on a background thread. The listener may be null.
     */
    public void deleteObjectAsync(CosXmlRequest request, CosXmlResultListener listener) {
        Thread thread = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(getObjectUrl(request.getCosPath())).openConnection();
                connection.setRequestMethod("DELETE");
                int code = connection.getResponseCode();
                connection.disconnect();
                if (code / 100 != 2) {
                    throw new CosXmlServiceException(code, "delete " + request.getCosPath());
                }
                CosXmlResult result = new CosXmlResult();
                result.httpCode = code;
                result.accessUrl = getAccessUrl(request.getCosPath());
                if (listener != null) listener.onSuccess(request, result);
            } catch (CosXmlServiceException e) {
                Log.w(TAG, e.getMessage());
                if (listener != null) listener.onFail(request, null, e);
            } catch (IOException e) {
                Log.w(TAG, "delete " + request.getCosPath(), e);
                if (listener != null) listener.onFail(request, new CosXmlClientException(e.toString(), e), null);
            }
        }, "cos-delete");
        thread.setDaemon(true);
        thread.start();
    }
}
