/*
 * Binds a fragment's RecyclerView and SwipeRefreshLayout from a given root view, then nulls both
 * fields and drops the target on unbind.
 */
package com.yc.apebusiness.ui.hierarchy.file_select.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class DocumentSelectFragment_ViewBinding implements Unbinder {
  private DocumentSelectFragment target;

  @UiThread
  public DocumentSelectFragment_ViewBinding(DocumentSelectFragment target, View source) {
    this.target = target;

    // Both ids must be in the layout with matching types, or the lookup throws.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentSelectFragment target = this.target;
    // A binding can be unbound only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
  }
}
