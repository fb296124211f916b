/*
 * Turns a text label into a download button that also shows progress. setProgress paints a colored
 * bar from the left, sized by progress over max, and shows the percentage. Reaching max switches
 * the button to the finished state with the open label. setState resets the button or finishes it
 * directly. mState is private and changes only through these two methods, and onDraw reads mState,
 * mProgress and mMaxProgress to decide whether to paint the bar.
 */
package com.yc.apebusiness.ui.customview.downloadbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.yc.apebusiness.R;

/**
 * 下载按钮：背后画下载进度，文字随状态变。
 * 状态：0 未下载（“下载”），1 下载中（百分比），3 已下载（“打开”）。
 * 进度到达最大值时自动变成已下载。
 */
public class DownloadButton extends AppCompatTextView {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_FINISH = 3;

    private final Paint mProgressPaint = new Paint();
    private int mState = STATE_NORMAL;
    private long mMaxProgress = 100;
    private long mProgress;

    public DownloadButton(Context context) {
        this(context, null);
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        setGravity(Gravity.CENTER);
        setText("下载");
    }

    public int getState() {
        return mState;
    }

    /**
     * STATE_DOWNLOADING only stores the state here; the label stays as it was until setProgress or
     * setCurrentText changes it.
     */
    public void setState(int state) {
        mState = state;
        if (state == STATE_NORMAL) {
            mProgress = 0;
            setText("下载");
        } else if (state == STATE_FINISH) {
            setText("打开");
        }
        invalidate();
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    public void setMaxProgress(long maxProgress) {
        mMaxProgress = maxProgress;
    }

    public void setProgress(long progress) {
        mProgress = progress;
        // With a max of 0 or less this test is skipped, so the button never finishes by itself and
        // shows the fixed downloading text instead of a percentage.
        if (mMaxProgress > 0 && progress >= mMaxProgress) {
            setState(STATE_FINISH);
            return;
        }
        mState = STATE_DOWNLOADING;
        // The percentage is floored by integer division: progress 37 of max 120 gives 3700 / 120 =
        // 30%.
        setText(mMaxProgress > 0 ? (progress * 100 / mMaxProgress) + "%" : "下载中");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mState == STATE_DOWNLOADING && mMaxProgress > 0) {
            // The bar is drawn before super.onDraw so the text lands on top of it; a 200 px wide
            // button at progress 30 of 100 gets a 60 px bar.
            canvas.drawRect(0, 0, getWidth() * ((float) mProgress / mMaxProgress), getHeight(), mProgressPaint);
        }
        super.onDraw(canvas);
    }
}
