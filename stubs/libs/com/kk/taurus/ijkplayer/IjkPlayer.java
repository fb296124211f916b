/* Stand-in (stubs/) for playerbase's ijkplayer decoder: only its name is registered by the app; playback always runs over android.media.MediaPlayer (see AVPlayer). */
package com.kk.taurus.ijkplayer;

/**
 * The decoder the app names in its decoder plan. There is no native decoder here.
 */
public final class IjkPlayer {
    private IjkPlayer() {
    }
}
