/*
 * Connects RegisterActivity's eight annotated view fields to views found by id under a root view,
 * and clears them in unbind. The one-argument constructor uses the activity window's decor view as
 * that root, so it must run after the layout is set. unbind can run only once; a second call
 * throws.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // given type.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mWelcomeTv = Utils.findRequiredViewAsType(source, R.id.welcome_tv, "field 'mWelcomeTv'", TextView.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'mSureBtn'", Button.class);
    target.mLoginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'mLoginTv'", TextView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mVerificationCodeTv = Utils.findRequiredViewAsType(source, R.id.verification_code_tv, "field 'mVerificationCodeTv'", TextView.class);
    target.mVerificationCodeEt = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'mVerificationCodeEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the check above instead of
    // nulling the fields twice.
    this.target = null;

    // After this, RegisterActivity code that reads these fields, such as the countdown tick or
    // afterTextChanged, would see null.
    target.mBackIv = null;
    target.mWelcomeTv = null;
    target.mPasswordEt = null;
    target.mSureBtn = null;
    target.mLoginTv = null;
    target.mPhoneEt = null;
    target.mVerificationCodeTv = null;
    target.mVerificationCodeEt = null;
  }
}
