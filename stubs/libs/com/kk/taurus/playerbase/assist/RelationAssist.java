/* Replacement (stubs/) for PlayerBase's RelationAssist: written from this app's calls, over AVPlayer. */
package com.kk.taurus.playerbase.assist;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.kk.taurus.playerbase.AVPlayer;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.widget.SuperContainer;

/**
 * A player whose view (the SuperContainer with the group's covers) can be moved from one container
 * to another without stopping playback, e.g. from a list row to a full-screen layout.
 */
public class RelationAssist implements AssistPlay {
    private final AVPlayer mPlayer = new AVPlayer();
    private final SuperContainer mSuperContainer;
    private DataSource mDataSource;
    private IReceiverGroup mReceiverGroup;
    private OnPlayerEventListener mOnPlayerEventListener;
    private OnReceiverEventListener mOnReceiverEventListener;
    private OnAssistPlayEventHandler mEventAssistHandler;

    public RelationAssist(Context context) {
        mSuperContainer = new SuperContainer(context);
        mSuperContainer.setPlayer(mPlayer);
        mSuperContainer.setOnReceiverEventListener(this::onReceiverEvent);
        mPlayer.setOnPlayerEventListener((eventCode, bundle) -> {
            mSuperContainer.dispatchPlayerEvent(eventCode, bundle);
            if (mOnPlayerEventListener != null) {
                mOnPlayerEventListener.onPlayerEvent(eventCode, bundle);
            }
        });
        mPlayer.setOnErrorEventListener(mSuperContainer::dispatchErrorEvent);
    }

    public SuperContainer getSuperContainer() {
        return mSuperContainer;
    }

    public void setReceiverGroup(IReceiverGroup receiverGroup) {
        mReceiverGroup = receiverGroup;
        mSuperContainer.setReceiverGroup(receiverGroup);
    }

    public IReceiverGroup getReceiverGroup() {
        return mReceiverGroup;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mOnPlayerEventListener = listener;
    }

    /** Gets the events covers send, except the requests, which go to the event handler. */
    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        mOnReceiverEventListener = listener;
    }

    /** Without a handler the covers' requests (pause, resume, seek, replay) are dropped. */
    public void setEventAssistHandler(OnAssistPlayEventHandler handler) {
        mEventAssistHandler = handler;
    }

    public void attachContainer(ViewGroup container) {
        attachContainer(container, true);
    }

    /**
     * Moves the player's view into container, filling it. updateRender gives the video a new
     * render view; false keeps the current one, as for an orientation change.
     */
    public void attachContainer(ViewGroup container, boolean updateRender) {
        ViewParent parent = mSuperContainer.getParent();
        if (parent != container) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mSuperContainer);
            }
            container.addView(mSuperContainer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (updateRender) {
            mSuperContainer.resetRenderView();
        }
    }

    @Override
    public void setDataSource(DataSource dataSource) {
        mDataSource = dataSource;
    }

    /** Opens the data source and plays it from the start. */
    @Override
    public void play() {
        play(false);
    }

    /** As play(); updateRender first gives the video a new render view. */
    public void play(boolean updateRender) {
        if (updateRender) {
            mSuperContainer.resetRenderView();
        }
        if (mDataSource != null) {
            mPlayer.setDataSource(mDataSource);
            mPlayer.start();
        }
    }

    @Override
    public void pause() {
        mPlayer.pause();
    }

    @Override
    public void resume() {
        mPlayer.resume();
    }

    @Override
    public void seekTo(int msc) {
        mPlayer.seekTo(msc);
    }

    @Override
    public void stop() {
        mPlayer.stop();
    }

    @Override
    public void reset() {
        mPlayer.reset();
    }

    @Override
    public void rePlay(int msc) {
        mPlayer.rePlay(msc);
    }

    @Override
    public void destroy() {
        mPlayer.destroy();
    }

    @Override
    public int getState() {
        return mPlayer.getState();
    }

    @Override
    public int getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mPlayer.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    private void onReceiverEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnReceiverEventListener.CODE_REQUEST_PAUSE:
            case OnReceiverEventListener.CODE_REQUEST_RESUME:
            case OnReceiverEventListener.CODE_REQUEST_SEEK:
            case OnReceiverEventListener.CODE_REQUEST_REPLAY:
                if (mEventAssistHandler != null) {
                    mEventAssistHandler.onAssistHandle(this, eventCode, bundle);
                }
                break;
            default:
                if (mOnReceiverEventListener != null) {
                    mOnReceiverEventListener.onReceiverEvent(eventCode, bundle);
                }
                break;
        }
    }
}
