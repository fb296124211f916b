/* Replacement (stubs/) for PlayerBase's OnErrorEventListener: written from this app's calls. */
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

/**
 * Receives the player's errors. EventKey.INT_ARG1 and INT_ARG2 hold MediaPlayer's what and extra.
 */
public interface OnErrorEventListener {
    /** The source could not be opened (bad path, unknown format). */
    int ERROR_EVENT_DATA_SOURCE = -88001;
    /** The decoder failed while preparing or playing. */
    int ERROR_EVENT_COMMON = -88011;

    void onErrorEvent(int eventCode, Bundle bundle);
}
