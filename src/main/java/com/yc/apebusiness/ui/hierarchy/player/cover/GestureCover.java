/*
 * Turns touch gestures on the player into seek, volume and brightness changes, and shows the value
 * in an overlay visible only during the gesture. The first scroll of each gesture picks the mode:
 * mostly horizontal seeks, vertical on the right half changes music-stream volume, and vertical on
 * the left half changes window brightness. onDown snapshots position, volume and brightness, then
 * each scroll either adds its distance to the seek target or applies the total vertical drag since
 * the down point. While seeking it turns off the control cover's timer refresh through the
 * KEY_TIMER_UPDATE_ENABLE group value and sends it the preview position; onEndGesture turns
 * refresh back on and requests the seek.
 */
package com.yc.apebusiness.ui.hierarchy.player.cover;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;
import com.kk.taurus.playerbase.utils.TimeUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.player.VideoConstants;

public class GestureCover extends BaseCover implements OnTouchGestureListener {


    @BindView(R.id.duration_tv)
    TextView mDurationTv;
    @BindView(R.id.volume_light_tv)
    TextView mVolumeLightTv;
    @BindView(R.id.volume_light_iv)
    ImageView mVolumeLightIv;
    @BindView(R.id.volume_light_layout)
    LinearLayout mVolumeLightLayout;


    private Unbinder mUnbinder;
    /**
     * True from onDown until the first scroll has chosen the mode.
     */
    private boolean firstTouch;

    private boolean rightVerticalSlide;
    private boolean horizontalSlide;

    /**
     * Window brightness from 0 to 1 captured at gesture start; vertical left slides offset from
     * it.
     */
    private float brightness = -1;
    private AudioManager audioManager;
    private int mMaxVolume;
    /**
     * Music-stream volume captured at gesture start; right slides offset from it.
     */
    private int mCurrentVolume;

    /**
     * View size, read after the first layout and used to turn drag distances into fractions.
     */
    private int mWidth;
    private int mHeight;

    /**
     * Seek target for the current gesture, in the player's position units.
     */
    private int newPosition;
    private String format;


    public GestureCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_video_gesture_cover, null);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // Hidden until a scroll starts.
        setCoverVisibility(View.INVISIBLE);
        mUnbinder = ButterKnife.bind(this, getView());
        initAudioManager(getContext());

    }

    private void initAudioManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        // The listener removes itself after its first callback, so the size is read once per
        // attach.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mWidth = getView().getWidth();
                mHeight = getView().getHeight();
                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        mUnbinder.unbind();
    }

    @Override
    public void onDown(MotionEvent event) {
        newPosition = getCurrentPosition();
        // Same rule as ControlCover: recompute on a positive duration or when no format exists
        // yet.
        if (format == null || getDuration() > 0) {
            format = TimeUtil.getFormat(getDuration());
        }
        firstTouch = true;
        horizontalSlide = false;
        mCurrentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        brightness = getActivity().getWindow().getAttributes().screenBrightness;
        // A non-positive window value means the window follows the system setting, so the 0–255
        // system value is scaled to 0–1 (128 gives about 0.50); if it is missing, 0.5 is used.
        if (brightness <= 0) {
            try {
                brightness = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) * 1f / 255;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                brightness = 0.5f;
            }
        }
    }


    @Override
    public void onSingleTapUp(MotionEvent event) {

    }

    @Override
    public void onDoubleTap(MotionEvent event) {

    }

    @Override
    public void onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        setCoverVisibility(View.VISIBLE);
        // Measured from the down point, so it is the total drag; positive when the finger has
        // moved up.
        float deltaY = downEvent.getY() - moveEvent.getY();
        if (firstTouch) {
            // Equal distances count as horizontal.
            horizontalSlide = Math.abs(distanceX) >= Math.abs(distanceY);
            rightVerticalSlide = downEvent.getX() > mWidth * 0.5f;
            if (horizontalSlide) {
                mDurationTv.setVisibility(View.VISIBLE);
                mVolumeLightLayout.setVisibility(View.INVISIBLE);
                // Tells the control cover to show its bars so the seek preview is visible.
                notifyReceiverPrivateEvent(VideoConstants.Key.KEY_CONTROL_COVER,
                        VideoConstants.Code.CODE_HORIZONTAL_SLIDE, null);
            } else {
                mDurationTv.setVisibility(View.INVISIBLE);
                mVolumeLightLayout.setVisibility(View.VISIBLE);
            }
            firstTouch = false;
        }
        if (horizontalSlide) {
            // distanceX is the previous x minus the current x, so negating makes a rightward drag
            // positive; with width 1000, a 50 px rightward step gives +0.05.
            onHorizontalSlide(-distanceX / mWidth);
        } else {
            // Drags longer than the view height are ignored.
            if (Math.abs(deltaY) > mHeight) {
                return;
            }
            if (rightVerticalSlide) {
                onRightSlide(deltaY / mHeight);
            } else {
                onLeftSlide(deltaY / mHeight);
            }
        }
    }

    @Override
    public void onEndGesture() {
        setCoverVisibility(View.INVISIBLE);
        if (horizontalSlide) {
            // Only seek gestures restore timer refresh and seek to the previewed position.
            getGroupValue().putBoolean(VideoConstants.Key.KEY_TIMER_UPDATE_ENABLE, true);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_data", newPosition);
            requestSeek(bundle);
        }
    }

    private void onLeftSlide(float percent) {
        mVolumeLightIv.setImageResource(R.drawable.ic_screen_light);
        if (getActivity() == null) {
            return;
        }
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // For example 0.5 at gesture start plus 0.2 gives 0.7, shown as "70%"; the result is kept
        // between 0.01 and 1.
        attributes.screenBrightness = brightness + percent;
        if (attributes.screenBrightness > 1.0f) {
            attributes.screenBrightness = 1.0f;
        } else if (attributes.screenBrightness < 0.01f) {
            attributes.screenBrightness = 0.01f;
        }
        String msg = ((int) (attributes.screenBrightness * 100)) + "%";
        mVolumeLightTv.setText(msg);
        window.setAttributes(attributes);

    }

    private void onRightSlide(float percent) {
        mVolumeLightIv.setImageResource(R.drawable.ic_volume);
        // For example max 15, start volume 5 and percent 0.4 give (int) 6.0 + 5 = 11, shown as
        // (int) 73.3 = 73%.
        int index = (int) (percent * mMaxVolume) + mCurrentVolume;
        if (index > mMaxVolume) {
            index = mMaxVolume;
        } else if (index < 0) {
            index = 0;
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        mVolumeLightTv.setText((int) ((index * 1.0 / mMaxVolume) * 100) + "%");
    }

    private void onHorizontalSlide(float percent) {
        // The fraction scales by the duration, e.g. 0.05 of 600000 moves the target by 30000; the
        // compound assignment truncates to int.
        float deltaDuration = percent * getDuration();
        newPosition += deltaDuration;
        if (newPosition < 0) {
            newPosition = 0;
        }
        if (newPosition > getDuration()) {
            newPosition = getDuration();
        }
        mDurationTv.setText(TimeUtil.getTime(format, newPosition));
        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_arg1", newPosition);
        bundle.putInt("int_arg2", getDuration());
        // Set false on every step so timer updates cannot overwrite the preview in the control
        // cover.
        getGroupValue().putBoolean(VideoConstants.Key.KEY_TIMER_UPDATE_ENABLE, false);
        notifyReceiverPrivateEvent(VideoConstants.Key.KEY_CONTROL_COVER,
                VideoConstants.Code.CODE_GESTURE_UPDATE_SEEK,
                bundle);
    }

    /**
     * Returns 0 when no player state is available, which also collapses the seek range to 0.
     */
    private int getDuration() {
        PlayerStateGetter getter = getPlayerStateGetter();
        return getter == null ? 0 : getter.getDuration();
    }

    private int getCurrentPosition() {
        PlayerStateGetter getter = getPlayerStateGetter();
        return getter == null ? 0 : getter.getCurrentPosition();
    }

    /**
     * Returns null when the cover's context is not an Activity.
     */
    private Activity getActivity() {
        Context context = getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }
}
