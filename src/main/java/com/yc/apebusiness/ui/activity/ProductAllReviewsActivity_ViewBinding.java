/*
 * Finds the back button, title, review list and status view by id for ProductAllReviewsActivity,
 * from the window's decor view or from a given view. unbind nulls those four fields, and calling
 * it a second time throws IllegalStateException because target is already null.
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

public class ProductAllReviewsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; that null is what the second-unbind check detects.
   */
  private ProductAllReviewsActivity target;

  @UiThread
  public ProductAllReviewsActivity_ViewBinding(ProductAllReviewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductAllReviewsActivity_ViewBinding(ProductAllReviewsActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAllReviewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRecyclerview = null;
    target.mStatusView = null;
  }
}
