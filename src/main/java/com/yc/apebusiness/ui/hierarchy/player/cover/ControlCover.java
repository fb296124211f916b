/*
 * Draws the player's control overlay: a title, a play/pause button, a seek bar with current and
 * total time labels, back and fullscreen buttons, and a system clock in landscape. Player events
 * set the title and the play/pause state, and timer updates move the seek bar and labels unless
 * mTimeUpdateEnable is false. That flag is cleared while the user drags the seek bar or when the
 * KEY_TIMER_UPDATE_ENABLE group value is set false. While the player is started, a Handler hides
 * the top and bottom bars after five seconds, and touches, drags and pauses cancel that countdown.
 * onReceiverBind creates the views, handler and slide transitions that most other callbacks use.
 */
package com.yc.apebusiness.ui.hierarchy.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.transition.Slide;
import android.support.transition.TransitionManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kk.taurus.playerbase.AVPlayer;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.player.VideoConstants;
import com.yc.apebusiness.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ControlCover extends BaseCover implements OnTouchGestureListener,
        OnTimerUpdateListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Hour:minute formatter for the system clock label, used only during landscape timer updates.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * These view fields are filled by ControlCover_ViewBinding when onReceiverBind calls
     * ButterKnife.bind, and are nulled again by mUnbinder.unbind().
     */
    @BindView(R.id.video_fullscreen_iv)
    ImageView mVideoFullscreenIv;
    @BindView(R.id.current_time_tv)
    TextView mCurrentTimeTv;
    @BindView(R.id.total_time_tv)
    TextView mTotalTimeTv;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.video_name_tv)
    TextView mVideoNameTv;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.video_control_iv)
    ImageView mVideoControlIv;
    @BindView(R.id.top_layout)
    ConstraintLayout mTopLayout;
    @BindView(R.id.bottom_layout)
    ConstraintLayout mBottomLayout;
    @BindView(R.id.control_layout)
    ConstraintLayout mControlLayout;
    @BindView(R.id.system_time_tv)
    TextView mSystemTimeTv;

    /**
     * Chosen from the latest positive duration (or the first one seen), then used for both labels.
     */
    private String mTimeFormat;
    private Unbinder mUnbinder;
    /**
     * Set only from the KEY_IS_LANDSCAPE group value; it decides whether the top bar takes part in
     * show/hide and whether the clock label is refreshed.
     */
    private boolean isLandScape;
    private Handler mHandler;
    /**
     * Hides both bars; posted by delayGone and cancelled by removeDelayGone.
     */
    private Runnable hideControlsRunnable;
    /**
     * The two slide transitions are built once and reused on every show or hide.
     */
    private Slide mTopSlide;
    private Slide mBottomSlide;

    public ControlCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_video_control, null);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // Binding must come first, because the following lines and every later callback touch the
        // bound views.
        mUnbinder = ButterKnife.bind(this, getView());
        mSeekBar.setOnSeekBarChangeListener(this);
        // Registered here and unregistered in onReceiverUnBind, so the flag and orientation
        // updates only arrive while bound.
        getGroupValue().registerOnGroupValueUpdateListener(mGroupValueUpdateListener);
        PlayerStateGetter getter = getPlayerStateGetter();
        // Shows position 0 against the player's duration, or 0 when no state getter is available
        // yet.
        updateUi(0, getter == null ? 0 : getter.getDuration());
        mHandler = new Handler();
        hideControlsRunnable = () -> setTopAndBottomVisible(false);
        mTopSlide = new Slide(Gravity.TOP);
        mBottomSlide = new Slide(Gravity.BOTTOM);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                // The data source arrives under the "serializable_data" key; setTitle ignores a
                // null value.
                setTitle((DataSource) bundle.getSerializable("serializable_data"));
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
            case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
                // The selected state of the play/pause button stands for "playing", and
                // onViewClicked reads it to choose pause or resume; a pending hide is cancelled so
                // the bars stay up while paused.
                mVideoControlIv.setSelected(false);
                removeDelayGone();
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
                mVideoControlIv.setSelected(true);
                // Cancelling before posting restarts the five-second countdown from now.
                removeDelayGone();
                delayGone();
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                // Playback completion immediately requests a replay with no bundle.
                requestReplay(null);
                break;
        }
    }

    @Override
    public int getCoverLevel() {
        return levelLow(1);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        // The pending hide must be cancelled before unbinding, because its runnable uses the
        // layout fields that unbind sets to null.
        removeDelayGone();
        mUnbinder.unbind();
        getGroupValue().unregisterOnGroupValueUpdateListener(mGroupValueUpdateListener);
    }

    @Override
    public Bundle onPrivateEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // Sent by GestureCover when a horizontal slide starts, so the seek preview appears on
            // visible bars.
            case VideoConstants.Code.CODE_HORIZONTAL_SLIDE:
                setTopAndBottomVisible(true);
                break;
            case VideoConstants.Code.CODE_GESTURE_UPDATE_SEEK:
                if (bundle != null) {
                    // int_arg1 carries the previewed position and int_arg2 the duration, as
                    // GestureCover.onHorizontalSlide fills them.
                    updateUi(bundle.getInt("int_arg1"), bundle.getInt("int_arg2"));
                }
                break;
        }
        return null;
    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
        // The bottom bar's visibility decides the toggle; the top bar follows only in landscape.
        setTopAndBottomVisible(!mBottomLayout.isShown());
        removeDelayGone();
        // The countdown restarts only when the bars were just shown and the player is started;
        // hidden or paused bars get no pending hide.
        if (mBottomLayout.isShown() && getState() == AVPlayer.STATE_STARTED) {
            delayGone();
        }
    }

    @Override
    public void onDoubleTap(MotionEvent event) {

    }

    private void setTopAndBottomVisible(boolean visible) {
        // In portrait the top bar is left as the KEY_IS_LANDSCAPE handler set it.
        if (isLandScape) {
            TransitionManager.beginDelayedTransition(mTopLayout, mTopSlide);
            mTopLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // beginDelayedTransition must come before setVisibility so the change animates as a slide
        // from the bottom edge.
        TransitionManager.beginDelayedTransition(mBottomLayout, mBottomSlide);
        mBottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void delayGone() {
        // Removing first keeps at most one hide pending; the delay is 5 * 1000 = 5000 ms.
        mHandler.removeCallbacks(hideControlsRunnable);
        mHandler.postDelayed(hideControlsRunnable, 5 * 1000);
    }

    private void removeDelayGone() {
        mHandler.removeCallbacks(hideControlsRunnable);
    }

    @Override
    public void onDown(MotionEvent event) {
        //暂停倒计时，保证手势期间，topbar和bottomBar不自行隐藏
        removeDelayGone();
    }

    @Override
    public void onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {

    }

    @Override
    public void onEndGesture() {
        // Controls hide again after a gesture only while playing.
        if (getState() == AVPlayer.STATE_STARTED) {
            delayGone();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the labels here; the programmatic setProgress in updateUi reports
        // fromUser false, so it does not loop back.
        if (fromUser) {
            updateUi(progress, seekBar.getMax());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        //拖动进度条期间不随计时器刷新进度
        mTimeUpdateEnable = false;
        removeDelayGone();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        //拖动结束，恢复计时器刷新并跳转到拖动位置
        mTimeUpdateEnable = true;
        if (seekBar.getProgress() < 0) {
            return;
        }
        // The seek bar's max is the player duration, so the progress is already a player position
        // and goes out unchanged under "int_data".
        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_data", seekBar.getProgress());
        requestSeek(bundle);
        if (getState() == AVPlayer.STATE_STARTED) {
            delayGone();
        }
    }

    @OnClick({R.id.back_iv, R.id.video_control_iv, R.id.video_fullscreen_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                notifyReceiverEvent(VideoConstants.Code.CODE_BACK_PRESSED, null);
                break;
            case R.id.video_control_iv:
                // Selected means playing, so a click pauses; otherwise it resumes.
                if (mVideoControlIv.isSelected()) {
                    requestPause(null);
                } else {
                    requestResume(null);
                }
                break;
            case R.id.video_fullscreen_iv:
                notifyReceiverEvent(VideoConstants.Code.CODE_TOGGLE_FULLSCREEN, null);
                break;
        }
    }

    @Override
    public void onTimerUpdate(int currentPosition, int duration, int bufferPercentage) {
        // Max and buffer progress are refreshed even while updates are disabled, so buffering
        // still shows during a drag; for example bufferPercentage 40 with duration 200000 gives
        // secondary progress 80000.
        mSeekBar.setMax(duration);
        mSeekBar.setSecondaryProgress((int) (bufferPercentage * 1f / 100f * duration));
        if (!mTimeUpdateEnable) {
            return;
        }
        updateUi(currentPosition, duration);
        if (isLandScape) {
            // The clock is refreshed only in landscape, where the top bar is shown.
            mSystemTimeTv.setText(TimeUtil.getSystemTime(mDateFormat));
        }
    }

    /**
     * Uses the title if it is non-empty, otherwise the tag; if the data is null or both are empty,
     * the previous text stays.
     */
    private void setTitle(DataSource data) {
        if (data != null) {
            String title = data.getTitle();
            if (!TextUtils.isEmpty(title)) {
                mVideoNameTv.setText(title);
                return;
            }
            String tag = data.getTag();
            if (!TextUtils.isEmpty(tag)) {
                mVideoNameTv.setText(tag);
            }
        }
    }

    /**
     * A zero or negative duration keeps the previous format once one exists, so labels do not
     * switch format while the duration is unknown.
     */
    private void updateUi(int currentPosition, int duration) {
        if (mTimeFormat == null || duration > 0) {
            mTimeFormat = com.kk.taurus.playerbase.utils.TimeUtil.getFormat(duration);
        }
        mCurrentTimeTv.setText(com.kk.taurus.playerbase.utils.TimeUtil.getTime(mTimeFormat, currentPosition));
        mTotalTimeTv.setText(com.kk.taurus.playerbase.utils.TimeUtil.getTime(mTimeFormat, duration));
        mSeekBar.setProgress(currentPosition);
    }


    /**
     * Callers compare the result only with STATE_STARTED and STATE_PAUSED.
     */
    private int getState() {
        PlayerStateGetter getter = getPlayerStateGetter();
        //没有播放器时返回 404
        return getter != null ? getter.getState() : 404;
    }

    private IReceiverGroup.OnGroupValueUpdateListener mGroupValueUpdateListener = new IReceiverGroup.OnGroupValueUpdateListener() {
        @Override
        public String[] filterKeys() {
            // Limits updates to the two keys handled in onValueUpdate.
            return new String[]{
                    VideoConstants.Key.KEY_TIMER_UPDATE_ENABLE,
                    VideoConstants.Key.KEY_IS_LANDSCAPE
            };
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            switch (key) {
                case VideoConstants.Key.KEY_TIMER_UPDATE_ENABLE:
                    // The value must be a non-null Boolean; the unboxing cast throws otherwise.
                    mTimeUpdateEnable = (Boolean) value;
                    break;
                case VideoConstants.Key.KEY_IS_LANDSCAPE:
                    isLandScape = (Boolean) value;
                    // Entering landscape while paused resumes playback.
                    if (isLandScape && getState() == AVPlayer.STATE_PAUSED) {
                        requestResume(null);
                    }
                    // After an orientation change the bottom bar is always shown, the top bar only
                    // in landscape, and the fullscreen button only in portrait.
                    mTopLayout.setVisibility(isLandScape ? View.VISIBLE : View.GONE);
                    mBottomLayout.setVisibility(View.VISIBLE);
                    mVideoFullscreenIv.setVisibility(isLandScape ? View.GONE : View.VISIBLE);
                    // The countdown restarts so the freshly shown bars hide again if playing.
                    removeDelayGone();
                    if (getState() == AVPlayer.STATE_STARTED) {
                        delayGone();
                    }
                    break;
            }
        }
    };


    /**
     * Starts true so timer updates move the progress until a drag or a group value turns them off.
     */
    private boolean mTimeUpdateEnable = true;

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }
}
