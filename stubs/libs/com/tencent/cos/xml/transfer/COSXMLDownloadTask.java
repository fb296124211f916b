/* Replacement (stubs/) for Tencent COS XML SDK's COSXMLDownloadTask: written from this app's calls; GETs an object (or any http address) into a local file. */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Downloads into a temporary file next to the target and renames it when complete, so the target
 * exists only whole. The last progress report (complete == target) comes after the rename.
 */
public class COSXMLDownloadTask extends COSXMLTask {

    private final String mUrl;
    private final File mTarget;

    COSXMLDownloadTask(String url, String savePath) {
        super(new CosXmlRequest(url));
        mUrl = url;
        mTarget = new File(savePath);
    }

    @Override
    protected CosXmlResult transfer() throws IOException, CosXmlServiceException {
        HttpURLConnection connection = open(mUrl, "GET");
        check(connection);
        long length = connection.getContentLengthLong();
        File dir = mTarget.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File temp = File.createTempFile("cos-" + mTarget.getName(), ".download", dir);
        long received = 0;
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                received += n;
                if (received != length) progress(received, length);
            }
        } catch (IOException e) {
            temp.delete();
            throw e;
        }
        if (!temp.renameTo(mTarget)) {
            temp.delete();
            throw new IOException("cannot write " + mTarget);
        }
        progress(received, received);
        CosXmlResult result = new CosXmlResult();
        result.httpCode = connection.getResponseCode();
        result.accessUrl = mUrl.substring(mUrl.indexOf("://") + 3);
        return result;
    }
}
