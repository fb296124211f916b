/*
 * Draws a horizontal range selector: two draggable thumbs over a rounded track, with each drag
 * reported in pixels to a Listener. The left position is the left thumb's left edge and the right
 * position is the right thumb's right edge, so the highlighted selection runs between the thumbs'
 * inner edges. onSizeChanged must run before touches or setMinBound, because it scales the thumb
 * bitmap and sets the thumb width both use. Each move clamps one thumb against the view edge and
 * against the other thumb plus the minimum gap, updates the other thumb's limit, redraws, and
 * passes the clamped distance to the listener.
 */
package com.yc.av_trimmer.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yc.av_trimmer.R;

public class AudioSeekBarView extends View {

    //控制滑块的宽度
    private float mDragBitmapWidth;
    /**
     * 左右两侧控制滑块之间的最小间距
     */
    private float mMinBound;
    /**
     * 上一次触摸的 x 坐标
     */
    private float mLastX;
    /**
     * Set on ACTION_DOWN; when it is false, MOVE events drag the right thumb.
     */
    private boolean isLeftSeek;
    /**
     * 左侧控制滑块的位置 及其向右活动的'界限值'
     */
    private float mLeftDragBound, mMaxLeftDragBound;
    /**
     * 右侧控制滑块的位置 及其向左活动的'界限值'
     */
    private float mRightDragBound, mMinRightDragBound;
    private Paint mDurationPaint;
    private Paint mDragPaint;
    private Bitmap mDragBitmap;
    /**
     * 两个滑块 之间的操作条的 高度
     */
    private float mDurationBarHeight;
    /**
     * The vertical centre used to place the track and the highlight.
     */
    private float mHalfHeight;

    public AudioSeekBarView(Context context) {
        this(context, null);
    }

    public AudioSeekBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioSeekBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDurationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDurationPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mDragPaint = new Paint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The thumb bitmap is scaled to the margin dimension in width and to the full view height,
        // and every bound is reset on each size change.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_audio_drag);
        int dragBitmapWidth = bitmap.getWidth(), dragBitmapHeight = bitmap.getHeight();
        mDragBitmapWidth = getResources().getDimension(R.dimen.audio_seek_bar_margin);
        float scaleWidth = mDragBitmapWidth / dragBitmapWidth;
        float y = getMeasuredHeight();
        float scaleHeight = y / dragBitmapHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        mDragBitmap = Bitmap.createBitmap(bitmap, 0, 0, dragBitmapWidth, dragBitmapHeight, matrix, true);
        // At twice the thumb width the inner edges may touch, until setMinBound adds a gap.
        mMinBound = mDragBitmapWidth * 2;
        mLeftDragBound = 0;
        // Initial selection spans the first third of the span between the thumbs' inner edges, the
        // third AudioTrimmerActivity starts with, so the right edge stands for the whole duration.
        mRightDragBound = (getMeasuredWidth() - mDragBitmapWidth * 2) / 3 + mDragBitmapWidth * 2;
        // Each thumb's limit comes from the other thumb. The left thumb may not pass
        // mRightDragBound - mMinBound, and the right thumb may not go below mLeftDragBound +
        // mMinBound.
        mMaxLeftDragBound = mRightDragBound - mMinBound;
        mMinRightDragBound = mLeftDragBound + mMinBound;

        mDurationBarHeight = getMeasuredHeight() * 1f / 3;
        mHalfHeight = getMeasuredHeight() * 1f / 2;
    }

    public void setMinBound(float minBound) {
        // minBound is the extra pixel gap between the inner edges. Both thumb widths are added
        // because the bounds are measured at the outer edges, so a 40 px thumb and minBound 30
        // give mMinBound 110.
        mMinBound = minBound + (mDragBitmapWidth * 2);
        mMaxLeftDragBound = mRightDragBound - mMinBound;
        mMinRightDragBound = mLeftDragBound + mMinBound;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mDurationPaint.setColor(Color.WHITE);
        // Draws a full-width white track, a third of the view high and centred, with fully rounded
        // ends.
        canvas.drawRoundRect(0, mHalfHeight - mDurationBarHeight / 2, getWidth()
                , mHalfHeight + mDurationBarHeight / 2, mDurationBarHeight / 2, mDurationBarHeight / 2, mDurationPaint);

        mDurationPaint.setColor(0xFF6192B7);
        // The selection highlight runs from the left thumb's right edge to the right thumb's left
        // edge.
        canvas.drawRect(mLeftDragBound + mDragBitmapWidth, mHalfHeight - mDurationBarHeight / 2
                , mRightDragBound - mDragBitmapWidth, mHalfHeight + mDurationBarHeight / 2, mDurationPaint);

        canvas.drawBitmap(mDragBitmap, mLeftDragBound, 0, mDragPaint);
        canvas.drawBitmap(mDragBitmap, mRightDragBound - mDragBitmapWidth, 0, mDragPaint);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                // Hit-tests each thumb's full-height column. A touch anywhere else returns false,
                // so the view gets no further events from that gesture.
                isLeftSeek = mLastX >= mLeftDragBound && mLastX <= (mLeftDragBound + mDragBitmapWidth);
                boolean isRightSeek = (mLastX >= (mRightDragBound - mDragBitmapWidth)) && mLastX <= mRightDragBound;
                if (isLeftSeek || isRightSeek) {
                    if (mListener != null) {
                        mListener.onDragStart();
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                // The distance is measured from the last event, not from ACTION_DOWN. mLastX
                // advances even while a thumb is clamped, so the thumb moves back as soon as the
                // finger reverses.
                float dis = x - mLastX;
                if (isLeftSeek) {
                    if (dis > 0) {
                        leftDragToRight(dis);
                    } else if (dis < 0) {
                        leftDragToLeft(dis);
                    }
                } else {
                    if (dis > 0) {
                        rightDragToRight(dis);
                    } else if (dis < 0) {
                        rightDragToLeft(dis);
                    }
                }
                mLastX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Sent for UP and for CANCEL alike, as the counterpart of the onDragStart sent on
                // a thumb hit.
                if (mListener != null) {
                    mListener.onDragEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void leftDragToRight(float dis) {
        // Clamps at mMaxLeftDragBound and reports only the distance actually applied. Example:
        // bound 200, limit 250 and dis 80 give a bound of 250 and a reported dis of 50.
        if (mLeftDragBound < mMaxLeftDragBound) {
            if (mLeftDragBound + dis > mMaxLeftDragBound) {
                dis = mMaxLeftDragBound - mLeftDragBound;
                mLeftDragBound = mMaxLeftDragBound;
            } else {
                mLeftDragBound += dis;
            }
            // Moving the left thumb shifts the right thumb's lower limit.
            mMinRightDragBound = mLeftDragBound + mMinBound;
            invalidate();
            if (mListener != null) {
                mListener.onLeftDrag(mLeftDragBound, dis);
            }
        }
    }

    private void leftDragToLeft(float dis) {
        // Clamps at the view's left edge; when the move would overshoot, dis becomes
        // -mLeftDragBound.
        if (mLeftDragBound > 0) {
            if (mLeftDragBound + dis < 0) {
                dis = -mLeftDragBound;
                mLeftDragBound = 0;
            } else {
                mLeftDragBound += dis;
            }
            mMinRightDragBound = mLeftDragBound + mMinBound;
            invalidate();
            if (mListener != null) {
                mListener.onLeftDrag(mLeftDragBound, dis);
            }
        }
    }

    private void rightDragToRight(float dis) {
        // Clamps at getWidth() and reports the shortened distance.
        if (mRightDragBound < getWidth()) {
            if (mRightDragBound + dis > getWidth()) {
                dis = getWidth() - mRightDragBound;
                mRightDragBound = getWidth();
            } else {
                mRightDragBound += dis;
            }
            mMaxLeftDragBound = mRightDragBound - mMinBound;
            invalidate();
            if (mListener != null) {
                // Reports the right thumb's distance from the view's right edge, together with the
                // applied pixel change.
                mListener.onRightDrag(getWidth() - mRightDragBound, dis);
            }
        }
    }

    private void rightDragToLeft(float dis) {
        // Stops at mMinRightDragBound, which keeps the minimum gap to the left thumb.
        if (mRightDragBound > mMinRightDragBound) {
            if (mRightDragBound + dis < mMinRightDragBound) {
                dis = mMinRightDragBound - mRightDragBound;
                mRightDragBound = mMinRightDragBound;
            } else {
                mRightDragBound += dis;
            }
            mMaxLeftDragBound = mRightDragBound - mMinBound;
            invalidate();
            if (mListener != null) {
                mListener.onRightDrag(getWidth() - mRightDragBound, dis);
            }
        }
    }

    /**
     * Optional; every callback is skipped while it is null.
     */
    private Listener mListener;

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    public interface Listener {
        /**
         * 当 滑块 在 View 中的位置 发生变化的回调
         *
         * @param left 左侧滑块 位于 View 左边的距离
         * @param dis  左侧滑块 改变的值，dis > 0 表示 右侧滑动；dis < 0 表示 左侧滑动；
         */
        void onLeftDrag(float left, float dis);


        /**
         * @param right 右侧滑块  位于 右边的距离
         * @param dis   右侧滑块 改变的值，dis > 0 表示 右侧滑动；dis < 0 表示 左侧滑动；
         */
        void onRightDrag(float right, float dis);

        /**
         * 开始滑动
         */
        void onDragStart();

        /**
         * 结束滑动
         */
        void onDragEnd();
    }
}
