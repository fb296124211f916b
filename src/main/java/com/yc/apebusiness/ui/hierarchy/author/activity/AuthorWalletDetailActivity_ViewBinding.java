/*
 * Binds the back button, the transaction list and the status view of AuthorWalletDetailActivity,
 * and releases them on unbind.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class AuthorWalletDetailActivity_ViewBinding implements Unbinder {
    private AuthorWalletDetailActivity target;

    @UiThread
    public AuthorWalletDetailActivity_ViewBinding(AuthorWalletDetailActivity target) {
        // Looks views up in the activity window's decor view when no root is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorWalletDetailActivity_ViewBinding(AuthorWalletDetailActivity target, View source) {
        this.target = target;

        // Fails at bind time if an id is missing or its view is of another class, and names the
        // field in the error.
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorWalletDetailActivity target = this.target;
        // Guards against unbinding twice; after the first call the fields are null and target is
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mRecyclerview = null;
        target.mStatusView = null;
    }
}
