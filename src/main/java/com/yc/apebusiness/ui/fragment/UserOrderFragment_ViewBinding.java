/*
 * Connects UserOrderFragment's list and status view to its layout for ButterKnife and clears them
 * on unbind. findRequiredViewAsType throws if either id is missing or has the wrong type.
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

public class UserOrderFragment_ViewBinding implements Unbinder {
  private UserOrderFragment target;

  @UiThread
  public UserOrderFragment_ViewBinding(UserOrderFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the null check above.
    this.target = null;

    target.mRecyclerview = null;
    target.mStatusView = null;
  }
}
