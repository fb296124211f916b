/*
 * Puts thin lines between items whose positions are grouped in fours. Each item gets right space
 * unless it closes a group of four, and bottom space unless it is among the last four positions.
 * onDraw paints a right band and a bottom band for every attached child, whatever offsets that
 * child received.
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

public class TabItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Thickness in pixels for both the vertical and horizontal lines, from 0.5 dp.
     */
    private int dividerHeight;

    private Paint dividerPaint;

    public TabItemDecoration(Context context) {
        this.dividerHeight = DensityUtil.dip2px(context, 0.5f);
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.colorDivider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With 10 items, positions 0 to 5 get bottom space and positions 6 to 9 get none.
        if (parent.getLayoutManager().getPosition(view) < parent.getAdapter().getItemCount() - 4) {
            outRect.bottom = dividerHeight;
        }
        // Positions 3, 7, 11 and so on, where (position + 1) is a multiple of 4, get no right
        // space.
        if ((parent.getLayoutManager().getPosition(view)+1) % 4 != 0) {
            outRect.right = dividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // A vertical band along the child's right edge, spanning the child's full height.
            c.drawRect(view.getRight(), view.getTop(), view.getRight() + dividerHeight, view.getBottom(), dividerPaint);
            // A horizontal band under the child, spanning the child's width.
            c.drawRect(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom() + dividerHeight, dividerPaint);
        }
    }
}
