/*
 * Looks up twenty-four view fields of the publish screen in a layout and assigns them directly
 * onto the activity, then clears them again on request. The one-argument constructor uses the
 * activity window's decor view as the root, and the two-argument one accepts any root view; both
 * end in the same lookups. Every lookup is required, so a missing id or a view of another type
 * stops binding with an exception instead of leaving a null field. After unbind the binding holds
 * no target, and a second unbind is rejected.
 */
package com.yc.apebusiness.ui.activity;

import am.widget.multiactiontextview.MultiActionTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

/**
 * Writes to the activity's fields directly, so those fields cannot be private and must keep the
 * names and types used below.
 */
public class ProductPublishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private ProductPublishActivity target;

  @UiThread
  public ProductPublishActivity_ViewBinding(ProductPublishActivity target) {
    // The decor view is the window's root, so these lookups succeed only once the activity's
    // content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductPublishActivity_ViewBinding(ProductPublishActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException with a message naming the field, such as 'field mAgreementTv',
    // when agreement_tv is absent from source or is not a MultiActionTextView; each line below
    // behaves the same way for its own id and type.
    target.mAgreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'mAgreementTv'", MultiActionTextView.class);
    target.mProductTypeContainer = Utils.findRequiredViewAsType(source, R.id.product_type_container, "field 'mProductTypeContainer'", FrameLayout.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'mOkBtn'", Button.class);
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'mTitleEt'", EditText.class);
    target.mSubTitleEt = Utils.findRequiredViewAsType(source, R.id.subtitle_et, "field 'mSubTitleEt'", EditText.class);
    target.mCategoryChooseLayout = Utils.findRequiredViewAsType(source, R.id.category_choose_layout, "field 'mCategoryChooseLayout'", LinearLayout.class);
    target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
    target.mCollectionChooseLayout = Utils.findRequiredViewAsType(source, R.id.collection_choose_layout, "field 'mCollectionChooseLayout'", LinearLayout.class);
    target.mCollectionTv = Utils.findRequiredViewAsType(source, R.id.collection_tv, "field 'mCollectionTv'", TextView.class);
    target.mAreaChooseLayout = Utils.findRequiredViewAsType(source, R.id.area_choose_layout, "field 'mAreaChooseLayout'", LinearLayout.class);
    target.mPriceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'mPriceEt'", EditText.class);
    target.mCoverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'mCoverLayout'", ConstraintLayout.class);
    target.mProductIntroEt = Utils.findRequiredViewAsType(source, R.id.product_intro_et, "field 'mProductIntroEt'", EditText.class);
    target.mTypeChooseLayout = Utils.findRequiredViewAsType(source, R.id.type_choose_layout, "field 'mTypeChooseLayout'", LinearLayout.class);
    target.mProductDateLayout = Utils.findRequiredViewAsType(source, R.id.product_date_layout, "field 'mProductDateLayout'", LinearLayout.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mAreaTv'", TextView.class);
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", ImageView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
    target.mUploadingLayout = Utils.findRequiredViewAsType(source, R.id.uploading_layout, "field 'mUploadingLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPublishActivity target = this.target;
    // A null target means unbind already ran, so a double unbind fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above rejects any later call.
    this.target = null;

    // Dropping every view reference lets the views be collected even if the activity object
    // outlives its window; activity code that touches these fields afterwards sees null.
    target.mAgreementTv = null;
    target.mProductTypeContainer = null;
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mOkBtn = null;
    target.mTitleEt = null;
    target.mSubTitleEt = null;
    target.mCategoryChooseLayout = null;
    target.mCategoryTv = null;
    target.mCollectionChooseLayout = null;
    target.mCollectionTv = null;
    target.mAreaChooseLayout = null;
    target.mPriceEt = null;
    target.mCoverLayout = null;
    target.mProductIntroEt = null;
    target.mTypeChooseLayout = null;
    target.mProductDateLayout = null;
    target.mAreaTv = null;
    target.mCoverIv = null;
    target.mTypeTv = null;
    target.mScrollView = null;
    target.mStatusView = null;
    target.mProgressTv = null;
    target.mUploadingLayout = null;
  }
}
