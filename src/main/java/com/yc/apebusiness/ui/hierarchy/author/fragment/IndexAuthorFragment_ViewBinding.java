/*
 * Fills the two view fields of an IndexAuthorFragment from a layout, and clears them again on
 * unbind.
 */
package com.yc.apebusiness.ui.hierarchy.author.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class IndexAuthorFragment_ViewBinding implements Unbinder {
  private IndexAuthorFragment target;

  @UiThread
  public IndexAuthorFragment_ViewBinding(IndexAuthorFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type;
    // the quoted field name goes into that error message.
    target.mAuthorMoreTv = Utils.findRequiredViewAsType(source, R.id.author_more_tv, "field 'mAuthorMoreTv'", TextView.class);
    target.mAuthorRecyclerview = Utils.findRequiredViewAsType(source, R.id.author_recyclerview, "field 'mAuthorRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAuthorFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthorMoreTv = null;
    target.mAuthorRecyclerview = null;
  }
}
