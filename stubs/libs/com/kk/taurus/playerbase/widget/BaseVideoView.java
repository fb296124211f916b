/* Replacement (stubs/) for PlayerBase's BaseVideoView: written from this app's calls, over RelationAssist. */
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.assist.OnAssistPlayEventHandler;
import com.kk.taurus.playerbase.assist.RelationAssist;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;

/**
 * A view that plays a video in itself, with the covers of a receiver group (if set) above it.
 */
public class BaseVideoView extends FrameLayout {
    private final RelationAssist mAssist;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAssist = new RelationAssist(context);
        mAssist.setEventAssistHandler(new OnAssistPlayEventHandler());
        mAssist.attachContainer(this, false);
    }

    public void setReceiverGroup(IReceiverGroup receiverGroup) {
        mAssist.setReceiverGroup(receiverGroup);
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        mAssist.setOnReceiverEventListener(listener);
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mAssist.setOnPlayerEventListener(listener);
    }

    public void setDataSource(DataSource dataSource) {
        mAssist.setDataSource(dataSource);
    }

    /** Opens the data source and plays it. */
    public void start() {
        mAssist.play();
    }

    public void pause() {
        mAssist.pause();
    }

    public void resume() {
        mAssist.resume();
    }

    public void seekTo(int msc) {
        mAssist.seekTo(msc);
    }

    public void rePlay(int msc) {
        mAssist.rePlay(msc);
    }

    public void stop() {
        mAssist.stop();
    }

    /** Stops and releases the player; the view cannot play again. */
    public void stopPlayback() {
        mAssist.destroy();
    }

    public boolean isPlaying() {
        return mAssist.isPlaying();
    }

    public int getState() {
        return mAssist.getState();
    }

    public int getCurrentPosition() {
        return mAssist.getCurrentPosition();
    }

    public int getDuration() {
        return mAssist.getDuration();
    }
}
