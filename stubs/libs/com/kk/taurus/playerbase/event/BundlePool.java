/* Replacement (stubs/) for PlayerBase's BundlePool: written from this app's calls. */
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

/**
 * Hands out event bundles. Each call gives a fresh one, so a bundle kept by a receiver is never
 * overwritten.
 */
public final class BundlePool {
    private BundlePool() {
    }

    public static Bundle obtain() {
        return new Bundle();
    }
}
