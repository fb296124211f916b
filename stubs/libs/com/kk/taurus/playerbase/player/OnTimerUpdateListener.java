/* Replacement (stubs/) for PlayerBase's OnTimerUpdateListener: written from this app's calls. */
package com.kk.taurus.playerbase.player;

/**
 * Implemented by receivers that want the once-a-second progress while playing (main thread).
 */
public interface OnTimerUpdateListener {
    void onTimerUpdate(int curr, int duration, int bufferPercentage);
}
