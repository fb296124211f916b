/*
 * Binds CustomizedPushActivity's four views (the back icon, status view, recycler view and field
 * setting text) by id, from the window's decor view or from a given root, and nulls them again in
 * unbind. Each lookup is required, so the layout must contain all four ids with matching view
 * types.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class CustomizedPushActivity_ViewBinding implements Unbinder {
  private CustomizedPushActivity target;

  @UiThread
  public CustomizedPushActivity_ViewBinding(CustomizedPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizedPushActivity_ViewBinding(CustomizedPushActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mFieldSettingTv = Utils.findRequiredViewAsType(source, R.id.field_setting_tv, "field 'mFieldSettingTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizedPushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.mBackIv = null;
    target.mStatusView = null;
    target.mRecyclerView = null;
    target.mFieldSettingTv = null;
  }
}
