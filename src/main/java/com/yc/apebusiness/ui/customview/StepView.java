/*
 * Draws a step bar. Each title gets an equal-width column holding a numbered filled circle, with
 * the title below it and a line back to the previous circle. setStepTitle resets the current step
 * to 0. nextStep and preStep keep it within 0 to length-1 and redraw. Steps up to and including
 * the current one use the primary color; the rest use the off color.
 */
package com.yc.apebusiness.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.yc.apebusiness.R;
import com.yc.apebusiness.utils.DensityUtil;

/**
 * 步骤条：一排带序号的圆点，下面是步骤名，圆点之间连线；当前及之前的步骤高亮
 */
public class StepView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRadius;
    private final int mTextSize;
    private final int mActiveColor;
    private final int mNormalColor;

    private String[] mStepTitle = new String[0];
    private int mCurrentStep;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = DensityUtil.dip2px(context, 10);
        mTextSize = DensityUtil.dip2px(context, 12);
        mActiveColor = ContextCompat.getColor(context, R.color.colorPrimary);
        mNormalColor = ContextCompat.getColor(context, R.color.colorStateOff);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mTextSize);
    }

    public void setStepTitle(String[] stepTitle) {
        mStepTitle = stepTitle;
        mCurrentStep = 0;
        invalidate();
    }

    public void nextStep() {
        // With an empty title array, length-1 is -1, so the step never moves.
        if (mCurrentStep < mStepTitle.length - 1) {
            mCurrentStep++;
            invalidate();
        }
    }

    public void preStep() {
        if (mCurrentStep > 0) {
            mCurrentStep--;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The title baseline sits at 3 radii plus one text size below the top padding; the second
        // text size leaves room below it. Example at density 2: radius 20 and text 24 give 60 + 48
        // = 108 px plus padding.
        int height = getPaddingTop() + getPaddingBottom() + mRadius * 3 + mTextSize * 2;
        // Width simply takes what the parent offers; only the height is computed.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mStepTitle.length;
        if (count == 0) {
            return;
        }
        // 每个步骤占等宽的一格，圆点在格子中间
        float cell = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / count;
        float cy = getPaddingTop() + mRadius;
        mPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1));
        for (int i = 0; i < count; i++) {
            float cx = getPaddingLeft() + cell * (i + 0.5f);
            int color = i <= mCurrentStep ? mActiveColor : mNormalColor;
            if (i > 0) {
                mPaint.setColor(color);
                // Runs from the previous circle's right edge to this circle's left edge. It takes
                // this step's color, so the line leading into the current step is highlighted too.
                canvas.drawLine(cx - cell + mRadius, cy, cx - mRadius, cy, mPaint);
            }
            mPaint.setColor(color);
            canvas.drawCircle(cx, cy, mRadius, mPaint);
            mPaint.setColor(0xFFFFFFFF);
            // Shifting the baseline down by a third of the text size roughly centers the digit
            // vertically in the circle.
            canvas.drawText(String.valueOf(i + 1), cx, cy + mTextSize / 3f, mPaint);
            mPaint.setColor(color);
            canvas.drawText(mStepTitle[i], cx, cy + mRadius * 2 + mTextSize, mPaint);
        }
    }
}
