/*
 * Attaches the five view fields of AuthorWalletActivity, including the MultipleStatusView, to
 * their layout views with ButterKnife, and clears them on unbind.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class AuthorWalletActivity_ViewBinding implements Unbinder {
  private AuthorWalletActivity target;

  @UiThread
  public AuthorWalletActivity_ViewBinding(AuthorWalletActivity target) {
    // Takes the window's decor view as root, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorWalletActivity_ViewBinding(AuthorWalletActivity target, View source) {
    this.target = target;

    // Required lookups fail fast on a missing id or on a view whose class does not match the
    // field.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mBalanceInfoTv = Utils.findRequiredViewAsType(source, R.id.balance_info_tv, "field 'mBalanceInfoTv'", TextView.class);
    target.mMyWalletTv = Utils.findRequiredViewAsType(source, R.id.my_wallet_tv, "field 'mMyWalletTv'", TextView.class);
    target.mWithdrawBtn = Utils.findRequiredViewAsType(source, R.id.withdraw_btn, "field 'mWithdrawBtn'", Button.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling it lets the fields be cleared, while any repeated
    // call sees null and throws.
    AuthorWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mBalanceInfoTv = null;
    target.mMyWalletTv = null;
    target.mWithdrawBtn = null;
    target.mStatusView = null;
  }
}
