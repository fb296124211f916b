package com.yc.apebusiness.utils;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferManager;
import com.yc.apebusiness.data.flag.COSDirectory;

import java.util.UUID;

/**
 * 腾讯云对象存储：上传
 * <p>
 * The task starts at once; callers set its listeners afterwards and may cancel it.
 */
public class COSManager {

    /**
     * Joined with CosXmlResult.accessUrl, which has no scheme, to give the file's address.
     */
    public static final String HTTP_PREFIX = "http://";

    private static volatile COSManager sInstance;
    private final TransferManager mTransferManager = new TransferManager(new CosXmlService());

    private COSManager() {
    }

    public static COSManager getInstance() {
        if (sInstance == null) {
            synchronized (COSManager.class) {
                if (sInstance == null) {
                    sInstance = new COSManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 上传文件
     * <p>
     * The key is the directory's name, a random name and the type, e.g. "image_shop/3f2a….png".
     *
     * @param directory 存储目录
     * @param localPath 本地文件路径
     * @param fileType  文件后缀（带或不带点）
     * @param uploadId  分片续传的 uploadId；null 表示新上传（文件总是整体上传）
     */
    public COSXMLUploadTask upload(COSDirectory directory, String localPath, String fileType, String uploadId) {
        return mTransferManager.upload(directory.name() + "/" + objectName(fileType), localPath);
    }

    /**
     * A random object name with the given type, e.g. "3f2a….png"; no type gives no suffix.
     */
    public static String objectName(String fileType) {
        String name = UUID.randomUUID().toString().replace("-", "");
        if (fileType == null) return name;
        String type = fileType.startsWith(".") ? fileType.substring(1) : fileType;
        return type.isEmpty() || type.contains("/") ? name : name + "." + type;
    }
}
