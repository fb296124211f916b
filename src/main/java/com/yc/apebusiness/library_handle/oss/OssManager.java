/*
 * Uploads local files or byte arrays to Tencent COS under the sample/ prefix, and lets callers
 * cancel uploads or delete stored objects. Each upload gets a numeric id from mNextId and stays in
 * mTasks until it succeeds, fails or is cancelled. The progress and result callbacks post to the
 * main thread and reach the listener only while that id is still in mTasks. Because the success
 * and fail paths remove the id before calling the listener, each upload delivers at most one of
 * success or fail.
 */
package com.yc.apebusiness.library_handle.oss;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferManager;
import com.yc.apebusiness.utils.COSManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 文件上传、删除（腾讯云对象存储）
 * <p>
 * Uploads go to the "sample/" directory. Listener calls arrive on the main thread; a cancelled
 * upload calls nothing more.
 */
public class OssManager {

    private static final String DIRECTORY = "sample/";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile OssManager sInstance;
    /**
     * mService is shared by the TransferManager and by deleteFile.
     */
    private final CosXmlService mService = new CosXmlService();
    private final TransferManager mTransferManager = new TransferManager(mService);
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * A concurrent map, because ids are added on the caller's thread, removed in runnables posted
     * to the main thread, and also removed in cancelUpload.
     */
    private final Map<Long, COSXMLUploadTask> mTasks = new ConcurrentHashMap<>();
    /**
     * Task ids start at 1, so callers can keep 0 for "no upload".
     */
    private final AtomicLong mNextId = new AtomicLong(1);

    private OssManager() {
    }

    public static OssManager getInstance() {
        if (sInstance == null) {
            synchronized (OssManager.class) {
                if (sInstance == null) {
                    sInstance = new OssManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 上传本地文件，返回任务 id（用于取消）
     */
    public long sampleUpload(String path, UploadListener listener) {
        int dot = path.lastIndexOf('.');
        // Only a dot after the last slash counts as an extension: "/a.b/file" gives null and
        // "/x/pic.png" gives "png".
        String type = dot > path.lastIndexOf('/') ? path.substring(dot + 1) : null;
        return track(mTransferManager.upload(DIRECTORY + COSManager.objectName(type), path), listener);
    }

    /**
     * 上传内存数据，fileType 为后缀，如 "png"
     */
    public long sampleUpload(byte[] data, String fileType, UploadListener listener) {
        return track(mTransferManager.upload(DIRECTORY + COSManager.objectName(fileType), data), listener);
    }

    /**
     * 取消上传；已结束或未知的任务忽略
     */
    public void cancelUpload(long taskId) {
        COSXMLUploadTask task = mTasks.remove(taskId);
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * 删除已上传的文件；不是本存储的地址忽略
     */
    public void deleteFile(String url) {
        if (TextUtils.isEmpty(url) || !url.contains("/cos/")) return;
        // Everything after the first "/cos/" becomes the object key, so ".../cos/sample/a.png"
        // deletes "sample/a.png"; no result listener is passed, so the outcome is not reported.
        mService.deleteObjectAsync(new CosXmlRequest(url.substring(url.indexOf("/cos/") + 5)), null);
    }

    private long track(COSXMLUploadTask task, UploadListener listener) {
        long id = mNextId.getAndIncrement();
        mTasks.put(id, task);
        // Progress is dropped once the id is gone; the percent is complete*100/target, so 512 of
        // 2048 bytes gives 25, and it is 0 when target is not positive.
        task.setCosXmlProgressListener((complete, target) -> mMainHandler.post(() -> {
            if (mTasks.containsKey(id)) {
                listener.progress(complete, target, target > 0 ? (int) (complete * 100 / target) : 0);
            }
        }));
        task.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The URL is built on the callback thread, before posting, from
                // COSManager.HTTP_PREFIX and the access URL.
                String url = COSManager.HTTP_PREFIX + result.accessUrl;
                mMainHandler.post(() -> {
                    // A non-null result from remove means the task was neither cancelled nor
                    // already finished, so the listener fires only in that case.
                    if (mTasks.remove(id) != null) listener.success(url);
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // A service error reports its HTTP status as the code; a client-side error reports
                // "-1" with the client exception's message.
                String code = serviceException != null ? String.valueOf(serviceException.getStatusCode()) : "-1";
                String msg = serviceException != null ? serviceException.getMessage() : clientException.getMessage();
                mMainHandler.post(() -> {
                    if (mTasks.remove(id) != null) listener.fail(code, msg);
                });
            }
        });
        return id;
    }
}
