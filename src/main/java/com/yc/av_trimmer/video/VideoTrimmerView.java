/*
 * Builds a video trimming screen that plays a video above a horizontal strip of thumbnails and
 * lets the user pick a start and end time. The constructor sizes the seek bar and strip from the
 * screen width. The first prepared player event fixes the milliseconds-per-pixel scale, sets the
 * initial range and starts thumbnail extraction. After that, handle drags and strip scrolls shift
 * the range by pixel deltas times that scale, relabel the times and seek the player. setVideoData
 * must run first so that mPath is set before extraction reads it.
 */
package com.yc.av_trimmer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.kk.taurus.playerbase.AVPlayer;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.yc.av_trimmer.R;
import com.yc.av_trimmer.util.TrimmerUtil;

public class VideoTrimmerView extends FrameLayout implements OnPlayerEventListener, VideoSeekBarView.Listener {

    private ImageView mBackIv;
    private Button mFinishBtn;
    private BaseVideoView mVideoView;
    private TextView mStartTimeTv;
    private TextView mEndTimeTv;
    private RecyclerView mVideoFrameRecyclerView;
    private VideoFrameAdapter mAdapter;
    private TextView mSelectedDurationTv;
    private VideoSeekBarView mVideoSeekBarView;

    private MediaMetadataRetriever mMediaMetadataRetriever;
    private int mTotalFramesCount, mFrameWidth;
    private int mTotalDuration;
    /**
     * Milliseconds of video per pixel of the thumbnail strip, derived once the duration is known;
     * stays zero until then, so earlier drags or scrolls leave the range unchanged.
     */
    private double mMsPerPx;
    /**
     * Selection bounds in milliseconds, kept as doubles so small pixel deltas accumulate without
     * rounding; they are truncated to int only when shown, sought or reported.
     */
    private double mStartTime, mEndTime;
    private String mPath;
    private Listener mListener;

    /**
     * Stays null when the context is not an Activity, in which case extracted thumbnails are never
     * handed to the adapter.
     */
    private Activity mActivity;

    public VideoTrimmerView(@NonNull Context context) {
        this(context, null);
    }

    public VideoTrimmerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTrimmerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.layout_video_trimmer, this);
        initView();
        initParams();
        setListener();
    }

    private void initView() {
        mBackIv = findViewById(R.id.back_iv);
        mFinishBtn = findViewById(R.id.finish_btn);
        mVideoView = findViewById(R.id.video_view);
        mStartTimeTv = findViewById(R.id.start_time_tv);
        mEndTimeTv = findViewById(R.id.end_time_tv);
        mVideoFrameRecyclerView = findViewById(R.id.recyclerview);
        mVideoSeekBarView = findViewById(R.id.video_seek_bar);
        mSelectedDurationTv = findViewById(R.id.selected_duration_tv);
        mMediaMetadataRetriever = new MediaMetadataRetriever();
        if (getContext() instanceof Activity) {
            mActivity = (Activity) getContext();
        }
    }

    private void initParams() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(point);
        }
        int screenWidth = point.x;
        int barMargin = (int) getResources().getDimension(R.dimen.video_seek_bar_margin);
        int barWidth = (int) getResources().getDimension(R.dimen.drag_bar_width);
        // Ten thumbnails fill the width left after both margins and both drag handles. For
        // example, a 1080 px screen with a 20 px margin and 30 px handles gives (1080 - 100) / 10
        // = 98 px per frame.
        mFrameWidth = (screenWidth - (barMargin + barWidth) * 2) / 10;

        ViewGroup.LayoutParams barParams = mVideoSeekBarView.getLayoutParams();
        // Seek bar spans the ten visible frames plus both handles, e.g. 98 * 10 + 60 = 1040 px.
        int width = mFrameWidth * 10 + barWidth * 2;
        barParams.width = width;
        mVideoSeekBarView.setLayoutParams(barParams);

        // Handles cannot come closer than two frame widths, 196 px in the example above.
        mVideoSeekBarView.setMinBound(mFrameWidth * 2);

        // Side padding centres the ten-frame window on screen, e.g. (1080 - 980) / 2 = 50 px.
        int padding = (screenWidth - mFrameWidth * 10) / 2;
        // Thirty frames make the strip three times the visible window, which is why the initial
        // range covers a third of the duration.
        mTotalFramesCount = 30;

        mVideoFrameRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mVideoFrameRecyclerView.addItemDecoration(new SpacesItemDecoration(padding));
        mAdapter = new VideoFrameAdapter(getContext(), mFrameWidth);
        mVideoFrameRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mBackIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBack();
                }
            }
        });
        mFinishBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Fractional milliseconds are dropped by the int casts.
                    mListener.onFinish(mPath, (int) mStartTime, (int) mEndTime);
                }
            }
        });
        mVideoSeekBarView.setListener(this);
        mVideoFrameRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Playback pauses while a finger drags the strip and resumes once scrolling fully
                // stops; fling settling changes nothing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //停止滑动
                        mVideoView.resume();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //手指拖动
                        mVideoView.pause();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 惯性滑动
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both ends move by the same amount, so scrolling slides the range without
                // changing its length. At 20.4 ms/px, dx = 49 shifts it by about 1000 ms.
                double distanceTime = dx * mMsPerPx;
                mStartTime = mStartTime + distanceTime;
                mEndTime = mEndTime + distanceTime;
                setTime((int) mStartTime, (int) mEndTime);
                mVideoView.seekTo((int) mStartTime);
            }
        });
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED) {
            // set up the timeline once, when the duration can be read
            if (mTotalDuration == 0) {
                mTotalDuration = mVideoView.getDuration();
                // Scale spreads the whole duration over the full 30-frame strip. A 60000 ms video
                // with 98 px frames gives 60000 / 2940, about 20.4 ms/px, and an initial end of
                // 20000 ms.
                mMsPerPx = mTotalDuration * 1f / (mTotalFramesCount * mFrameWidth);
                mStartTime = 0;
                mEndTime = mTotalDuration / 3f;
                setTime((int) mStartTime, (int) mEndTime);
                getVideoFrame();
            }
        } else if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE) {
            // loop back to the selection start once the selection end is passed
            if (mVideoView.getCurrentPosition() >= mEndTime) {
                mVideoView.seekTo((int) mStartTime);
            }
        } else if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE) {
            // restart from the selection start
            mVideoView.rePlay((int) mStartTime);
        }
    }

    @Override
    public void onLeftDrag(float x, float dx) {
        // dx is the handle's pixel delta; x only positions the start label.
        mStartTime = mStartTime + dx * mMsPerPx;
        setTime((int) mStartTime, (int) mEndTime);
        mStartTimeTv.setTranslationX(x);
        mVideoView.seekTo((int) mStartTime);
    }

    @Override
    public void onRightDrag(float x, float dx) {
        // Moving the end handle changes only mEndTime, but playback still seeks to the start so
        // the preview shows the range from its beginning.
        mEndTime = mEndTime + dx * mMsPerPx;
        setTime((int) mStartTime, (int) mEndTime);
        // End label is translated by the negated offset.
        mEndTimeTv.setTranslationX(-x);
        mVideoView.seekTo((int) mStartTime);
    }

    @Override
    public void onDragStart() {
        mVideoView.pause();
    }

    @Override
    public void onDragEnd() {
        mVideoView.resume();
    }

    /**
     * Extracts thumbnails on a background thread, because MediaMetadataRetriever decoding blocks.
     * Each bitmap is posted to the UI thread, since the adapter may only be touched there.
     */
    private void getVideoFrame() {
        new Thread() {
            @Override
            public void run() {
                try {
                    mMediaMetadataRetriever.setDataSource(getContext(), Uri.parse(mPath));
                    // Dividing by count minus one makes the last sample land near the end. For
                    // 60000 ms, interval is 2068 ms and the frames run from 0 to 59972 ms.
                    long interval = mTotalDuration / (mTotalFramesCount - 1);
                    for (long i = 0; i < mTotalFramesCount; i++) {
                        long frameTime = i * interval;
                        // getFrameAtTime takes microseconds, hence the multiplication;
                        // OPTION_CLOSEST_SYNC returns the nearest sync frame rather than an exact
                        // one.
                        Bitmap bitmap = mMediaMetadataRetriever.getFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (bitmap != null) {
                            if (mActivity != null) {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mAdapter.addData(bitmap);
                                    }
                                });
                            }
                        }
                    }
                    mMediaMetadataRetriever.release();
                } catch (Exception e) {
                    String message = e.getMessage();
                    Log.e("tag", String.valueOf(message), e);
                }
            }
        }.start();
    }

    private void setTime(int start, int end) {
        mStartTimeTv.setText(TrimmerUtil.convert_MS_Time(start));
        mEndTimeTv.setText(TrimmerUtil.convert_MS_Time(end));
        // Integer division truncates to whole seconds, so a 1999 ms range shows as 1.
        int time = (end - start) / 1000;
        mSelectedDurationTv.setText(getResources().getString(R.string.selected_time, time + ""));
    }

    public void setVideoData(String path) {
        mPath = path;
        mVideoView.setDataSource(new DataSource(path));
        // The listener is registered before start, so the prepared event that sets up the timeline
        // is received.
        mVideoView.setOnPlayerEventListener(this);
        mVideoView.start();
    }

    public void pause() {
        // Guards avoid pausing a player that is not playing and resuming one that was never
        // paused.
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    public void resume() {
        if (mVideoView.getState() == AVPlayer.STATE_PAUSED) {
            mVideoView.resume();
        }
    }

    public void release() {
        // Stops playback and frees the retriever; meant to be called when the host screen is
        // destroyed.
        mVideoView.stopPlayback();
        try {
            // release() declares IOException on the SDK this builds against
            mMediaMetadataRetriever.release();
        } catch (java.io.IOException ignored) {
        }
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Callbacks for the host: back navigation, and finishing with the path and the selected range
     * in milliseconds.
     */
    public interface Listener {

        void onBack();

        void onFinish(String path, int start, int end);
    }
}
