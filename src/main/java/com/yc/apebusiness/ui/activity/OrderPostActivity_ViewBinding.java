/*
 * Connects the four views of the order checkout screen to OrderPostActivity fields and clears them
 * on unbind. The constructor looks up each view by resource id and type under a root view. unbind
 * can run only once, because the stored target is cleared first.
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

public class OrderPostActivity_ViewBinding implements Unbinder {
  private OrderPostActivity target;

  @UiThread
  public OrderPostActivity_ViewBinding(OrderPostActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPostActivity_ViewBinding(OrderPostActivity target, View source) {
    this.target = target;

    // Throws if a required view is missing or has the wrong type, naming the field in the error.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTv'", TextView.class);
    target.mOperationTv = Utils.findRequiredViewAsType(source, R.id.operation_tv, "field 'mOperationTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mRecyclerview = null;
    target.mTotalPriceTv = null;
    target.mOperationTv = null;
  }
}
