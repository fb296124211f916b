/*
 * Adds a gap below the adapter's last item and paints it in the background color. getItemOffsets
 * reserves the space, and onDraw fills it when the last laid-out child is that item.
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
 * 描述：列表最后一项下面留一段背景色的空白
 */
public class BottomGapItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private int dividerHeight;

    public BottomGapItemDecoration(Context context, float height) {
        // The height given in dp goes through DensityUtil.dip2px, and the result is used as pixels
        // from here on.
        this.dividerHeight = DensityUtil.dip2px(context, height);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(R.color.colorBg));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.bottom = dividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Only the last child by index is checked, because the last adapter item is the only one
        // that gets the offset.
        View view = parent.getChildAt(parent.getChildCount() - 1);
        // 列表为空，或最后一项还没滑出来
        if (view == null || !isLast(view, parent)) {
            return;
        }
        // The rectangle spans the item's own left and right edges and sits directly under its
        // bottom edge.
        c.drawRect(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom() + dividerHeight, mPaint);
    }

    private boolean isLast(View view, RecyclerView parent) {
        // Comparing against getItemCount() - 1 means the offset follows the current adapter size,
        // so appending items moves the gap.
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }
}
