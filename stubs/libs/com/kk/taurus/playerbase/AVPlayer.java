/* Replacement (stubs/) for PlayerBase's AVPlayer: written from this app's calls, over android.media.MediaPlayer. */
package com.kk.taurus.playerbase;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.kk.taurus.playerbase.config.PlayerLibrary;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;

/**
 * A player over MediaPlayer. setDataSource only records the source; start() opens and prepares it
 * and plays once prepared. Events (OnPlayerEventListener codes) go to the listener; while playing,
 * a timer event with position, duration and buffer percentage is sent every second on the main
 * thread. Errors go to the OnErrorEventListener and leave the state at STATE_ERROR.
 */
public class AVPlayer implements PlayerStateGetter {
    public static final int STATE_END = -2;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    /** A source is set (or being prepared). */
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PLAYBACK_COMPLETE = 6;

    private static final String TAG = "AVPlayer";
    private static final int TIMER_INTERVAL = 1000;

    private final MediaPlayer mMediaPlayer = new MediaPlayer();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private DataSource mDataSource;
    private int mState = STATE_IDLE;
    private boolean mPreparing;
    private boolean mStartOnPrepared;
    private int mStartPosition;
    private int mBufferPercentage;
    private boolean mBuffering;
    private OnPlayerEventListener mOnPlayerEventListener;
    private OnErrorEventListener mOnErrorEventListener;

    private final Runnable mTimer = new Runnable() {
        @Override
        public void run() {
            if (mState != STATE_STARTED) {
                return;
            }
            Bundle bundle = BundlePool.obtain();
            bundle.putInt(EventKey.INT_ARG1, getCurrentPosition());
            bundle.putInt(EventKey.INT_ARG2, getDuration());
            bundle.putInt(EventKey.INT_ARG3, mBufferPercentage);
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE, bundle);
            mHandler.postDelayed(this, TIMER_INTERVAL);
        }
    };

    public AVPlayer() {
        mMediaPlayer.setOnPreparedListener(mp -> onPrepared());
        mMediaPlayer.setOnCompletionListener(mp -> {
            mState = STATE_PLAYBACK_COMPLETE;
            stopTimer();
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            fail(OnErrorEventListener.ERROR_EVENT_COMMON, what, extra);
            return true;
        });
        mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                mBuffering = true;
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START, null);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                mBuffering = false;
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END, null);
            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
            }
            return false;
        });
        mMediaPlayer.setOnSeekCompleteListener(
                mp -> dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, null));
        mMediaPlayer.setOnBufferingUpdateListener((mp, percent) -> mBufferPercentage = percent);
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            Bundle bundle = BundlePool.obtain();
            bundle.putInt(EventKey.INT_ARG1, width);
            bundle.putInt(EventKey.INT_ARG2, height);
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE, bundle);
        });
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mOnPlayerEventListener = listener;
    }

    public void setOnErrorEventListener(OnErrorEventListener listener) {
        mOnErrorEventListener = listener;
    }

    /** Where video frames go; null plays the sound only. */
    public void setSurface(Surface surface) {
        if (mState != STATE_END) {
            mMediaPlayer.setSurface(surface);
        }
    }

    /** Records the source (dropping what was playing); start() plays it. */
    public void setDataSource(DataSource dataSource) {
        if (mState == STATE_END) {
            return;
        }
        stopTimer();
        // Preparing waits for start() in this stub; playerbase's system decoder begins preparing
        // as soon as the source is set.
        mMediaPlayer.reset();
        mPreparing = false;
        mDataSource = dataSource;
        mState = STATE_INITIALIZED;
        Bundle bundle = BundlePool.obtain();
        bundle.putSerializable(EventKey.SERIALIZABLE_DATA, dataSource);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
    }

    public DataSource getDataSource() {
        return mDataSource;
    }

    /**
     * Plays the source: opens it when needed, continues a prepared or paused one, restarts a
     * completed one. A start while preparing only confirms that playback begins when prepared.
     */
    public void start() {
        if (mPreparing) {
            mStartOnPrepared = true;
            return;
        }
        switch (mState) {
            case STATE_PREPARED:
            case STATE_PLAYBACK_COMPLETE:
                startPlayback(OnPlayerEventListener.PLAYER_EVENT_ON_START);
                break;
            case STATE_PAUSED:
                startPlayback(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME);
                break;
            case STATE_INITIALIZED:
            case STATE_STOPPED:
            case STATE_ERROR:
                open(0);
                break;
            default:
                break;
        }
    }

    /** Opens the source again and plays it from msc. */
    public void rePlay(int msc) {
        if (mState != STATE_END && mDataSource != null) {
            open(msc);
        }
    }

    public void pause() {
        if (mPreparing) {
            mStartOnPrepared = false;
        } else if (mState == STATE_STARTED) {
            mMediaPlayer.pause();
            mState = STATE_PAUSED;
            stopTimer();
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        }
    }

    public void resume() {
        if (mPreparing) {
            mStartOnPrepared = true;
        } else if (mState == STATE_PAUSED || mState == STATE_PREPARED) {
            startPlayback(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME);
        }
    }

    /** While preparing, the position is where playback will begin. */
    public void seekTo(int msc) {
        if (mPreparing) {
            mStartPosition = msc;
        } else if (isInPlaybackState()) {
            mMediaPlayer.seekTo(Math.max(msc, 0));
            Bundle bundle = BundlePool.obtain();
            bundle.putInt(EventKey.INT_DATA, msc);
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, bundle);
        }
    }

    public void stop() {
        if (mPreparing) {
            mMediaPlayer.reset();
            mPreparing = false;
        } else if (isInPlaybackState()) {
            mMediaPlayer.stop();
        } else {
            return;
        }
        mState = STATE_STOPPED;
        stopTimer();
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
    }

    /** Drops the source; a new one must be set before start(). */
    public void reset() {
        if (mState == STATE_END) {
            return;
        }
        stopTimer();
        mMediaPlayer.reset();
        mPreparing = false;
        mDataSource = null;
        mState = STATE_IDLE;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESET, null);
    }

    /** Releases the MediaPlayer; the player is unusable afterwards. */
    public void destroy() {
        if (mState == STATE_END) {
            return;
        }
        stopTimer();
        mMediaPlayer.release();
        mPreparing = false;
        mState = STATE_END;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
    }

    public boolean isPlaying() {
        return mState == STATE_STARTED;
    }

    @Override
    public int getState() {
        return mState;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return isInPlaybackState() ? Math.max(mMediaPlayer.getDuration(), 0) : 0;
    }

    @Override
    public int getBufferPercentage() {
        return mBufferPercentage;
    }

    @Override
    public boolean isBuffering() {
        return mBuffering;
    }

    private boolean isInPlaybackState() {
        return !mPreparing && (mState == STATE_PREPARED || mState == STATE_STARTED
                || mState == STATE_PAUSED || mState == STATE_PLAYBACK_COMPLETE);
    }

    private void open(int startPosition) {
        stopTimer();
        mMediaPlayer.reset();
        mBufferPercentage = 0;
        mBuffering = false;
        // Only the data string of the DataSource is read here; playerbase's system decoder also
        // plays sources given as a Uri, a raw resource or an asset.
        String data = mDataSource.getData();
        try {
            Context context = PlayerLibrary.getAppContext();
            if (context != null && data != null
                    && (data.startsWith("content:") || data.startsWith("android.resource:"))) {
                mMediaPlayer.setDataSource(context, Uri.parse(data));
            } else {
                mMediaPlayer.setDataSource(data);
            }
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot open " + data, e);
            mMediaPlayer.reset();
            fail(OnErrorEventListener.ERROR_EVENT_DATA_SOURCE, 0, 0);
            return;
        }
        // Streams report their buffer as they load; a local file is all there.
        if (!data.startsWith("http")) {
            mBufferPercentage = 100;
        }
        mState = STATE_INITIALIZED;
        mPreparing = true;
        mStartOnPrepared = true;
        mStartPosition = startPosition;
    }

    private void onPrepared() {
        mPreparing = false;
        mState = STATE_PREPARED;
        Bundle bundle = BundlePool.obtain();
        bundle.putInt(EventKey.INT_ARG1, mMediaPlayer.getVideoWidth());
        bundle.putInt(EventKey.INT_ARG2, mMediaPlayer.getVideoHeight());
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, bundle);
        // A listener may have moved the player on already.
        if (mState != STATE_PREPARED) {
            return;
        }
        if (mStartPosition > 0) {
            mMediaPlayer.seekTo(mStartPosition);
            mStartPosition = 0;
        }
        if (mStartOnPrepared) {
            startPlayback(OnPlayerEventListener.PLAYER_EVENT_ON_START);
        }
    }

    private void startPlayback(int eventCode) {
        mMediaPlayer.start();
        mState = STATE_STARTED;
        dispatchPlayerEvent(eventCode, null);
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_START) {
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_AUDIO_RENDER_START, null);
        }
        stopTimer();
        mHandler.post(mTimer);
    }

    private void fail(int eventCode, int what, int extra) {
        mPreparing = false;
        mState = STATE_ERROR;
        stopTimer();
        if (mOnErrorEventListener != null) {
            Bundle bundle = BundlePool.obtain();
            bundle.putInt(EventKey.INT_ARG1, what);
            bundle.putInt(EventKey.INT_ARG2, extra);
            mOnErrorEventListener.onErrorEvent(eventCode, bundle);
        }
    }

    private void stopTimer() {
        mHandler.removeCallbacks(mTimer);
    }

    private void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        if (mOnPlayerEventListener != null) {
            mOnPlayerEventListener.onPlayerEvent(eventCode, bundle == null ? BundlePool.obtain() : bundle);
        }
    }
}
