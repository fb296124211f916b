/*
 * Binds the six views of the password-change screen to ModifyPasswordActivity fields and clears
 * them again. The constructor finds each view by resource id under a root view and assigns it to
 * the field. unbind nulls those fields and works only once: a second call finds the stored target
 * null and throws.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name goes into that error message.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mCurrentPasswordEt = Utils.findRequiredViewAsType(source, R.id.current_password_et, "field 'mCurrentPasswordEt'", EditText.class);
    target.mNewPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'mNewPasswordEt'", EditText.class);
    target.mSureNewPasswordEt = Utils.findRequiredViewAsType(source, R.id.sure_new_password_et, "field 'mSureNewPasswordEt'", EditText.class);
    target.mPswVisibilityIv = Utils.findRequiredViewAsType(source, R.id.psw_visibility_iv, "field 'mPswVisibilityIv'", ImageView.class);
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'mSureBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later unbind call fails at the null check
    // above instead of clearing a second time.
    this.target = null;

    target.mBackIv = null;
    target.mCurrentPasswordEt = null;
    target.mNewPasswordEt = null;
    target.mSureNewPasswordEt = null;
    target.mPswVisibilityIv = null;
    target.mSureBtn = null;
  }
}
