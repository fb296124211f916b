package com.yc.apebusiness.utils;

import android.util.Log;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLDownloadTask;
import com.tencent.cos.xml.transfer.TransferManager;
import com.yc.apebusiness.data.Constants;

/**
 * 文件下载
 * <p>
 * Files are saved under Constants.LOCAL_FILE_PATH and exist there only once complete. Progress
 * and results are called on a background thread; the last progress call (progress == total)
 * comes when the file is in place.
 */
public class FileDownloadUtil {

    private static final String TAG = "FileDownloadUtil";
    private static volatile FileDownloadUtil sInstance;
    private final TransferManager mTransferManager = new TransferManager(new CosXmlService());

    private FileDownloadUtil() {
    }

    public static FileDownloadUtil getInstance() {
        if (sInstance == null) {
            synchronized (FileDownloadUtil.class) {
                if (sInstance == null) {
                    sInstance = new FileDownloadUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * The name a url's file has under LOCAL_FILE_PATH: its last path segment, before any query or
     * fragment, so ".../files/a.pdf?sign=1" gives "a.pdf".
     */
    public static String localName(String url) {
        String path = url.split("[?#]", 2)[0];
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * Downloads to LOCAL_FILE_PATH + localName(url), e.g. ".../files/a.pdf" to
     * LOCAL_FILE_PATH + "a.pdf".
     *
     * @param progressListener may be null
     */
    public void downLoad(String url, CosXmlProgressListener progressListener, CosXmlResultListener resultListener) {
        start(url, null, progressListener, resultListener);
    }

    /**
     * Downloads to LOCAL_FILE_PATH + fileName; a null fileName uses localName(url).
     * A failure is only logged.
     */
    public void download(String url, String fileName, CosXmlProgressListener progressListener) {
        start(url, fileName, progressListener, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                Log.w(TAG, "download failed: " + url, clientException != null ? clientException : serviceException);
            }
        });
    }

    private void start(String url, String fileName, CosXmlProgressListener progressListener, CosXmlResultListener resultListener) {
        String name = fileName != null ? fileName : localName(url);
        COSXMLDownloadTask task = mTransferManager.download(url, Constants.LOCAL_FILE_PATH + name);
        task.setCosXmlProgressListener(progressListener);
        task.setCosXmlResultListener(resultListener);
    }
}
