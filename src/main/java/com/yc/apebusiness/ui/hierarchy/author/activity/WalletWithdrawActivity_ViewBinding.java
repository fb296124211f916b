/*
 * Wires WalletWithdrawActivity's eight view fields to views in its layout and clears them on
 * unbind. Lookups run under the given root view. A missing id or a view of another type makes the
 * lookup utility throw with the field name in its message, so layout ids and field types must
 * match the activity's declarations. The one-argument constructor uses the activity window's decor
 * view as the root. Binding must happen before the activity uses any of these fields.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class WalletWithdrawActivity_ViewBinding implements Unbinder {
  private WalletWithdrawActivity target;

  @UiThread
  public WalletWithdrawActivity_ViewBinding(WalletWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletWithdrawActivity_ViewBinding(WalletWithdrawActivity target, View source) {
    // Kept so unbind knows which activity to clear and can detect a repeated call.
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mWxNameTv = Utils.findRequiredViewAsType(source, R.id.wx_name_tv, "field 'mWxNameTv'", TextView.class);
    target.mPriceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'mPriceEt'", EditText.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTv'", TextView.class);
    target.mWithdrawAllPriceTv = Utils.findRequiredViewAsType(source, R.id.withdraw_all_price_tv, "field 'mWithdrawAllPriceTv'", TextView.class);
    target.mWithdrawBtn = Utils.findRequiredViewAsType(source, R.id.withdraw_btn, "field 'mWithdrawBtn'", Button.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mUpdateWxAccountLayout = Utils.findRequiredViewAsType(source, R.id.update_wx_account_layout, "field 'mUpdateWxAccountLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletWithdrawActivity target = this.target;
    // Unbinding twice fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once the bindings are
    // released.
    target.mBackIv = null;
    target.mWxNameTv = null;
    target.mPriceEt = null;
    target.mTotalPriceTv = null;
    target.mWithdrawAllPriceTv = null;
    target.mWithdrawBtn = null;
    target.mStatusView = null;
    target.mUpdateWxAccountLayout = null;
  }
}
