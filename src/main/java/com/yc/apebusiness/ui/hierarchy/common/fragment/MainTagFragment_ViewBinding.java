/*
 * Connects the tag fragment's image view, both recycler views and status view to their ids in the
 * inflated layout, and releases them again. The constructor must run before unbind. unbind drops
 * its fragment reference, then nulls each field, and a second call throws.
 */
package com.yc.apebusiness.ui.hierarchy.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class MainTagFragment_ViewBinding implements Unbinder {
    private MainTagFragment target;

    @UiThread
    public MainTagFragment_ViewBinding(MainTagFragment target, View source) {
        this.target = target;

        // Each lookup checks both presence and type, failing with a message that names the field.
        target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
        target.mTagTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_recycler_view, "field 'mTagTypeRecyclerView'", RecyclerView.class);
        target.mTagChildRecyclerView = Utils.findRequiredViewAsType(source, R.id.tag_recycler_view, "field 'mTagChildRecyclerView'", RecyclerView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainTagFragment target = this.target;
        // The cleared reference marks this binding as spent, so a repeated unbind is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchIv = null;
        target.mTagTypeRecyclerView = null;
        target.mTagChildRecyclerView = null;
        target.mStatusView = null;
    }
}
