package com.yc.apebusiness.ui.hierarchy.copy_right.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep this one object and release every bound
 * field with a single unbind call.
 */
public class CopyRightPublishProductInfoPublishedFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views. It is non-null from construction until the first
   * unbind, and that null is how a repeated unbind is detected.
   */
  private CopyRightPublishProductInfoPublishedFragment target;

  /**
   * Meant for the UI thread. source must be the root of the view tree inflated for the fragment,
   * because each lookup searches that tree by ID.
   */
  @UiThread
  public CopyRightPublishProductInfoPublishedFragment_ViewBinding(CopyRightPublishProductInfoPublishedFragment target,
      View source) {
    // Stored before any lookup so that unbind can later reach the same fragment.
    this.target = target;

    // Each findRequiredViewAsType call finds the view by ID and casts it to the given class. If
    // the view is missing or has another type, ButterKnife throws with the quoted field
    // description in the message. Binding therefore fails at once instead of leaving a null field
    // behind.
    target.mBaseInfoTag = Utils.findRequiredViewAsType(source, R.id.base_info_tag, "field 'mBaseInfoTag'", TextView.class);
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", ImageView.class);
    target.mCoverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'mCoverLayout'", ConstraintLayout.class);
    target.mCoverChooseLayout = Utils.findRequiredViewAsType(source, R.id.cover_choose_layout, "field 'mCoverChooseLayout'", LinearLayout.class);
    // Both radio buttons and their RadioGroup are bound, so the fragment can read either button's
    // state as well as the group's checked ID.
    target.mNoProductRb = Utils.findRequiredViewAsType(source, R.id.no_product_rb, "field 'mNoProductRb'", RadioButton.class);
    target.mHasProductRb = Utils.findRequiredViewAsType(source, R.id.has_product_rb, "field 'mHasProductRb'", RadioButton.class);
    target.mProductRg = Utils.findRequiredViewAsType(source, R.id.product_rg, "field 'mProductRg'", RadioGroup.class);
    target.mProductTv = Utils.findRequiredViewAsType(source, R.id.product_tv, "field 'mProductTv'", TextView.class);
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'mProductLayout'", LinearLayout.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mProductIntroTv = Utils.findRequiredViewAsType(source, R.id.product_intro_tv, "field 'mProductIntroTv'", TextView.class);
    target.mProductIntroLayout = Utils.findRequiredViewAsType(source, R.id.product_intro_layout, "field 'mProductIntroLayout'", LinearLayout.class);
    target.mProductTypeTv = Utils.findRequiredViewAsType(source, R.id.product_type_tv, "field 'mProductTypeTv'", TextView.class);
    target.mProductTypeLayout = Utils.findRequiredViewAsType(source, R.id.product_type_layout, "field 'mProductTypeLayout'", LinearLayout.class);
    target.mProductCategoryTv = Utils.findRequiredViewAsType(source, R.id.product_category_tv, "field 'mProductCategoryTv'", TextView.class);
    target.mProductCategoryLayout = Utils.findRequiredViewAsType(source, R.id.product_category_layout, "field 'mProductCategoryLayout'", LinearLayout.class);
    target.mCommendEt = Utils.findRequiredViewAsType(source, R.id.commend_et, "field 'mCommendEt'", EditText.class);
    target.mKeywordEt = Utils.findRequiredViewAsType(source, R.id.keyword_et, "field 'mKeywordEt'", EditText.class);
    target.mBaseInfoLayout = Utils.findRequiredViewAsType(source, R.id.base_info_layout, "field 'mBaseInfoLayout'", LinearLayout.class);
    target.mOptionalInfoTag = Utils.findRequiredViewAsType(source, R.id.optional_info_tag, "field 'mOptionalInfoTag'", TextView.class);
    target.mProductDetailTv = Utils.findRequiredViewAsType(source, R.id.product_detail_tv, "field 'mProductDetailTv'", TextView.class);
    target.mProductDetailLayout = Utils.findRequiredViewAsType(source, R.id.product_detail_layout, "field 'mProductDetailLayout'", LinearLayout.class);
    target.mFirstPubTimeTv = Utils.findRequiredViewAsType(source, R.id.first_pub_time_tv, "field 'mFirstPubTimeTv'", TextView.class);
    target.mFirstPubTimeLayout = Utils.findRequiredViewAsType(source, R.id.first_pub_time_layout, "field 'mFirstPubTimeLayout'", LinearLayout.class);
    target.mProductCatalogTv = Utils.findRequiredViewAsType(source, R.id.product_catalog_tv, "field 'mProductCatalogTv'", TextView.class);
    target.mProductExcerptsTv = Utils.findRequiredViewAsType(source, R.id.product_excerpts_tv, "field 'mProductExcerptsTv'", TextView.class);
    target.mCollectionInfoTv = Utils.findRequiredViewAsType(source, R.id.collection_info_tv, "field 'mCollectionInfoTv'", TextView.class);
    target.mSeriesTv = Utils.findRequiredViewAsType(source, R.id.series_tv, "field 'mSeriesTv'", TextView.class);
    target.mNoteTv = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'mNoteTv'", TextView.class);
    target.mStandardBookNumberTv = Utils.findRequiredViewAsType(source, R.id.standard_book_number_tv, "field 'mStandardBookNumberTv'", TextView.class);
    target.mRetrieveDataTv = Utils.findRequiredViewAsType(source, R.id.retrieve_data_tv, "field 'mRetrieveDataTv'", TextView.class);
    target.mOtherNoteTv = Utils.findRequiredViewAsType(source, R.id.other_note_tv, "field 'mOtherNoteTv'", TextView.class);
    // These fields are bound as EditText. If a layout change turns one of them into a plain
    // TextView, binding fails with the type error described above.
    target.mPressEt = Utils.findRequiredViewAsType(source, R.id.press_et, "field 'mPressEt'", EditText.class);
    target.mReleaseEt = Utils.findRequiredViewAsType(source, R.id.release_et, "field 'mReleaseEt'", EditText.class);
    target.mFormatEt = Utils.findRequiredViewAsType(source, R.id.format_et, "field 'mFormatEt'", EditText.class);
    target.mImpressionEt = Utils.findRequiredViewAsType(source, R.id.impression_et, "field 'mImpressionEt'", EditText.class);
    target.mWordsEt = Utils.findRequiredViewAsType(source, R.id.words_et, "field 'mWordsEt'", EditText.class);
    target.mEditionEt = Utils.findRequiredViewAsType(source, R.id.edition_et, "field 'mEditionEt'", EditText.class);
    target.mReprintEt = Utils.findRequiredViewAsType(source, R.id.reprint_et, "field 'mReprintEt'", EditText.class);
    target.mReprintNumberEt = Utils.findRequiredViewAsType(source, R.id.reprint_number_et, "field 'mReprintNumberEt'", EditText.class);
    target.mPriceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'mPriceEt'", EditText.class);
    // The row containers are bound after the text fields. Lookup order does not change the result,
    // since each ID is resolved on its own.
    target.mOptionalInfoLayout = Utils.findRequiredViewAsType(source, R.id.optional_info_layout, "field 'mOptionalInfoLayout'", LinearLayout.class);
    target.mProductCatalogLayout = Utils.findRequiredViewAsType(source, R.id.product_catalog_layout, "field 'mProductCatalogLayout'", LinearLayout.class);
    target.mProductExcerptsLayout = Utils.findRequiredViewAsType(source, R.id.product_excerpts_layout, "field 'mProductExcerptsLayout'", LinearLayout.class);
    target.mCollectionInfoLayout = Utils.findRequiredViewAsType(source, R.id.collection_info_layout, "field 'mCollectionInfoLayout'", LinearLayout.class);
    target.mSeriesLayout = Utils.findRequiredViewAsType(source, R.id.series_layout, "field 'mSeriesLayout'", LinearLayout.class);
    target.mNoteLayout = Utils.findRequiredViewAsType(source, R.id.note_layout, "field 'mNoteLayout'", LinearLayout.class);
    target.mStandardBookNumberLayout = Utils.findRequiredViewAsType(source, R.id.standard_book_number_layout, "field 'mStandardBookNumberLayout'", LinearLayout.class);
    target.mRetrieveDataLayout = Utils.findRequiredViewAsType(source, R.id.retrieve_data_layout, "field 'mRetrieveDataLayout'", LinearLayout.class);
    target.mOtherNoteLayout = Utils.findRequiredViewAsType(source, R.id.other_note_layout, "field 'mOtherNoteLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the member is cleared before the fields are nulled. A
    // second call then sees null and throws IllegalStateException instead of running again.
    CopyRightPublishProductInfoPublishedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of the null assignments does not matter. What matters is that the set of fields
    // matches the set assigned in the constructor.
    target.mBaseInfoTag = null;
    target.mCoverIv = null;
    target.mCoverLayout = null;
    target.mCoverChooseLayout = null;
    target.mNoProductRb = null;
    target.mHasProductRb = null;
    target.mProductRg = null;
    target.mProductTv = null;
    target.mProductLayout = null;
    target.mNameEt = null;
    target.mProductIntroTv = null;
    target.mProductIntroLayout = null;
    target.mProductTypeTv = null;
    target.mProductTypeLayout = null;
    target.mProductCategoryTv = null;
    target.mProductCategoryLayout = null;
    target.mCommendEt = null;
    target.mKeywordEt = null;
    target.mBaseInfoLayout = null;
    target.mOptionalInfoTag = null;
    target.mProductDetailTv = null;
    target.mProductDetailLayout = null;
    target.mFirstPubTimeTv = null;
    target.mFirstPubTimeLayout = null;
    target.mProductCatalogTv = null;
    target.mProductExcerptsTv = null;
    target.mCollectionInfoTv = null;
    target.mSeriesTv = null;
    target.mNoteTv = null;
    target.mStandardBookNumberTv = null;
    target.mRetrieveDataTv = null;
    target.mOtherNoteTv = null;
    target.mPressEt = null;
    target.mReleaseEt = null;
    target.mFormatEt = null;
    target.mImpressionEt = null;
    target.mWordsEt = null;
    target.mEditionEt = null;
    target.mReprintEt = null;
    target.mReprintNumberEt = null;
    target.mPriceEt = null;
    target.mOptionalInfoLayout = null;
    target.mProductCatalogLayout = null;
    target.mProductExcerptsLayout = null;
    target.mCollectionInfoLayout = null;
    target.mSeriesLayout = null;
    target.mNoteLayout = null;
    target.mStandardBookNumberLayout = null;
    target.mRetrieveDataLayout = null;
    target.mOtherNoteLayout = null;
  }
}
