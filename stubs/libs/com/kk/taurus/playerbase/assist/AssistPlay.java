/* Replacement (stubs/) for PlayerBase's AssistPlay: written from this app's calls. */
package com.kk.taurus.playerbase.assist;

import com.kk.taurus.playerbase.entity.DataSource;

/**
 * The playback controls of a player host, as OnAssistPlayEventHandler drives them.
 */
public interface AssistPlay {
    void setDataSource(DataSource dataSource);

    void play();

    void pause();

    void resume();

    void seekTo(int msc);

    void stop();

    void reset();

    void rePlay(int msc);

    void destroy();

    int getState();

    int getCurrentPosition();

    int getDuration();

    boolean isPlaying();
}
