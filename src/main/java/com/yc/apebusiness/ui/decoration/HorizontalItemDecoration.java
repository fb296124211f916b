/*
 * Leaves a gap to the right of every item except the adapter's last. The gap width is given in dp
 * and goes through DensityUtil.dip2px.
 */
package com.yc.apebusiness.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yc.apebusiness.utils.DensityUtil;

/**
 * 描述：横向列表条目之间的空白（最后一项右边不留）
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private int gapWidth;

    public HorizontalItemDecoration(Context context, float width) {
        this.gapWidth = DensityUtil.dip2px(context, width);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With 5 items, positions 0 to 3 get the gap and position 4 gets none.
        if (parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1) {
            outRect.right = gapWidth;
        }
    }
}
