/*
 * Leaves a gap above the first adapter item and fills it with the background colour.
 * getItemOffsets reserves the height only for position 0. onDraw paints above whichever child is
 * attached first.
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

public class TopGapItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private int dividerHeight;

    public TopGapItemDecoration(Context context, float height) {
        this.dividerHeight = DensityUtil.dip2px(context, height);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(R.color.colorBg));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only adapter position 0 is pushed down; no other item gets space.
        if (0 == parent.getLayoutManager().getPosition(view)) {
            outRect.top = dividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Child 0 is the topmost attached view. After scrolling it may not be adapter position 0,
        // but the band is still painted above it.
        View view = parent.getChildAt(0);
        // 列表为空时没有子条目
        if (view == null) {
            return;
        }
        // The band spans only the child's own width, not the parent's padding area.
        c.drawRect(view.getLeft(), view.getTop() - dividerHeight, view.getRight(), view.getTop(), mPaint);
    }
}
