/*
 * Adds a strip of space below every item except the last one and paints a full-width band under
 * each attached child. One constructor gives a 0.5 dp line in the divider colour. The other takes
 * a thickness in dp and uses the background colour. Both convert dp to pixels through
 * DensityUtil.dip2px.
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
 * 描述：条目中间的分割线
 */
public class MiddleItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Thickness in pixels, already converted from dp.
     */
    private int dividerHeight;

    private Paint dividerPaint;

    public MiddleItemDecoration(Context context) {
        this.dividerHeight = DensityUtil.dip2px(context, 0.5f);
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.colorDivider));
    }

    public MiddleItemDecoration(Context context, float height) {
        this.dividerHeight = DensityUtil.dip2px(context, height);
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.colorBg));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last adapter position gets no bottom space. With 5 items, positions 0 to 3 get it
        // and position 4 does not.
        if (parent.getLayoutManager().getPosition(view) < parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = dividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int paddingLeft = parent.getPaddingLeft();
        int paddingRight = parent.getWidth() - parent.getPaddingRight();
        // Draws below every attached child, including the last one, for which no space was
        // reserved.
        for (int i = 0; i <= childCount - 1; i++) {
            View view = parent.getChildAt(i);
            c.drawRect(paddingLeft, view.getBottom(), paddingRight, view.getBottom() + dividerHeight, dividerPaint);
        }
    }
}
