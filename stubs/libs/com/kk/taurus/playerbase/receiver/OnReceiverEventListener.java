/* Replacement (stubs/) for PlayerBase's OnReceiverEventListener: written from this app's calls. */
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

/**
 * Receives the events a receiver sends. The app's own codes (e.g. 65, 34) reach the listener set on
 * the player host; the request codes below go to its OnAssistPlayEventHandler.
 */
public interface OnReceiverEventListener {
    int CODE_REQUEST_PAUSE = -66001;
    int CODE_REQUEST_RESUME = -66003;
    /** EventKey.INT_DATA holds the position in ms. */
    int CODE_REQUEST_SEEK = -66005;
    /** EventKey.INT_DATA, if given, holds the position in ms to play from. */
    int CODE_REQUEST_REPLAY = -66009;

    void onReceiverEvent(int eventCode, Bundle bundle);
}
