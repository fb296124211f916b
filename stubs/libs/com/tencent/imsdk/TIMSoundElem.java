/* Replacement (stubs/) for Tencent IM SDK's TIMSoundElem: written from this app's calls; the audio travels through the backend replacement's object store. */
package com.tencent.imsdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * A voice part. The sender sets the recorded file and its length; sending puts the file at
 * &lt;server&gt;/cos/im_sound/&lt;uuid&gt;, and getSoundToFile fetches it from there.
 */
public class TIMSoundElem extends TIMElem {

    private String mPath;
    private String mUuid;
    private long mDuration;

    /**
     * The recorded file on this device; "" for a voice that came from elsewhere.
     */
    public String getPath() {
        return mPath == null ? "" : mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public String getUuid() {
        return mUuid == null ? "" : mUuid;
    }

    void setUuid(String uuid) {
        mUuid = uuid;
    }

    /**
     * The length in seconds.
     */
    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }

    /**
     * Uploads the recorded file once, on the IM thread, before the message is sent.
     */
    void upload() throws IOException {
        if (mUuid != null) {
            return;
        }
        File file = new File(getPath());
        if (!file.isFile()) {
            throw new IOException("no sound file " + getPath());
        }
        String uuid = UUID.randomUUID().toString().replace("-", "");
        HttpURLConnection c = (HttpURLConnection) new URL(url(uuid)).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/octet-stream");
        try (InputStream in = new FileInputStream(file); OutputStream out = c.getOutputStream()) {
            copy(in, out);
        }
        if (c.getResponseCode() / 100 != 2) {
            throw new IOException("upload answered " + c.getResponseCode());
        }
        mUuid = uuid;
    }

    /**
     * Writes the voice to the given path: a copy of the recorded file when it is on this device,
     * otherwise a download. The callback comes on the main thread and may be null.
     */
    public void getSoundToFile(String path, TIMCallBack callBack) {
        TIMManager.io(() -> {
            try {
                File target = new File(path);
                File parent = target.getAbsoluteFile().getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                File local = new File(getPath());
                InputStream in;
                if (local.isFile()) {
                    in = new FileInputStream(local);
                } else if (mUuid != null) {
                    HttpURLConnection c = (HttpURLConnection) new URL(url(mUuid)).openConnection();
                    if (c.getResponseCode() != 200) {
                        throw new IOException("download answered " + c.getResponseCode());
                    }
                    in = c.getInputStream();
                } else {
                    throw new IOException("no sound to fetch");
                }
                if (!local.getAbsoluteFile().equals(target.getAbsoluteFile())) {
                    try (InputStream from = in; OutputStream out = new FileOutputStream(target)) {
                        copy(from, out);
                    }
                } else {
                    in.close();
                }
                TIMManager.main(() -> {
                    if (callBack != null) callBack.onSuccess();
                });
            } catch (IOException e) {
                TIMManager.fail(callBack, TIMManager.ERR_IO, e.toString());
            }
        });
    }

    private static String url(String uuid) {
        return TIMManager.server() + "/cos/im_sound/" + uuid;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
    }
}
