/* Replacement (stubs/) for Aria's Aria (me.laoyuyu.aria 3.8.16 has no start() on its download target): written from this app's calls. */
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

/**
 * Aria.download(obj).load(url).setFilePath(path).start(): an HTTP download to the file.
 */
public class Aria {

    private Aria() {
    }

    /**
     * @param obj the caller (an Activity, Service...); kept only for logging
     */
    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }
}
