/* Replacement (stubs/) for Aria's DownloadReceiver: written from this app's calls. */
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.download.target.HttpBuilderTarget;

public class DownloadReceiver {

    private final Object mOwner;

    public DownloadReceiver(Object owner) {
        mOwner = owner;
    }

    public HttpBuilderTarget load(String url) {
        return new HttpBuilderTarget(mOwner, url);
    }
}
