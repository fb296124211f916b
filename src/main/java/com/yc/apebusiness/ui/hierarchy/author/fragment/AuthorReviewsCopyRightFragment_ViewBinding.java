/*
 * Looks up the fragment's recycler view, status view and refresh layout in the inflated layout and
 * stores them in its fields, then sets those fields back to null on unbind.
 */
package com.yc.apebusiness.ui.hierarchy.author.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.NoAnimatorRecyclerView;
import com.yc.apebusiness.ui.customview.RefreshLayout;

/**
 * 描述：赋值
 */
public class AuthorReviewsCopyRightFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what marks the binding as already cleared.
     */
    private AuthorReviewsCopyRightFragment target;

    @UiThread
    public AuthorReviewsCopyRightFragment_ViewBinding(AuthorReviewsCopyRightFragment target, View source) {
        this.target = target;

        // Butter Knife throws with the quoted field name if the id is missing or the view is of
        // another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", NoAnimatorRecyclerView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AuthorReviewsCopyRightFragment target = this.target;
        // A second unbind throws instead of quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the references keeps the fragment from holding views after its view is gone.
        target.mRecyclerView = null;
        target.mStatusView = null;
        target.mRefreshLayout = null;
    }
}
