/*
 * Spaces RecyclerView items for a two-column grid and draws one horizontal divider bar above the
 * first attached child. The constructor converts the 0.5dp divider and the 10dp gap to pixels
 * once. getItemOffsets and onDraw then reuse those pixel values.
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
 * @describe :店铺类别装饰  横排
 */

public class AuthorItemDecoration extends RecyclerView.ItemDecoration {

    private int dividerHeight;
    private Paint dividerPaint;
    private int gap;

    public AuthorItemDecoration(final Context context) {
        dividerHeight = DensityUtil.dip2px(context, 0.5f);
        gap = DensityUtil.dip2px(context, 10f);

        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.colorDivider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = gap;
        outRect.left = gap;
        // Adapter position p gets a right gap only when p+1 is even, so positions 1, 3, 5 get one:
        // the second column when items sit two per row.
        if ((parent.getLayoutManager().getPosition(view) + 1) % 2 == 0) {
            outRect.right = gap; //2列
        }
        // The last item loses its left gap. This runs after the column check, so a last item at an
        // odd position keeps its right gap.
        if (parent.getLayoutManager().getPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.left = 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        View child = parent.getChildAt(0);
        // With no attached children there is nothing to anchor the bar to.
        if (child == null) {
            return;
        }
        // The bar is centred gap pixels above the first attached child's top and is twice
        // dividerHeight tall. For example, with a top of 100px, a 10px gap and a 1px divider, it
        // spans 89 to 91.
        c.drawRect(left, child.getTop() - dividerHeight - gap, right, child.getTop() - gap + dividerHeight, dividerPaint);
    }

}
