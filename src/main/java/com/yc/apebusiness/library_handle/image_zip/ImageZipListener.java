package com.yc.apebusiness.library_handle.image_zip;

import java.io.File;

/**
 * 图片压缩回调，都在主线程
 */
public interface ImageZipListener {

    /**
     * 压缩开始（在 imageZip 调用里直接回调）
     */
    void onStart();

    /**
     * @param file 压缩后的 JPEG 文件，在应用缓存目录下
     */
    void onSuccess(File file);

    void onError(Throwable e);
}
