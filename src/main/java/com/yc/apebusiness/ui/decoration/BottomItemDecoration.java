/*
 * Puts a thin line under every item, the last one included. Each item gets a bottom offset of
 * dip2px(0.5f), and onDraw fills that strip in the divider color across the list's content width.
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
 * 描述：每个条目下面的分割线（最后一项也有）
 */
public class BottomItemDecoration extends RecyclerView.ItemDecoration {

    private int dividerHeight;

    private Paint dividerPaint;

    public BottomItemDecoration(Context context) {
        // Half a dp passes through DensityUtil.dip2px, and the resulting pixel height is used both
        // for the offset and for the drawn strip.
        this.dividerHeight = DensityUtil.dip2px(context, 0.5f);
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.colorDivider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int paddingLeft = parent.getPaddingLeft();
        // This is an x coordinate, the right edge of the content area: a parent 1080 px wide with
        // 16 px padding on each side gets lines from x 16 to 1064.
        int paddingRight = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // Each strip starts at the child's bottom, in the space that getItemOffsets reserved
            // below it.
            c.drawRect(paddingLeft, view.getBottom(), paddingRight, view.getBottom() + dividerHeight, dividerPaint);
        }
    }
}
