package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class CopyRightAuthorizeAllActivity_ViewBinding implements Unbinder {
    private CopyRightAuthorizeAllActivity target;

    @UiThread
    public CopyRightAuthorizeAllActivity_ViewBinding(CopyRightAuthorizeAllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing under source or the view is not of the given class.
     */
    @UiThread
    public CopyRightAuthorizeAllActivity_ViewBinding(CopyRightAuthorizeAllActivity target, View source) {
        this.target = target;

        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    }

    /**
     * A second call throws because target is already null. All three fields are set back to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        CopyRightAuthorizeAllActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mRecyclerView = null;
        target.mStatusView = null;
    }
}
