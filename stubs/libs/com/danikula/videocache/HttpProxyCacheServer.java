/* Replacement (stubs/) for AndroidVideoCache's HttpProxyCacheServer: written from this app's calls; caches http media into files and hands back a playable address. */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * getProxyUrl gives a cached file's address when the media is cached; otherwise the address
 * itself, which plays directly, while the media is copied into the cache
 * (cache dir/video-cache) in the background, reporting progress to the registered listeners.
 */
public class HttpProxyCacheServer {

    private static final String TAG = "HttpProxyCacheServer";
    private final File mCacheDir;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<CacheListener>> mListeners = new HashMap<>();
    private final Set<String> mCaching = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        // This stub never limits or trims the cache folder; the library's server evicts old files
        // once the cache passes a total size.
        mCacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(String url) {
        if (url == null || !url.startsWith("http")) return url;
        File file = cacheFile(url);
        if (file.exists()) return Uri.fromFile(file).toString();
        synchronized (this) {
            if (!mCaching.add(url)) return url;
        }
        Thread thread = new Thread(() -> cache(url, file), "video-cache");
        thread.setDaemon(true);
        thread.start();
        // The library returns a local proxy address that plays and caches over one connection;
        // this stub returns the original address, so playback and caching each fetch the media
        // separately.
        return url;
    }

    public boolean isCached(String url) {
        return url != null && cacheFile(url).exists();
    }

    public synchronized void registerCacheListener(CacheListener listener, String url) {
        List<CacheListener> list = mListeners.get(url);
        if (list == null) mListeners.put(url, list = new ArrayList<>());
        list.add(listener);
    }

    /**
     * Removes the listener from every address.
     */
    public synchronized void unregisterCacheListener(CacheListener listener) {
        for (List<CacheListener> list : mListeners.values()) {
            list.remove(listener);
        }
    }

    private File cacheFile(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        String ext = dot >= 0 && path.length() - dot <= 6 ? path.substring(dot) : "";
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(mCacheDir, String.format("%032x", new BigInteger(1, md5)) + ext);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void cache(String url, File file) {
        File temp = new File(file.getPath() + ".download");
        try {
            if (!mCacheDir.isDirectory() && !mCacheDir.mkdirs()) throw new IOException("cannot create " + mCacheDir);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                int code = connection.getResponseCode();
                if (code / 100 != 2) throw new IOException("HTTP " + code);
                long length = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[16 * 1024];
                    long received = 0;
                    int percent = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        received += n;
                        int now = length > 0 ? (int) Math.min(99, received * 100 / length) : 0;
                        if (now != percent) report(temp, url, percent = now);
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (!temp.renameTo(file)) throw new IOException("cannot write " + file);
            report(file, url, 100);
        } catch (IOException e) {
            temp.delete();
            Log.w(TAG, "caching failed: " + url, e);
        } finally {
            synchronized (this) {
                mCaching.remove(url);
            }
        }
    }

    private void report(File file, String url, int percent) {
        mMainHandler.post(() -> {
            List<CacheListener> listeners;
            synchronized (this) {
                List<CacheListener> list = mListeners.get(url);
                listeners = list == null ? new ArrayList<>() : new ArrayList<>(list);
            }
            for (CacheListener listener : listeners) {
                listener.onCacheAvailable(file, url, percent);
            }
        });
    }
}
