/*
 * Connects a SearchCustomizedFragment to its layout. The constructor finds the recycler view and
 * the status view under the given root view and stores them in the fragment's fields, and unbind
 * sets them back to null. unbind clears its target reference first, so a second call throws
 * instead of running again.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class SearchCustomizedFragment_ViewBinding implements Unbinder {
  private SearchCustomizedFragment target;

  @UiThread
  public SearchCustomizedFragment_ViewBinding(SearchCustomizedFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCustomizedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mStatusView = null;
  }
}
