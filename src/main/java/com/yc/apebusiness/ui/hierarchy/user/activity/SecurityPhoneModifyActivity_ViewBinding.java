/*
 * Connects SecurityPhoneModifyActivity's five annotated view fields to its layout, searching the
 * window's decor view when given only the activity. Each view is required and must match its
 * field's type, otherwise the lookup throws. unbind sets those fields to null and forgets the
 * activity.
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

public class SecurityPhoneModifyActivity_ViewBinding implements Unbinder {
  private SecurityPhoneModifyActivity target;

  @UiThread
  public SecurityPhoneModifyActivity_ViewBinding(SecurityPhoneModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityPhoneModifyActivity_ViewBinding(SecurityPhoneModifyActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mGetCodeTv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'mGetCodeTv'", TextView.class);
    target.mVerificationCodeEt = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'mVerificationCodeEt'", EditText.class);
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'mSureBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityPhoneModifyActivity target = this.target;
    // A second unbind finds target already null and throws, which keeps the fields from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mPhoneEt = null;
    target.mGetCodeTv = null;
    target.mVerificationCodeEt = null;
    target.mSureBtn = null;
  }
}
