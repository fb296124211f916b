/* Replacement (stubs/) for AndroidVideoCache's CacheListener: written from this app's calls. */
package com.danikula.videocache;

import java.io.File;

/**
 * Caching progress of one address; called on the main thread.
 */
public interface CacheListener {

    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
