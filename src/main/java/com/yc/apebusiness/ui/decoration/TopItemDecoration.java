/*
 * Reserves space above every item and paints a band across the parent's inner width into that
 * space. The constructors choose between a 0.5 dp line in the divider colour and a band of given
 * dp height in the background colour. They also decide whether the topmost attached child gets its
 * band painted.
 */
package com.yc.apebusiness.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yc.apebusiness.R;
import com.yc.apebusiness.utils.DensityUtil;

/**
 * 描述：顶部分割线
 */
public class TopItemDecoration extends RecyclerView.ItemDecoration {

    private int dividerHeight;

    private Paint dividerPaint;

    /**
     * When false, drawing starts at child index 1, but space is still reserved above the first
     * item.
     */
    private boolean showFirstDivider = false;

    public TopItemDecoration(Context context) {
        // The default hides the first band.
        this(context, false);
    }

    public TopItemDecoration(Context context, boolean showFirstDivider) {
        this.showFirstDivider = showFirstDivider;
        this.dividerHeight = DensityUtil.dip2px(context, 0.5f);
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.colorDivider));
    }

    /**
     * This variant always paints the first band and uses the background colour instead of the
     * divider colour.
     */
    public TopItemDecoration(Context context, float height) {
        showFirstDivider = true;
        this.dividerHeight = DensityUtil.dip2px(context, height);
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.colorBg));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, including the first, gets top space of the same height.
        outRect.top = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int paddingLeft = parent.getPaddingLeft();
        int paddingRight = parent.getWidth() - parent.getPaddingRight();

        // Index 0 is the topmost attached child, so the skip follows the scroll position rather
        // than adapter position 0.
        for (int i = showFirstDivider ? 0 : 1; i < childCount; i++) {
            View view = parent.getChildAt(i);
            c.drawRect(paddingLeft, view.getTop() - dividerHeight, paddingRight, view.getTop(), dividerPaint);
        }
    }
}
