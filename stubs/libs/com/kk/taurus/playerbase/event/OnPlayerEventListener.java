/* Replacement (stubs/) for PlayerBase's OnPlayerEventListener: the event codes are the values this app switches on. */
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

/**
 * Receives the player's events.
 */
public interface OnPlayerEventListener {
    /** A source was set; the bundle holds it under EventKey.SERIALIZABLE_DATA. */
    int PLAYER_EVENT_ON_DATA_SOURCE_SET = -99001;
    /** Playback began after preparing. */
    int PLAYER_EVENT_ON_START = -99004;
    int PLAYER_EVENT_ON_PAUSE = -99005;
    int PLAYER_EVENT_ON_RESUME = -99006;
    int PLAYER_EVENT_ON_STOP = -99007;
    int PLAYER_EVENT_ON_RESET = -99008;
    int PLAYER_EVENT_ON_DESTROY = -99009;
    int PLAYER_EVENT_ON_BUFFERING_START = -99010;
    int PLAYER_EVENT_ON_BUFFERING_END = -99011;
    /** A seek was asked for; EventKey.INT_DATA holds the position. */
    int PLAYER_EVENT_ON_SEEK_TO = -99013;
    int PLAYER_EVENT_ON_SEEK_COMPLETE = -99014;
    int PLAYER_EVENT_ON_VIDEO_RENDER_START = -99015;
    int PLAYER_EVENT_ON_PLAY_COMPLETE = -99016;
    /** EventKey.INT_ARG1 and INT_ARG2 hold the width and height. */
    int PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE = -99017;
    int PLAYER_EVENT_ON_PREPARED = -99018;
    /** Sent every second while playing; EventKey.INT_ARG1/2/3 hold position, duration, buffer %. */
    int PLAYER_EVENT_ON_TIMER_UPDATE = -99019;
    /** Sound started coming out after a start. */
    int PLAYER_EVENT_ON_AUDIO_RENDER_START = -99021;

    void onPlayerEvent(int eventCode, Bundle bundle);
}
