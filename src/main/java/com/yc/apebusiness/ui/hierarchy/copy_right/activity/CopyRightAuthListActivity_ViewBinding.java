package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.RefreshLayout;

public class CopyRightAuthListActivity_ViewBinding implements Unbinder {
    private CopyRightAuthListActivity target;

    @UiThread
    public CopyRightAuthListActivity_ViewBinding(CopyRightAuthListActivity target) {
        // With no root given, lookups start from the window's decor view, so the activity's
        // content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CopyRightAuthListActivity_ViewBinding(CopyRightAuthListActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in the message, if the id is absent or the view has
        // another type. The layout must therefore hold all seven views.
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mManagerTv = Utils.findRequiredViewAsType(source, R.id.manager_tv, "field 'mManagerTv'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
        target.mAddTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'mAddTv'", TextView.class);
        target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'mDeleteBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CopyRightAuthListActivity target = this.target;
        // A second call to unbind fails here rather than passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding stops holding the activity before its fields are cleared.
        this.target = null;

        target.mBackIv = null;
        target.mManagerTv = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mStatusView = null;
        target.mAddTv = null;
        target.mDeleteBtn = null;
    }
}
