/*
 * Connects MainShopCartFragment's annotated view fields to views found under a root view, and
 * later clears them. The constructor looks up each of twelve views by resource id and stores it in
 * the matching fragment field. Utils.findRequiredViewAsType throws if a view is absent or of
 * another type, and the quoted field name appears in that error. unbind sets the same twelve
 * fields to null and may be called only once.
 */
package com.yc.apebusiness.ui.hierarchy.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.RefreshLayout;

public class MainShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private MainShopCartFragment target;

  @UiThread
  public MainShopCartFragment_ViewBinding(MainShopCartFragment target, View source) {
    this.target = target;

    // Every lookup here is required, so the layout passed in as source must contain all twelve ids
    // with the declared view types.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mManagerTv = Utils.findRequiredViewAsType(source, R.id.manager_tv, "field 'mManagerTv'", TextView.class);
    target.mShopRecyclerview = Utils.findRequiredViewAsType(source, R.id.shop_recyclerview, "field 'mShopRecyclerview'", RecyclerView.class);
    target.mGuessRecyclerview = Utils.findRequiredViewAsType(source, R.id.guess_recyclerview, "field 'mGuessRecyclerview'", RecyclerView.class);
    target.mCheckAllIv = Utils.findRequiredViewAsType(source, R.id.check_all_iv, "field 'mCheckAllIv'", ImageView.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTv'", TextView.class);
    target.mOperationTv = Utils.findRequiredViewAsType(source, R.id.operation_tv, "field 'mOperationTv'", TextView.class);
    target.mTotalPriceTag = Utils.findRequiredViewAsType(source, R.id.total_price_tag, "field 'mTotalPriceTag'", TextView.class);
    target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'mDeleteBtn'", Button.class);
    target.mShopBottomLayout = Utils.findRequiredViewAsType(source, R.id.shop_bottom_layout, "field 'mShopBottomLayout'", ConstraintLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainShopCartFragment target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    // Nulls every field set in the constructor so the fragment keeps no references to the
    // destroyed views.
    target.mTitleTv = null;
    target.mManagerTv = null;
    target.mShopRecyclerview = null;
    target.mGuessRecyclerview = null;
    target.mCheckAllIv = null;
    target.mTotalPriceTv = null;
    target.mOperationTv = null;
    target.mTotalPriceTag = null;
    target.mDeleteBtn = null;
    target.mShopBottomLayout = null;
    target.mStatusView = null;
    target.mRefreshLayout = null;
  }
}
