/*
 * Connects the views of a product publishing form to fields on a ProductPublishActivity, and
 * releases them again. Construction searches a root view for each resource id, checks the view's
 * class, and stores the view on the activity. unbind nulls the activity reference and then each
 * field that was set. Several ids also appear in the detail screen's binding, but each lookup is
 * confined to its own source tree, so the shared names do not clash.
 */
package com.yc.apebusiness.ui.hierarchy.product.activity;

import am.widget.multiactiontextview.MultiActionTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MarqueeTextView;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.SortableNinePhotoLayout;

public class ProductPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set while the binding is live and nulled by unbind, so a null value means the views were
   * already released.
   */
  private ProductPublishActivity target;

  @UiThread
  public ProductPublishActivity_ViewBinding(ProductPublishActivity target) {
    // Uses the decor view, so the lookups cover the entire window; the activity's layout has to be
    // in place before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductPublishActivity_ViewBinding(ProductPublishActivity target, View source) {
    // Kept so unbind can later clear the same activity's fields.
    this.target = target;

    // Any id missing from source, or bound to a view of another class, makes
    // findRequiredViewAsType throw IllegalStateException with the quoted field name. Fields after
    // the failing lookup are left unset.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    // In this layout title_tv only has to be a TextView, while the detail binding demands a
    // MarqueeTextView for the same id; each check applies only to its own layout.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'mOkBtn'", Button.class);
    // The agreement view must be a MultiActionTextView from the am.widget library, or the class
    // check throws.
    target.mAgreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'mAgreementTv'", MultiActionTextView.class);
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'mTitleEt'", EditText.class);
    target.mSubtitleEt = Utils.findRequiredViewAsType(source, R.id.subtitle_et, "field 'mSubtitleEt'", EditText.class);
    target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
    target.mCategoryChooseLayout = Utils.findRequiredViewAsType(source, R.id.category_choose_layout, "field 'mCategoryChooseLayout'", LinearLayout.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mAreaTv'", TextView.class);
    target.mAreaChooseLayout = Utils.findRequiredViewAsType(source, R.id.area_choose_layout, "field 'mAreaChooseLayout'", LinearLayout.class);
    target.mPriceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'mPriceEt'", EditText.class);
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", ImageView.class);
    target.mCoverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'mCoverLayout'", ConstraintLayout.class);
    target.mProductIntroTv = Utils.findRequiredViewAsType(source, R.id.product_intro_tv, "field 'mProductIntroTv'", TextView.class);
    target.mProductIntroLayout = Utils.findRequiredViewAsType(source, R.id.product_intro_layout, "field 'mProductIntroLayout'", LinearLayout.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mUploadTypeTagTv = Utils.findRequiredViewAsType(source, R.id.upload_type_tag_tv, "field 'mUploadTypeTagTv'", TextView.class);
    target.mUploadTypeTagIv = Utils.findRequiredViewAsType(source, R.id.upload_type_tag_iv, "field 'mUploadTypeTagIv'", ImageView.class);
    // The upload name view must be the custom MarqueeTextView; the sample upload name view further
    // down has the same requirement.
    target.mUploadNameTv = Utils.findRequiredViewAsType(source, R.id.upload_name_tv, "field 'mUploadNameTv'", MarqueeTextView.class);
    target.mUploadLayout = Utils.findRequiredViewAsType(source, R.id.upload_layout, "field 'mUploadLayout'", ConstraintLayout.class);
    target.mResourceCancelIv = Utils.findRequiredViewAsType(source, R.id.resource_cancel_iv, "field 'mResourceCancelIv'", ImageView.class);
    target.mArticleLengthEt = Utils.findRequiredViewAsType(source, R.id.article_length_et, "field 'mArticleLengthEt'", EditText.class);
    target.mArticleLengthLayout = Utils.findRequiredViewAsType(source, R.id.article_length_layout, "field 'mArticleLengthLayout'", LinearLayout.class);
    // Bound without a type check, so any View under bottom_divider is accepted.
    target.mBottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'mBottomDivider'");
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", ConstraintLayout.class);
    target.mProductInfoTag = Utils.findRequiredViewAsType(source, R.id.product_info_tag, "field 'mProductInfoTag'", TextView.class);
    target.mCoverChooseLayout = Utils.findRequiredViewAsType(source, R.id.cover_choose_layout, "field 'mCoverChooseLayout'", LinearLayout.class);
    // The photo area must be a SortableNinePhotoLayout, so swapping it for another container in
    // the layout breaks binding here.
    target.mPhotoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'mPhotoLayout'", SortableNinePhotoLayout.class);
    target.mProductInfoLayout = Utils.findRequiredViewAsType(source, R.id.product_info_layout, "field 'mProductInfoLayout'", LinearLayout.class);
    // Although named as a tag, this view must be a LinearLayout, because that is the class passed
    // to the lookup.
    target.mProductDataTag = Utils.findRequiredViewAsType(source, R.id.product_data_tag, "field 'mProductDataTag'", LinearLayout.class);
    target.mTypeChooseLayout = Utils.findRequiredViewAsType(source, R.id.type_choose_layout, "field 'mTypeChooseLayout'", LinearLayout.class);
    target.mSampleResourceCancelIv = Utils.findRequiredViewAsType(source, R.id.sample_resource_cancel_iv, "field 'mSampleResourceCancelIv'", ImageView.class);
    target.mSampleUploadTypeTagIv = Utils.findRequiredViewAsType(source, R.id.sample_upload_type_tag_iv, "field 'mSampleUploadTypeTagIv'", ImageView.class);
    target.mSampleUploadNameTv = Utils.findRequiredViewAsType(source, R.id.sample_upload_name_tv, "field 'mSampleUploadNameTv'", MarqueeTextView.class);
    target.mSampleUploadLayout = Utils.findRequiredViewAsType(source, R.id.sample_upload_layout, "field 'mSampleUploadLayout'", ConstraintLayout.class);
    target.mArticleSampleContentLayout = Utils.findRequiredViewAsType(source, R.id.article_sample_content_layout, "field 'mArticleSampleContentLayout'", LinearLayout.class);
    target.mProductDateLayout = Utils.findRequiredViewAsType(source, R.id.product_date_layout, "field 'mProductDateLayout'", LinearLayout.class);
    // Must be a plain ScrollView; a NestedScrollView is not a ScrollView subclass, so it would
    // fail the class check.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
  }

  /**
   * Overrides of unbind must call this method so that these fields are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Read into a local first, because the field itself is nulled just below and the view fields
    // are cleared through this copy.
    ProductPublishActivity target = this.target;
    // Guards against a second unbind; the first call has already left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the activity before touching its fields.
    this.target = null;

    // From here each view field on the activity is set to null, so reading one after unbind gives
    // null.
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mOkBtn = null;
    target.mAgreementTv = null;
    target.mTitleEt = null;
    target.mSubtitleEt = null;
    target.mCategoryTv = null;
    target.mCategoryChooseLayout = null;
    target.mAreaTv = null;
    target.mAreaChooseLayout = null;
    target.mPriceEt = null;
    target.mCoverIv = null;
    target.mCoverLayout = null;
    target.mProductIntroTv = null;
    target.mProductIntroLayout = null;
    target.mTypeTv = null;
    target.mStatusView = null;
    target.mUploadTypeTagTv = null;
    target.mUploadTypeTagIv = null;
    target.mUploadNameTv = null;
    target.mUploadLayout = null;
    target.mResourceCancelIv = null;
    target.mArticleLengthEt = null;
    target.mArticleLengthLayout = null;
    target.mBottomDivider = null;
    target.mTitleLayout = null;
    target.mProductInfoTag = null;
    target.mCoverChooseLayout = null;
    target.mPhotoLayout = null;
    target.mProductInfoLayout = null;
    target.mProductDataTag = null;
    target.mTypeChooseLayout = null;
    target.mSampleResourceCancelIv = null;
    target.mSampleUploadTypeTagIv = null;
    target.mSampleUploadNameTv = null;
    target.mSampleUploadLayout = null;
    target.mArticleSampleContentLayout = null;
    target.mProductDateLayout = null;
    target.mScrollView = null;
  }
}
