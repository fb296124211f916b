/* Replacement (stubs/) for PlayerBase's PlayerStateGetter: written from this app's calls. */
package com.kk.taurus.playerbase.receiver;

/**
 * What a receiver may read from the player it is attached to. States are AVPlayer's STATE_*
 * values (3 playing, 4 paused, 6 complete).
 */
public interface PlayerStateGetter {
    int getState();

    int getCurrentPosition();

    int getDuration();

    int getBufferPercentage();

    boolean isBuffering();
}
