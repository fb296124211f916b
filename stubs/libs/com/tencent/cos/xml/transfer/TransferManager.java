/* Replacement (stubs/) for Tencent COS XML SDK's TransferManager: written from this app's calls; uploads to and downloads from the backend replacement. */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

/**
 * Makes transfers; each starts at once on its own thread.
 */
public class TransferManager {

    private final CosXmlService mService;

    public TransferManager(CosXmlService service) {
        mService = service;
    }

    /**
     * Uploads a local file as the object cosPath.
     */
    public COSXMLUploadTask upload(String cosPath, String srcPath) {
        COSXMLUploadTask task = new COSXMLUploadTask(mService, cosPath, srcPath, null);
        task.start();
        return task;
    }

    /**
     * Uploads bytes as the object cosPath.
     */
    public COSXMLUploadTask upload(String cosPath, byte[] data) {
        COSXMLUploadTask task = new COSXMLUploadTask(mService, cosPath, null, data);
        task.start();
        return task;
    }

    /**
     * Downloads an address into savePath (a file path). An object's address ("…/cos/&lt;key&gt;")
     * is read from the current server.
     */
    public COSXMLDownloadTask download(String url, String savePath) {
        COSXMLDownloadTask task = new COSXMLDownloadTask(mService.resolve(url), savePath);
        task.start();
        return task;
    }
}
