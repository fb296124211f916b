/*
 * Binds the three views of AuthorCopyRightFragment from a root view and releases them again. The
 * constructor looks up each view by id in source and casts it to the field's type. It keeps the
 * fragment so that unbind can later null those same fields; unbind works once and then throws.
 */
package com.yc.apebusiness.ui.hierarchy.author.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.RefreshLayout;

public class AuthorCopyRightFragment_ViewBinding implements Unbinder {
  private AuthorCopyRightFragment target;

  @UiThread
  public AuthorCopyRightFragment_ViewBinding(AuthorCopyRightFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AuthorCopyRightFragment target = this.target;
    // A second unbind finds target already null and fails here, so each binding can be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStatusView = null;
    target.mRefreshLayout = null;
  }
}
