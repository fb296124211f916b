/* Replacement (stubs/) for Tencent COS XML SDK's COSXMLUploadTask: written from this app's calls; PUTs the bytes to <server>/cos/<key> on the backend replacement. */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Uploads a local file or a byte array in one PUT. On success the result's accessUrl locates the
 * stored bytes.
 */
public class COSXMLUploadTask extends COSXMLTask {

    private final CosXmlService mService;
    private final String mSrcPath;
    private final byte[] mData;

    COSXMLUploadTask(CosXmlService service, String cosPath, String srcPath, byte[] data) {
        super(new CosXmlRequest(cosPath));
        mService = service;
        mSrcPath = srcPath;
        mData = data;
    }

    @Override
    protected CosXmlResult transfer() throws IOException, CosXmlServiceException {
        String cosPath = mRequest.getCosPath();
        long length = mData != null ? mData.length : new File(mSrcPath).length();
        HttpURLConnection connection = open(mService.getObjectUrl(cosPath), "PUT");
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(length);
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        try (InputStream in = mData != null ? new ByteArrayInputStream(mData) : new FileInputStream(mSrcPath);
             OutputStream out = connection.getOutputStream()) {
            byte[] buffer = new byte[16 * 1024];
            long sent = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                sent += n;
                progress(sent, length);
            }
        }
        check(connection);
        CosXmlResult result = new CosXmlResult();
        result.httpCode = connection.getResponseCode();
        result.accessUrl = mService.getAccessUrl(cosPath);
        return result;
    }
}
