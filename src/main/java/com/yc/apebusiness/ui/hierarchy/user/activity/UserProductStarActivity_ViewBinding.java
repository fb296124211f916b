/*
 * Binds the activity's three annotated view fields to views found by id and clears them again on
 * unbind.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class UserProductStarActivity_ViewBinding implements Unbinder {
  private UserProductStarActivity target;

  @UiThread
  public UserProductStarActivity_ViewBinding(UserProductStarActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProductStarActivity_ViewBinding(UserProductStarActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails, with the quoted field
    // name in the error.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProductStarActivity target = this.target;
    // A second unbind fails instead of silently doing nothing, because the target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mRecyclerview = null;
    target.mStatusView = null;
  }
}
