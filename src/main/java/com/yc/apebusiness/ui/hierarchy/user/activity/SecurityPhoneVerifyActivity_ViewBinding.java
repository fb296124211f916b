/*
 * Wires the five views of SecurityPhoneVerifyActivity. The constructor looks each view up by ID
 * under a root view and casts it into the matching field. unbind nulls those fields and drops the
 * target.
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

public class SecurityPhoneVerifyActivity_ViewBinding implements Unbinder {
  private SecurityPhoneVerifyActivity target;

  @UiThread
  public SecurityPhoneVerifyActivity_ViewBinding(SecurityPhoneVerifyActivity target) {
    // Uses the activity window's decor view as the root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityPhoneVerifyActivity_ViewBinding(SecurityPhoneVerifyActivity target, View source) {
    this.target = target;

    // Throws if the ID is missing or the view has another type. The quoted field name is used in
    // that error message.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mGetCodeTv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'mGetCodeTv'", TextView.class);
    target.mVerificationCodeEt = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'mVerificationCodeEt'", EditText.class);
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'mSureBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityPhoneVerifyActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mPhoneTv = null;
    target.mGetCodeTv = null;
    target.mVerificationCodeEt = null;
    target.mSureBtn = null;
  }
}
