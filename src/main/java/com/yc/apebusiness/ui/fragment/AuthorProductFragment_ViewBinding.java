/*
 * Connects the product fragment's RecyclerView and MultipleStatusView fields to views looked up by
 * id in the given root view, and clears both fields again on unbind.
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

public class AuthorProductFragment_ViewBinding implements Unbinder {
  private AuthorProductFragment target;

  @UiThread
  public AuthorProductFragment_ViewBinding(AuthorProductFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, with the message
    // naming the field.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorProductFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mStatusView = null;
  }
}
