/* Replacement (stubs/) for PlayerBase's SuperContainer: written from this app's calls. */
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.AVPlayer;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiver;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's view: the video (a TextureView kept to the video's aspect ratio) with the covers of
 * the receiver group above it. It passes the player's events and the gestures made on it to the
 * receivers, and the receivers' events to the other receivers and to the host.
 */
public class SuperContainer extends FrameLayout implements IReceiverGroup.OnReceiverGroupChangeListener {
    private final FrameLayout mCoverLayer;
    private final List<BaseCover> mCovers = new ArrayList<>();
    private final GestureDetector mGestureDetector;
    private RenderView mRenderView;
    private AVPlayer mPlayer;
    private IReceiverGroup mGroup;
    private OnReceiverEventListener mHostListener;

    public SuperContainer(Context context) {
        super(context);
        mCoverLayer = new FrameLayout(context);
        addView(mCoverLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        resetRenderView();
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (OnTouchGestureListener l : gestureReceivers()) {
                    l.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (OnTouchGestureListener l : gestureReceivers()) {
                    l.onSingleTapUp(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (OnTouchGestureListener l : gestureReceivers()) {
                    l.onDoubleTap(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                for (OnTouchGestureListener l : gestureReceivers()) {
                    l.onScroll(e1, e2, distanceX, distanceY);
                }
                return true;
            }
        });
    }

    /** The player whose video is shown and whose state the receivers read. */
    public void setPlayer(AVPlayer player) {
        mPlayer = player;
        if (mRenderView.mSurface != null) {
            player.setSurface(mRenderView.mSurface);
        }
    }

    /** Where the receivers' events go besides the other receivers. */
    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        mHostListener = listener;
    }

    /** Puts a new video view in place of the old one (a fresh surface, no last frame). */
    public void resetRenderView() {
        if (mRenderView != null) {
            removeView(mRenderView);
        }
        // Each reset makes a new TextureView here, always fitted inside the container by the
        // video's aspect ratio. The library's container makes no render view of its own: it holds
        // one set from outside, which may be a SurfaceView and may use other aspect-ratio modes.
        mRenderView = new RenderView(getContext());
        addView(mRenderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setReceiverGroup(IReceiverGroup group) {
        if (mGroup != null) {
            mGroup.removeOnReceiverGroupChangeListener(this);
            for (IReceiver receiver : mGroup.getReceivers()) {
                onReceiverRemoved(receiver.getKey(), receiver);
            }
        }
        mGroup = group;
        if (group != null) {
            for (IReceiver receiver : group.getReceivers()) {
                onReceiverAdded(receiver.getKey(), receiver);
            }
            group.addOnReceiverGroupChangeListener(this);
        }
    }

    @Override
    public void onReceiverAdded(String key, IReceiver receiver) {
        receiver.bindStateGetter(mPlayer);
        receiver.bindReceiverEventListener((eventCode, bundle) -> onReceiverEvent(receiver, eventCode, bundle));
        if (receiver instanceof BaseCover) {
            BaseCover cover = (BaseCover) receiver;
            int index = 0;
            // Covers go into one layer, sorted by their exact level; a cover whose level equals an
            // existing one goes above it. The library instead groups levels into low, medium and
            // high layers and stacks covers in order of adding within each.
            while (index < mCovers.size() && mCovers.get(index).getCoverLevel() <= cover.getCoverLevel()) {
                index++;
            }
            mCovers.add(index, cover);
            mCoverLayer.addView(cover.getView(), index,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onReceiverRemoved(String key, IReceiver receiver) {
        if (receiver instanceof BaseCover && mCovers.remove(receiver)) {
            mCoverLayer.removeView(((BaseCover) receiver).getView());
        }
        receiver.bindStateGetter(null);
        receiver.bindReceiverEventListener(null);
    }

    public void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE) {
            mRenderView.setVideoSize(bundle.getInt(EventKey.INT_ARG1), bundle.getInt(EventKey.INT_ARG2));
        }
        if (mGroup == null) {
            return;
        }
        for (IReceiver receiver : mGroup.getReceivers()) {
            if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE
                    && receiver instanceof OnTimerUpdateListener) {
                ((OnTimerUpdateListener) receiver).onTimerUpdate(bundle.getInt(EventKey.INT_ARG1),
                        bundle.getInt(EventKey.INT_ARG2), bundle.getInt(EventKey.INT_ARG3));
            }
            receiver.onPlayerEvent(eventCode, bundle);
        }
    }

    public void dispatchErrorEvent(int eventCode, Bundle bundle) {
        if (mGroup != null) {
            for (IReceiver receiver : mGroup.getReceivers()) {
                receiver.onErrorEvent(eventCode, bundle);
            }
        }
    }

    private void onReceiverEvent(IReceiver sender, int eventCode, Bundle bundle) {
        // Requests are for the host alone.
        boolean request = eventCode == OnReceiverEventListener.CODE_REQUEST_PAUSE
                || eventCode == OnReceiverEventListener.CODE_REQUEST_RESUME
                || eventCode == OnReceiverEventListener.CODE_REQUEST_SEEK
                || eventCode == OnReceiverEventListener.CODE_REQUEST_REPLAY;
        if (!request && mGroup != null) {
            for (IReceiver receiver : mGroup.getReceivers()) {
                if (receiver != sender) {
                    receiver.onReceiverEvent(eventCode, bundle);
                }
            }
        }
        if (mHostListener != null) {
            mHostListener.onReceiverEvent(eventCode, bundle);
        }
    }

    private List<OnTouchGestureListener> gestureReceivers() {
        List<OnTouchGestureListener> list = new ArrayList<>();
        if (mGroup != null) {
            for (IReceiver receiver : mGroup.getReceivers()) {
                if (receiver instanceof OnTouchGestureListener) {
                    list.add((OnTouchGestureListener) receiver);
                }
            }
        }
        return list;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            for (OnTouchGestureListener l : gestureReceivers()) {
                l.onEndGesture();
            }
        }
        return true;
    }

    /**
     * The video surface, measured to fit the video's aspect ratio inside the container.
     */
    private final class RenderView extends TextureView implements TextureView.SurfaceTextureListener {
        private Surface mSurface;
        private int mVideoWidth;
        private int mVideoHeight;

        RenderView(Context context) {
            super(context);
            setSurfaceTextureListener(this);
        }

        void setVideoSize(int width, int height) {
            mVideoWidth = width;
            mVideoHeight = height;
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = View.getDefaultSize(0, widthMeasureSpec);
            int height = View.getDefaultSize(0, heightMeasureSpec);
            if (mVideoWidth > 0 && mVideoHeight > 0 && width > 0 && height > 0) {
                if ((long) mVideoWidth * height > (long) width * mVideoHeight) {
                    height = (int) ((long) width * mVideoHeight / mVideoWidth);
                } else {
                    width = (int) ((long) height * mVideoWidth / mVideoHeight);
                }
            }
            setMeasuredDimension(width, height);
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            mSurface = new Surface(surfaceTexture);
            if (mPlayer != null && mRenderView == this) {
                mPlayer.setSurface(mSurface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            if (mPlayer != null && mRenderView == this) {
                mPlayer.setSurface(null);
            }
            mSurface.release();
            mSurface = null;
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    }
}
