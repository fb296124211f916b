/*
 * Draws a red rounded count badge over a target view. bindTarget puts the target into a new
 * FrameLayout at the target's old index, with its old layout params, and lays this view over it at
 * full size. The badge's right and top edges therefore match the target's. The setters only store
 * values and invalidate; onDraw computes the shape and draws nothing when the number is 0 or less.
 */
package com.yc.apebusiness.ui.customview.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yc.apebusiness.utils.DensityUtil;

/**
 * 红色圆角数字角标。bindTarget 时把目标放进一个 FrameLayout（接替目标原来的位置和布局参数），
 * 角标铺在目标上面，画在右上角。
 */
public class QBadgeView extends View implements Badge {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mNumber;
    private float mOffsetX;
    private float mOffsetY;

    public QBadgeView(Context context) {
        super(context);
        mPaint.setTextSize(DensityUtil.dip2px(context, 10));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public Badge bindTarget(View target) {
        // A null target, or one not inside a ViewGroup, is left alone and the badge stays
        // unattached.
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return this;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // The target must leave its parent before it can join the container; reusing its params
        // gives the container the target's old size and position.
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, params);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the target, so it is drawn on top.
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        mNumber = number;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        // The stored offsets are always in pixels; dp values are converted here.
        mOffsetX = isDpValue ? DensityUtil.dip2px(getContext(), offsetX) : offsetX;
        mOffsetY = isDpValue ? DensityUtil.dip2px(getContext(), offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is not used. Hiding sets the count to 0, so onDraw draws nothing while
        // the view stays attached.
        setBadgeNumber(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 不撑大容器：只取容器给定的确切大小
        setMeasuredDimension(exactSize(widthMeasureSpec), exactSize(heightMeasureSpec));
    }

    private static int exactSize(int measureSpec) {
        // Any spec that is not EXACTLY yields 0, so the badge never adds to the container's
        // measured size.
        return MeasureSpec.getMode(measureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(measureSpec) : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mNumber <= 0) {
            return;
        }
        String text = mNumber > 99 ? "99+" : String.valueOf(mNumber);
        float height = mPaint.getTextSize() * 1.6f;
        // The height is 1.6 times the text size. The width is at least the height, so a single
        // digit gives a circle, and "99+" gives a pill padded by half the height.
        float width = Math.max(height, mPaint.measureText(text) + height / 2);
        // The right edge is inset by offsetX from this view's right edge, and the top sits offsetY
        // down.
        float right = getWidth() - mOffsetX;
        mRect.set(right - width, mOffsetY, right, mOffsetY + height);
        mPaint.setColor(Color.RED);
        canvas.drawRoundRect(mRect, height / 2, height / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of (ascent + descent) moves the baseline to put
        // the glyphs' middle at the rect's center.
        canvas.drawText(text, mRect.centerX(), mRect.centerY() - (metrics.ascent + metrics.descent) / 2, mPaint);
    }
}
