/* Replacement (stubs/) for Tencent TUIKit's IMEventListener: written from this app's calls. */
package com.tencent.qcloud.uikit;

/**
 * IM events for the app; override the ones wanted. Called on the main thread.
 */
public abstract class IMEventListener {

    /**
     * The same account logged in elsewhere, which ended this login.
     */
    public void onForceOffline() {
    }
}
