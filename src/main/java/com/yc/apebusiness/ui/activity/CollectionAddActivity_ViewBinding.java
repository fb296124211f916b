/*
 * Binds the ten views CollectionAddActivity declares with @BindView, looking each id up under a
 * root view and casting it to the field's type, and sets them back to null on unbind.
 */
package com.yc.apebusiness.ui.activity;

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

public class CollectionAddActivity_ViewBinding implements Unbinder {
  private CollectionAddActivity target;

  @UiThread
  public CollectionAddActivity_ViewBinding(CollectionAddActivity target) {
    // With only the activity given, its window's decor view is the root, so any id in the content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionAddActivity_ViewBinding(CollectionAddActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the "field '...'"
    // string names the field in that error.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mCollectionNameEt = Utils.findRequiredViewAsType(source, R.id.collection_name_et, "field 'mCollectionNameEt'", EditText.class);
    target.mCollectionIntroEt = Utils.findRequiredViewAsType(source, R.id.collection_intro_et, "field 'mCollectionIntroEt'", EditText.class);
    target.mCollectionLogoIv = Utils.findRequiredViewAsType(source, R.id.collection_logo_iv, "field 'mCollectionLogoIv'", ImageView.class);
    target.mCoverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'mCoverLayout'", ConstraintLayout.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    target.mCollectionInfoTag = Utils.findRequiredViewAsType(source, R.id.collection_info_tag, "field 'mCollectionInfoTag'", TextView.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
    target.mUploadingLayout = Utils.findRequiredViewAsType(source, R.id.uploading_layout, "field 'mUploadingLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAddActivity target = this.target;
    // Bindings may be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mCollectionNameEt = null;
    target.mCollectionIntroEt = null;
    target.mCollectionLogoIv = null;
    target.mCoverLayout = null;
    target.mSubmitBtn = null;
    target.mCollectionInfoTag = null;
    target.mProgressTv = null;
    target.mUploadingLayout = null;
  }
}
