/*
 * Binds the seven views of the company fragment's layout to its fields and clears them again.
 */
package com.yc.apebusiness.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class AuthorIdentifyCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private AuthorIdentifyCompanyFragment target;

  @UiThread
  public AuthorIdentifyCompanyFragment_ViewBinding(AuthorIdentifyCompanyFragment target,
      View source) {
    // Each lookup below fails if its id is missing from source or the view has the wrong type, and
    // the quoted text names the field in that error.
    this.target = target;

    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", ImageView.class);
    target.mCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'mCompanyNameEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mCoverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'mCoverLayout'", ConstraintLayout.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
    target.mUploadingLayout = Utils.findRequiredViewAsType(source, R.id.uploading_layout, "field 'mUploadingLayout'", FrameLayout.class);
    target.mCompanyShortNameEt = Utils.findRequiredViewAsType(source, R.id.company_short_name_et, "field 'mCompanyShortNameEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorIdentifyCompanyFragment target = this.target;
    // A second call to unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the fragment must not touch them after unbind.
    target.mCoverIv = null;
    target.mCompanyNameEt = null;
    target.mPhoneEt = null;
    target.mCoverLayout = null;
    target.mProgressTv = null;
    target.mUploadingLayout = null;
    target.mCompanyShortNameEt = null;
  }
}
