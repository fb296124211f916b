/*
 * Connects IndexCustomizedFragment's two view fields to views in its layout and releases them
 * again. The constructor looks up each view by id and type and fails if one is missing. unbind
 * sets both fields and the stored target to null, so a second unbind throws IllegalStateException.
 */
package com.yc.apebusiness.ui.hierarchy.customized.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class IndexCustomizedFragment_ViewBinding implements Unbinder {
  private IndexCustomizedFragment target;

  @UiThread
  public IndexCustomizedFragment_ViewBinding(IndexCustomizedFragment target, View source) {
    this.target = target;

    target.mCustomizedMoreTv = Utils.findRequiredViewAsType(source, R.id.customized_more_tv, "field 'mCustomizedMoreTv'", TextView.class);
    target.mCustomizedRecyclerview = Utils.findRequiredViewAsType(source, R.id.customized_recyclerview, "field 'mCustomizedRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexCustomizedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above reject repeat calls.
    this.target = null;

    target.mCustomizedMoreTv = null;
    target.mCustomizedRecyclerview = null;
  }
}
