/*
 * Binds and releases the bind-account screen's five views. Each constructor assigns every field by
 * id from the source view, and unbind clears its own target before nulling the fields.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class BindThirdPartyAccountActivity_ViewBinding implements Unbinder {
  private BindThirdPartyAccountActivity target;

  @UiThread
  public BindThirdPartyAccountActivity_ViewBinding(BindThirdPartyAccountActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindThirdPartyAccountActivity_ViewBinding(BindThirdPartyAccountActivity target,
      View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'mAccountEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    // The bind button is looked up as a TextView, which matches the field's declared type.
    target.mBindBtn = Utils.findRequiredViewAsType(source, R.id.bind_btn, "field 'mBindBtn'", TextView.class);
    target.mRegisterTv = Utils.findRequiredViewAsType(source, R.id.register_tv, "field 'mRegisterTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindThirdPartyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails the null check above.
    this.target = null;

    target.mBackIv = null;
    target.mAccountEt = null;
    target.mPasswordEt = null;
    target.mBindBtn = null;
    target.mRegisterTv = null;
  }
}
