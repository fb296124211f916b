/*
 * Spaces grid cells evenly and fills the spaces with a color. getItemOffsets splits each row's
 * horizontal gaps so every cell gets the same total inset, and onDraw paints each child's inset
 * area. The size and color come from the Builder, which resolves both resources against its
 * context.
 */
package com.yc.apebusiness.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 描述：网格间距。格子之间留 size 宽的间隔，并用 color 填充；
 * showFirstDivider / showLastDivider 决定左上 / 右下外边也留不留。各列宽度相同。
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSize;
    private final boolean mShowFirst;
    private final boolean mShowLast;
    private final Paint mPaint = new Paint();
    /**
     * Reused for every child in onDraw so that drawing allocates no new rectangles.
     */
    private final Rect mBounds = new Rect();

    private GridItemDecoration(Builder builder) {
        mSize = builder.size;
        mShowFirst = builder.showFirstDivider;
        mShowLast = builder.showLastDivider;
        mPaint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any layout manager other than GridLayoutManager is treated as a single column.
        int span = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        int first = mShowFirst ? 1 : 0;
        int last = mShowLast ? 1 : 0;
        // The column comes from position % span, which matches the grid only when each item fills
        // one span.
        int column = position % span;
        // 每格分到的横向间隔一样多，相邻两格的右 + 左正好是 size
        int total = (span - 1 + first + last) * mSize;
        // Example: span 3, size 12, both edges on gives total 48, so each cell gets 16. The
        // columns get left/right insets of 12/4, 8/8 and 4/12. The inner gaps are 4+8 and 8+4,
        // both 12, and both outer edges are 12.
        outRect.left = (first * mSize * span + column * (mSize * span - total)) / span;
        outRect.right = total / span - outRect.left;
        // Rows take the vertical gap from their own bottom, so only the first row has a top inset.
        // With count 7 and span 3, the last row is 6 / 3 = 2, which holds position 6 only.
        outRect.top = position < span ? first * mSize : 0;
        outRect.bottom = position / span == (count - 1) / span ? last * mSize : mSize;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // These bounds include the decoration insets and margins, and the four rectangles fill
            // all the space between them and the child.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            c.drawRect(mBounds.left, mBounds.top, mBounds.right, child.getTop(), mPaint);
            c.drawRect(mBounds.left, child.getBottom(), mBounds.right, mBounds.bottom, mPaint);
            c.drawRect(mBounds.left, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
            c.drawRect(child.getRight(), child.getTop(), mBounds.right, child.getBottom(), mPaint);
        }
    }

    public static class Builder {
        private final Context context;
        private int size;
        private int color;
        private boolean showFirstDivider;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * getDimensionPixelSize turns the dimension into whole pixels; if this is never called,
         * size stays 0 and no gaps appear.
         */
        public Builder size(@DimenRes int sizeRes) {
            size = context.getResources().getDimensionPixelSize(sizeRes);
            return this;
        }

        public Builder color(@ColorRes int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder showFirstDivider(boolean show) {
            showFirstDivider = show;
            return this;
        }

        public Builder showLastDivider(boolean show) {
            showLastDivider = show;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
