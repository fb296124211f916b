/*
 * Binds the back button, list and status view of the all-reviews activity, searching the decor
 * view when no root is given. A missing or mistyped view throws an IllegalStateException naming
 * the field.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class CopyRightEvaluateAllActivity_ViewBinding implements Unbinder {
  private CopyRightEvaluateAllActivity target;

  @UiThread
  public CopyRightEvaluateAllActivity_ViewBinding(CopyRightEvaluateAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyRightEvaluateAllActivity_ViewBinding(CopyRightEvaluateAllActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyRightEvaluateAllActivity target = this.target;
    // Guards against a second unbind(): target is null after the first call, so the next one
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the three fields drops the activity's references to its views.
    target.mBackIv = null;
    target.mRecyclerView = null;
    target.mStatusView = null;
  }
}
