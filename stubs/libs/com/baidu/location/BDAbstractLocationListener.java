/* Stand-in (stubs/) for Baidu Location's BDAbstractLocationListener: written from this app's calls. */
package com.baidu.location;

/**
 * Gets the location results of a LocationClient (main thread).
 */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
