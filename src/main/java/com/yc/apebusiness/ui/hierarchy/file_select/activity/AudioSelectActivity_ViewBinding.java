/*
 * Binds AudioSelectActivity's three annotated view fields to the views with the matching ids, and
 * unbind sets them back to null.
 */
package com.yc.apebusiness.ui.hierarchy.file_select.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class AudioSelectActivity_ViewBinding implements Unbinder {
    private AudioSelectActivity target;

    @UiThread
    public AudioSelectActivity_ViewBinding(AudioSelectActivity target) {
        // With no root given, the views are looked up in the window's decor view, which contains
        // the content set from the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AudioSelectActivity_ViewBinding(AudioSelectActivity target, View source) {
        this.target = target;
        // Each lookup is required: it fails if the layout lacks the id or the view has a different
        // type.
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioSelectActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later unbind call sees null and throws.
        this.target = null;
        target.mBackIv = null;
        target.mRecyclerview = null;
        target.mStatusView = null;
    }
}
