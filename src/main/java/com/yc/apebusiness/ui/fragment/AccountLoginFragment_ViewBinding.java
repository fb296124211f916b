/*
 * Looks up AccountLoginFragment's account field, password field and confirm button by id in the
 * inflated view. Each lookup fails if the view is missing or of another type. unbind nulls those
 * three references and may run only once.
 */
package com.yc.apebusiness.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class AccountLoginFragment_ViewBinding implements Unbinder {
  private AccountLoginFragment target;

  @UiThread
  public AccountLoginFragment_ViewBinding(AccountLoginFragment target, View source) {
    this.target = target;

    target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'mAccountEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'mSureBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLoginFragment target = this.target;
    // Clearing target on the first call is what lets a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any code touching them must run before
    // unbind.
    target.mAccountEt = null;
    target.mPasswordEt = null;
    target.mSureBtn = null;
  }
}
