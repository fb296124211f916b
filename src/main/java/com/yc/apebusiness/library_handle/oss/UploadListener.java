package com.yc.apebusiness.library_handle.oss;

/**
 * 上传回调，都在主线程
 */
public interface UploadListener {

    /**
     * @param currentSize 已上传字节
     * @param totalSize   总字节
     * @param percent     0-100
     */
    default void progress(long currentSize, long totalSize, int percent) {
    }

    /**
     * @param url 文件地址
     */
    void success(String url);

    /**
     * @param code 错误码（HTTP 状态码，本地错误为 "-1"）
     * @param msg  错误信息
     */
    void fail(String code, String msg);
}
