package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

/**
 * Puts the add-collection screen's views into the activity's fields, and clears those fields again
 * on unbind.
 */
public class AuthorCollectionAddActivity_ViewBinding implements Unbinder {
  private AuthorCollectionAddActivity target;

  @UiThread
  public AuthorCollectionAddActivity_ViewBinding(AuthorCollectionAddActivity target) {
    // The window's decor view is the lookup root, so every id below must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorCollectionAddActivity_ViewBinding(AuthorCollectionAddActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type. The quoted
    // field name appears in that error.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mCollectionNameEt = Utils.findRequiredViewAsType(source, R.id.collection_name_et, "field 'mCollectionNameEt'", EditText.class);
    target.mCollectionIntroEt = Utils.findRequiredViewAsType(source, R.id.collection_intro_et, "field 'mCollectionIntroEt'", EditText.class);
    target.mCollectionLogoIv = Utils.findRequiredViewAsType(source, R.id.collection_logo_iv, "field 'mCollectionLogoIv'", ImageView.class);
    target.mCoverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'mCoverLayout'", ConstraintLayout.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
    target.mUploadingLayout = Utils.findRequiredViewAsType(source, R.id.uploading_layout, "field 'mUploadingLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorCollectionAddActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the check above catches a repeated call.
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mCollectionNameEt = null;
    target.mCollectionIntroEt = null;
    target.mCollectionLogoIv = null;
    target.mCoverLayout = null;
    target.mSubmitBtn = null;
    target.mProgressTv = null;
    target.mUploadingLayout = null;
  }
}
