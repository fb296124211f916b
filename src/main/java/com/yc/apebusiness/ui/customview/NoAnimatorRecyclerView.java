/*
 * Removes the item animator when the view is constructed, so change notifications redraw items in
 * place instead of animating them.
 */
package com.yc.apebusiness.ui.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView without item animator, so item changes do not flash.
 */
public class NoAnimatorRecyclerView extends RecyclerView {

    /**
     * Both shorter constructors delegate to the three-argument one, so the animator is removed
     * whichever constructor inflation or code calls.
     */
    public NoAnimatorRecyclerView(Context context) {
        this(context, null);
    }

    public NoAnimatorRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoAnimatorRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setItemAnimator(null);
    }
}
