/*
 * Finds each annotated view of ModifyPhoneActivity by its resource id and assigns it to the
 * matching field with the expected type. ButterKnife's findRequiredViewAsType throws if a view is
 * missing or has the wrong type. unbind later clears the same eleven fields so the views are no
 * longer referenced.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ModifyPhoneActivity target;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mVerificationCodeEt = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'mVerificationCodeEt'", EditText.class);
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'mSureBtn'", Button.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mGetCodeTv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'mGetCodeTv'", TextView.class);
    target.mConfirmCodeTagTv = Utils.findRequiredViewAsType(source, R.id.confirm_code_tag_tv, "field 'mConfirmCodeTagTv'", TextView.class);
    target.mSetNewPhoneTagTv = Utils.findRequiredViewAsType(source, R.id.set_new_phone_tag_tv, "field 'mSetNewPhoneTagTv'", TextView.class);
    target.mEditCodeLayout = Utils.findRequiredViewAsType(source, R.id.edit_code_layout, "field 'mEditCodeLayout'", LinearLayout.class);
    target.mOriginPhoneTv = Utils.findRequiredViewAsType(source, R.id.origin_phone_tv, "field 'mOriginPhoneTv'", TextView.class);
    target.mNewPhoneEt = Utils.findRequiredViewAsType(source, R.id.new_phone_et, "field 'mNewPhoneEt'", EditText.class);
    target.mEditPhoneLayout = Utils.findRequiredViewAsType(source, R.id.edit_phone_layout, "field 'mEditPhoneLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // A second call to unbind fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a later call hits the check above.
    this.target = null;

    // Each field is nulled so the activity no longer holds its views after unbinding.
    target.mBackIv = null;
    target.mVerificationCodeEt = null;
    target.mSureBtn = null;
    target.mPhoneTv = null;
    target.mGetCodeTv = null;
    target.mConfirmCodeTagTv = null;
    target.mSetNewPhoneTagTv = null;
    target.mEditCodeLayout = null;
    target.mOriginPhoneTv = null;
    target.mNewPhoneEt = null;
    target.mEditPhoneLayout = null;
  }
}
