/*
 * Blinks the icon while voice plays. start() posts a runnable that sets the next alpha from ALPHAS
 * and reposts itself every interval milliseconds. stop() cancels it and restores full opacity and
 * the still icon. Callbacks are removed before each start and on detach, so at most one loop runs
 * and none outlives the window.
 */
package com.yc.apebusiness.ui.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.yc.apebusiness.R;

/**
 * 语音图标：start 后一闪一闪表示正在播放，stop 后停在完整的图标上
 */
public class SoundImageView extends AppCompatImageView {

    /**
     * 播放时循环的透明度
     */
    private static final int[] ALPHAS = {90, 170, 255};

    private int mSoundMode = 1;
    private int mInterval;
    private int mFrame;

    private final Runnable mFrameRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: frames 0, 1, 2, 3 give alphas 90, 170, 255, 90; the counter keeps growing
            // and the modulo wraps it.
            setImageAlpha(ALPHAS[mFrame++ % ALPHAS.length]);
            postDelayed(this, mInterval);
        }
    };

    public SoundImageView(Context context) {
        super(context);
    }

    public SoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param mode 1 对方的消息，2 自己的消息（图标朝向不同）
     */
    public void setSoundMode(int mode) {
        mSoundMode = mode;
        // Mode 2 picks the left icon; any other value picks the right one.
        setImageResource(mode == 2 ? R.drawable.ic_left_voice3 : R.drawable.ic_right_voice3);
    }

    /**
     * @param interval 每帧的毫秒数
     */
    public void start(int interval) {
        removeCallbacks(mFrameRunnable);
        mInterval = interval;
        mFrame = 0;
        post(mFrameRunnable);
    }

    public void stop() {
        removeCallbacks(mFrameRunnable);
        setImageAlpha(255);
        // Reapplying the mode resets the image to the still icon.
        setSoundMode(mSoundMode);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mFrameRunnable);
        super.onDetachedFromWindow();
    }
}
