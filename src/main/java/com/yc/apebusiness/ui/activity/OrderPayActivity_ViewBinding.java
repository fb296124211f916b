/*
 * Connects the nine views of the order payment screen to OrderPayActivity fields and clears them
 * again. The constructor looks up each view by resource id under a root view and stores it in the
 * matching field. unbind nulls every field and can run only once, because it first clears the
 * stored target and later calls find it null and throw. The field names used here must match the
 * @BindView fields in OrderPayActivity.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Uses the window's decor view as the root, so the layout from layoutId must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The quoted field name appears in that error.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mWXPayCheckedIv = Utils.findRequiredViewAsType(source, R.id.wx_pay_checked_iv, "field 'mWXPayCheckedIv'", ImageView.class);
    target.mAliPayCheckedIv = Utils.findRequiredViewAsType(source, R.id.alipay_checked_iv, "field 'mAliPayCheckedIv'", ImageView.class);
    target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'mPayBtn'", Button.class);
    target.mAliPayLayout = Utils.findRequiredViewAsType(source, R.id.alipay_layout, "field 'mAliPayLayout'", LinearLayout.class);
    target.mWXPayLayout = Utils.findRequiredViewAsType(source, R.id.wx_pay_layout, "field 'mWXPayLayout'", LinearLayout.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind fails at the check above instead
    // of silently running twice.
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRecyclerview = null;
    target.mWXPayCheckedIv = null;
    target.mAliPayCheckedIv = null;
    target.mPayBtn = null;
    target.mAliPayLayout = null;
    target.mWXPayLayout = null;
    target.mTotalPriceTv = null;
  }
}
