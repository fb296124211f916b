/*
 * Connects the main index fragment's fields to views in its inflated layout, and later releases
 * them. The constructor looks up each view by id inside the given root and stores it on the
 * fragment. unbind first drops its own fragment reference, then sets every field back to null so
 * the fragment stops holding the views. Binding must come before unbind, and unbind works only
 * once per instance.
 */
package com.yc.apebusiness.ui.hierarchy.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.ItemLayout;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.RefreshLayout;
import com.youth.banner.Banner;

public class MainIndexFragment_ViewBinding implements Unbinder {
    private MainIndexFragment target;

    @UiThread
    public MainIndexFragment_ViewBinding(MainIndexFragment target, View source) {
        this.target = target;

        // The search view is taken as a plain View with no type check, unlike the other fields; a
        // missing id makes the lookup fail with a message naming the field.
        target.mSearchView = Utils.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
        target.mCopyRightTv = Utils.findRequiredViewAsType(source, R.id.copy_right_tv, "field 'mCopyRightTv'", ItemLayout.class);
        target.mProductTv = Utils.findRequiredViewAsType(source, R.id.product_tv, "field 'mProductTv'", ItemLayout.class);
        target.mCustomizedTv = Utils.findRequiredViewAsType(source, R.id.customized_tv, "field 'mCustomizedTv'", ItemLayout.class);
        target.mCustomizedPushLayout = Utils.findRequiredViewAsType(source, R.id.customized_push_layout, "field 'mCustomizedPushLayout'", ItemLayout.class);
        target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'mAuthorTv'", ItemLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainIndexFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchView = null;
        target.mCopyRightTv = null;
        target.mProductTv = null;
        target.mCustomizedTv = null;
        target.mCustomizedPushLayout = null;
        target.mAuthorTv = null;
        target.mBanner = null;
        target.mRefreshLayout = null;
        target.mStatusView = null;
    }
}
