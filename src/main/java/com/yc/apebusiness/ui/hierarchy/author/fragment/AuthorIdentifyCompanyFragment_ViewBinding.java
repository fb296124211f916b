/*
 * Binds the seven views of AuthorIdentifyCompanyFragment and releases them again. The constructor
 * looks up each view by id under source and casts it to the field's type. It stores the fragment
 * so that unbind can null every field it set. Because unbind clears target first, a second call
 * throws.
 */
package com.yc.apebusiness.ui.hierarchy.author.fragment;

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
  private AuthorIdentifyCompanyFragment target;

  @UiThread
  public AuthorIdentifyCompanyFragment_ViewBinding(AuthorIdentifyCompanyFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, fails here instead of
    // leaving a null field.
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", ImageView.class);
    target.mCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'mCompanyNameEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mCoverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'mCoverLayout'", ConstraintLayout.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
    target.mUploadingLayout = Utils.findRequiredViewAsType(source, R.id.uploading_layout, "field 'mUploadingLayout'", FrameLayout.class);
    target.mCompanyShortNameEt = Utils.findRequiredViewAsType(source, R.id.company_short_name_et, "field 'mCompanyShortNameEt'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AuthorIdentifyCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.mCoverIv = null;
    target.mCompanyNameEt = null;
    target.mPhoneEt = null;
    target.mCoverLayout = null;
    target.mProgressTv = null;
    target.mUploadingLayout = null;
    target.mCompanyShortNameEt = null;
  }
}
