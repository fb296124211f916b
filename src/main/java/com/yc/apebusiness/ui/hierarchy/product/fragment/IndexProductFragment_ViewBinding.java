/*
 * Connects IndexProductFragment's Butter Knife fields to views in the inflated layout: the
 * constructor looks up the more-link TextView and the RecyclerView by id, and unbind clears them
 * once.
 */
package com.yc.apebusiness.ui.hierarchy.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class IndexProductFragment_ViewBinding implements Unbinder {
    private IndexProductFragment target;

    @UiThread
    public IndexProductFragment_ViewBinding(IndexProductFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a required id is missing or has the wrong view type.
        target.mProductMoreTv = Utils.findRequiredViewAsType(source, R.id.product_more_tv, "field 'mProductMoreTv'", TextView.class);
        target.mProductRecyclerview = Utils.findRequiredViewAsType(source, R.id.product_recyclerview, "field 'mProductRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexProductFragment target = this.target;
        // A second unbind throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProductMoreTv = null;
        target.mProductRecyclerview = null;
    }
}
