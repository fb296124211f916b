package com.yc.apebusiness.ui.hierarchy.copy_right.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class CopyRightPublishAuthorInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null in unbind.
   */
  private CopyRightPublishAuthorInfoFragment target;

  @UiThread
  public CopyRightPublishAuthorInfoFragment_ViewBinding(
      CopyRightPublishAuthorInfoFragment target, View source) {
    this.target = target;

    target.mAuthorNameEt = Utils.findRequiredViewAsType(source, R.id.author_name_et, "field 'mAuthorNameEt'", EditText.class);
    target.mAuthorIntroTv = Utils.findRequiredViewAsType(source, R.id.author_intro_tv, "field 'mAuthorIntroTv'", TextView.class);
    target.mAuthorIntroLayout = Utils.findRequiredViewAsType(source, R.id.author_intro_layout, "field 'mAuthorIntroLayout'", LinearLayout.class);
    target.mNationalEt = Utils.findRequiredViewAsType(source, R.id.national_et, "field 'mNationalEt'", EditText.class);
    target.mInstitutionEt = Utils.findRequiredViewAsType(source, R.id.institution_et, "field 'mInstitutionEt'", EditText.class);
    target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'mAddressEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mWeChatEt = Utils.findRequiredViewAsType(source, R.id.we_chat_et, "field 'mWeChatEt'", EditText.class);
    target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'mEmailEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyRightPublishAuthorInfoFragment target = this.target;
    // Guards against a second unbind, which would otherwise silently repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthorNameEt = null;
    target.mAuthorIntroTv = null;
    target.mAuthorIntroLayout = null;
    target.mNationalEt = null;
    target.mInstitutionEt = null;
    target.mAddressEt = null;
    target.mPhoneEt = null;
    target.mWeChatEt = null;
    target.mEmailEt = null;
  }
}
