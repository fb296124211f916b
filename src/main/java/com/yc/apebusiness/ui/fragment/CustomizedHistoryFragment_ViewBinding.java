/*
 * Binds the two views a CustomizedHistoryFragment needs from its inflated layout: the constructor
 * finds the recycler view and status view by id, failing if either is missing or of another type,
 * and unbind clears both fields again.
 */
package com.yc.apebusiness.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class CustomizedHistoryFragment_ViewBinding implements Unbinder {
  private CustomizedHistoryFragment target;

  @UiThread
  public CustomizedHistoryFragment_ViewBinding(CustomizedHistoryFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizedHistoryFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mStatusView = null;
  }
}
