/*
 * Binds the back button, list and status view of a CustomizedStarActivity into its fields and
 * clears them on unbind. The one-argument constructor searches from the window's decor view, and
 * each lookup throws when an id is missing or has another view class.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class CustomizedStarActivity_ViewBinding implements Unbinder {
  private CustomizedStarActivity target;

  @UiThread
  public CustomizedStarActivity_ViewBinding(CustomizedStarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizedStarActivity_ViewBinding(CustomizedStarActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizedStarActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even while the activity object is
    // still referenced.
    target.mBackIv = null;
    target.mRecyclerview = null;
    target.mStatusView = null;
  }
}
