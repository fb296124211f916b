/*
 * Draws a trimming frame over a strip of video frames, with a handle bitmap at each end and thin
 * bars along the top and bottom between them, and lets the user drag either handle. Positions are
 * pixels: mLeftDragBound and mRightDragBound are the outer edges of the two handles. Each drag
 * also moves the other handle's limit, so the edges stay at least mMinBound apart. A touch down
 * picks the handle, each move is sent to one of four clamping methods, and the listener gets a
 * start callback, a bound and delta on each move, and an end callback.
 */
package com.yc.av_trimmer.video;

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
import com.yc.av_trimmer.util.DensityUtil;

public class VideoSeekBarView extends View {
    private Paint mPaint, mProgressPaint;
    private Bitmap mDragBitmap;
    /**
     * mMaxLeftDragBound is the largest left edge allowed and mMinRightDragBound the smallest right
     * edge; both are derived from mMinBound and the opposite edge.
     */
    private float mMinBound, mProgressBound, mDragBitmapWidth, mLastX, mLeftDragBound, mRightDragBound, mRectHeight, mMaxLeftDragBound, mMinRightDragBound;
    private boolean mLeftSeek;
    private Listener mListener;

    public interface Listener {
        void onDragStart();

        void onDragEnd();

        void onLeftDrag(float bound,float diff);

        void onRightDrag(float bound,float diff);
    }

    public VideoSeekBarView(Context context) {
        this(context, null);
    }

    public VideoSeekBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSeekBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.drawable.ic_video_thumb_handle);
        int bitmapWidth=bitmap.getWidth();
        int bitmapHeight=bitmap.getHeight();
        mDragBitmapWidth=getResources().getDimension(R.dimen.drag_bar_width);
        // Until setMinBound is called, the handles may meet but not overlap, since the minimum
        // span is two handle widths.
        mMinBound = mDragBitmapWidth * 2;//要减去两个滑块的宽度
        mProgressBound=mDragBitmapWidth;//进度条一开始的时候，应该是在起始位置
        float height=getResources().getDimension(R.dimen.frame_height);
        Matrix matrix=new Matrix();
        // Scales the handle image to drag_bar_width wide and frame_height tall, so it covers the
        // full height of the frame strip.
        matrix.postScale(mDragBitmapWidth /bitmapWidth,height/bitmapHeight);
        mDragBitmap=Bitmap.createBitmap(bitmap,0,0,bitmapWidth,bitmapHeight,matrix,true);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        mProgressPaint =new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mProgressPaint.setColor(0xFF2088EC);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change resets both handles to the full width and loses earlier drag
        // positions; the bars are 3dp thick.
        mRectHeight = DensityUtil.dpToPx(getContext(), 3);
        mLeftDragBound = 0;
        mRightDragBound = getMeasuredWidth();
        mMaxLeftDragBound = mRightDragBound - mMinBound;
        // Example: width 1000, handle width 20 and mMinBound 40 let the left edge reach 960 and
        // the right edge go down to 40.
        mMinRightDragBound = mLeftDragBound+ mMinBound;//这里不用减去两个滑块的宽度
    }

    public void setMinBound(float minTime) {
        // The value is added to pixel widths, so it must be a pixel span. The limits are not
        // recomputed here, so a call made after layout takes effect only when the opposite handle
        // next moves.
        mMinBound = minTime + mDragBitmapWidth*2;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        //上下画条
        canvas.drawRect(mLeftDragBound, 0, mRightDragBound, mRectHeight, mPaint);
        canvas.drawRect(mLeftDragBound, getHeight() - mRectHeight, mRightDragBound, getHeight(), mPaint);
        //左右画滑块
        canvas.drawBitmap(mDragBitmap, mLeftDragBound, 0, mPaint);
        // Offset by one handle width so the right handle's right edge sits exactly on
        // mRightDragBound.
        canvas.drawBitmap(mDragBitmap, mRightDragBound - mDragBitmapWidth, 0, mPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mLastX = event.getX();
                // A touch counts when it falls within one handle width inside either outer edge.
                // When the handles touch, a point can hit both, and the left handle wins because
                // moves test mLeftSeek first.
                mLeftSeek = (mLastX >= mLeftDragBound && mLastX <= mLeftDragBound + mDragBitmapWidth);
                boolean rightSeek = (mLastX >= mRightDragBound - mDragBitmapWidth && mLastX <= mRightDragBound);
                boolean touch = mLeftSeek || rightSeek;
                if (touch && mListener != null) {
                    mListener.onDragStart();
                }
                // Returning false on a miss means this view receives no further events for the
                // gesture, so the move and up cases run only after a handle was hit.
                return touch;
            }
            case MotionEvent.ACTION_MOVE: {
                float currentX = event.getX();
                // The delta is measured from the previous event, not from the down point, because
                // mLastX is updated after each move.
                float xDiff = currentX - mLastX;
                if (mLeftSeek) {
                    if (xDiff > 0) {
                        leftDragToRight(xDiff);
                    } else if (xDiff < 0) {
                        leftDragToLeft(xDiff);
                    }
                } else {
                    if (xDiff > 0) {
                        rightDragToRight(xDiff);
                    } else if (xDiff < 0) {
                        rightDragToLeft(xDiff);
                    }
                }
                mLastX = currentX;
                return true;
            }
            // Fires onDragEnd for any gesture that started on a handle, even one that never moved.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onDragEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * @param xDiff 左指针向右滑
     */
    private void leftDragToRight(float xDiff) {
        if (mLeftDragBound < mMaxLeftDragBound) {
            float curX;
            // Clamps the step to the limit. Example: limit 960, left edge 950, xDiff 25 makes
            // xDiff 10 and the edge 960, so the listener gets the distance actually moved.
            if (mLeftDragBound + xDiff > mMaxLeftDragBound) {
                xDiff = mMaxLeftDragBound - mLeftDragBound;
                mLeftDragBound = curX = mMaxLeftDragBound;
            } else {
                curX = mLeftDragBound + xDiff;
                mLeftDragBound = curX;
            }
            // Moving the left handle moves the right handle's lower limit with it, which keeps the
            // minimum span.
            mMinRightDragBound = mLeftDragBound + mMinBound;
            mProgressBound=mLeftDragBound+mDragBitmapWidth;
            invalidate();
            if (mListener != null) {
                mListener.onLeftDrag(curX,xDiff);
            }
        }
    }

    private void leftDragToLeft(float xDiff) {
        if (mLeftDragBound > 0) {
            float curX;
            // Stops at the view's left edge; xDiff becomes the negative of the remaining distance.
            if (mLeftDragBound + xDiff < 0) {
                xDiff = -mLeftDragBound;
                mLeftDragBound = curX = 0;
            } else {
                curX = mLeftDragBound + xDiff;
                mLeftDragBound = curX;
            }
            mMinRightDragBound = mLeftDragBound + mMinBound;
            mProgressBound=mLeftDragBound+mDragBitmapWidth;
            invalidate();
            if (mListener != null) {
                mListener.onLeftDrag(curX,xDiff);
            }
        }
    }

    private void rightDragToRight(float xDiff) {
        if (mRightDragBound < getWidth()) {
            float curX;
            // Clamps at the view width, reporting only the distance actually moved.
            if (mRightDragBound + xDiff > getWidth()) {
                xDiff = getWidth() - mRightDragBound;
                mRightDragBound = curX = getWidth();
            } else {
                curX = mRightDragBound + xDiff;
                mRightDragBound = curX;
            }
            // Moving the right handle shifts how far right the left handle may later go.
            mMaxLeftDragBound = mRightDragBound - mMinBound;
            mProgressBound=mLeftDragBound+mDragBitmapWidth;
            invalidate();
            if (mListener != null) {
                // Reports the distance from the right handle's edge to the view's right edge:
                // width 1000 and right edge 900 give 100.
                mListener.onRightDrag(getWidth() - curX,xDiff);
            }
        }
    }

    private void rightDragToLeft(float xDiff) {
        if (mRightDragBound > mMinRightDragBound) {
            float curX;
            // Example: minimum 300, right edge 320, xDiff -50 makes xDiff -20 and the edge 300.
            if (mRightDragBound + xDiff < mMinRightDragBound) {
                xDiff = mMinRightDragBound - mRightDragBound;
                mRightDragBound = curX = mMinRightDragBound;
            } else {
                curX = mRightDragBound + xDiff;
                mRightDragBound = curX;
            }
            mMaxLeftDragBound = mRightDragBound - mMinBound;
            mProgressBound=mLeftDragBound+mDragBitmapWidth;
            invalidate();
            if (mListener != null) {
                mListener.onRightDrag(getWidth() - curX,xDiff);
            }
        }
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }
}
