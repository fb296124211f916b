/*
 * Adds space pixels of horizontal padding before the first item and after the last item of a
 * RecyclerView, and none between items.
 */
package com.yc.av_trimmer.video;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // A one-item list takes this first branch only, so it gets left padding but no right
        // padding.
        if (position == 0) {
            outRect.left = space;
            outRect.right = 0;
        } else if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.left = 0;
            outRect.right = space;
        } else {
            outRect.left = 0;
            outRect.right = 0;
        }
    }
}
