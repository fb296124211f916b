/*
 * Shows a centered row of round dots, one per page, recolored as pages change. initIndicator
 * rebuilds the dots for a page count and playByStartPointToNext recolors two per change. Both use
 * setDotSelected, which finds a dot by child index, so initIndicator must run first.
 */
package com.yc.apebusiness.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.yc.apebusiness.chat.util.Utils;

/**
 * 表情页指示器: one dot per page, the current page's dot darker.
 */
public class IndicatorView extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#8A8A8A");
    private static final int COLOR_NORMAL = Color.parseColor("#D8D8D8");

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * 初始化指示器, with the first page selected.
     */
    public void initIndicator(int count) {
        removeAllViews();
        // 6dp dots with 4dp margins on each side leave 8dp between neighbours.
        int size = Utils.dp2px(getContext(), 6);
        int margin = Utils.dp2px(getContext(), 4);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            dot.setLayoutParams(params);
            // Each dot gets its own GradientDrawable, so setColor on one dot leaves the others
            // unchanged.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            dot.setBackground(drawable);
            addView(dot);
            // Runs after addView so index i exists; dot 0 starts selected.
            setDotSelected(i, i == 0);
        }
    }

    /**
     * 页面切换: moves the selection from the dot of startPosition to the dot of nextPosition.
     */
    public void playByStartPointToNext(int startPosition, int nextPosition) {
        setDotSelected(startPosition, false);
        setDotSelected(nextPosition, true);
    }

    /**
     * An index outside the children gives null and is skipped; the cast relies on the
     * GradientDrawable backgrounds set by initIndicator.
     */
    private void setDotSelected(int position, boolean selected) {
        View dot = getChildAt(position);
        if (dot != null) {
            ((GradientDrawable) dot.getBackground()).setColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
