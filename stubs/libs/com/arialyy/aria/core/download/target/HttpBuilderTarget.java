/* Replacement (stubs/) for Aria's HttpBuilderTarget: written from this app's calls; a plain HTTP GET into the file on a background thread. */
package com.arialyy.aria.core.download.target;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download. The file appears only when complete (a temporary file is renamed); the result is
 * logged under the tag "Aria".
 */
public class HttpBuilderTarget {

    private static final String TAG = "Aria";
    private final Object mOwner;
    private final String mUrl;
    private String mFilePath;

    public HttpBuilderTarget(Object owner, String url) {
        mOwner = owner;
        mUrl = url;
    }

    /**
     * @param filePath the file to write, directory and name
     */
    public HttpBuilderTarget setFilePath(String filePath) {
        mFilePath = filePath;
        return this;
    }

    public void start() {
        if (mUrl == null || mFilePath == null) {
            Log.w(TAG, "download needs a url and a file path: " + mUrl + " -> " + mFilePath);
            return;
        }
        Thread thread = new Thread(this::download, "aria-download");
        thread.setDaemon(true);
        thread.start();
    }

    private void download() {
        File target = new File(mFilePath);
        File temp = new File(mFilePath + ".aria");
        try {
            File dir = target.getAbsoluteFile().getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            try {
                int code = connection.getResponseCode();
                if (code / 100 != 2) throw new IOException("HTTP " + code);
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (!temp.renameTo(target)) throw new IOException("cannot write " + target);
            Log.i(TAG, mOwner + " downloaded " + mUrl + " -> " + target);
        } catch (IOException e) {
            temp.delete();
            Log.w(TAG, "download failed: " + mUrl, e);
        }
    }
}
