package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

/**
 * Holds no views itself: every lookup result is written straight into the activity. The activity's
 * fields must therefore be at least package-visible for the assignments below to compile, which
 * sharing the activity's package allows.
 */
public class CopyRightInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set before any lookup and reset to null by
   * unbind, where a null value marks the bindings as already cleared.
   */
  private CopyRightInfoDetailActivity target;

  /**
   * Entry point for binding from an activity. It uses the window's decor view as the search root,
   * so every id below must already be somewhere in the content set on the activity's window. The
   * UiThread annotation tells lint that the call belongs on the main thread, where views may be
   * touched.
   */
  @UiThread
  public CopyRightInfoDetailActivity_ViewBinding(CopyRightInfoDetailActivity target) {
    // getDecorView returns the top of the window's view tree, so ids anywhere in the activity's
    // content are reachable through it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the work for both entries. source is the root searched for each id and may be any view
   * that contains them all, not only the decor view. Lookups run top to bottom, and the first id
   * that is missing or of the wrong type throws. The fields assigned before it stay set, and no
   * binding object is returned, so unbind can't be reached for that partial result.
   */
  @UiThread
  public CopyRightInfoDetailActivity_ViewBinding(CopyRightInfoDetailActivity target, View source) {
    // Stored before the lookups so that the binding holds its activity from the start; unbind
    // relies on this value being non-null.
    this.target = target;

    // Each required lookup searches source for the id and casts the result to the given class. If
    // the id is absent it throws an IllegalStateException, and the quoted description, here field
    // 'mBackIv', appears in that message to name the field that failed. The string only feeds
    // error text, so it has to be kept in step by hand when a field is renamed.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    // A value written to mTitleTv by the activity lands in the view found here, since the field
    // and the layout share the same object, not a copy.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // Uses the untyped lookup because the field is declared as a plain View. Nothing is cast, so
    // any kind of view with this id in the layout satisfies it.
    target.mBottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'mBottomDivider'");
    // ConstraintLayout and Barrier both extend View, so the same typed lookup serves them. A
    // mismatch between the field's declared type and the layout's element fails here, not at its
    // first use in the activity.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", ConstraintLayout.class);
    // Last of the five title-bar and layout views; everything after this point is a TextView, 158
    // lookups in all.
    target.mBarrier = Utils.findRequiredViewAsType(source, R.id.barrier, "field 'mBarrier'", Barrier.class);
    // From here the lookups come in pairs, a TagTv view followed by its value view, 23 pairs
    // ending with mPriceTv. A pair added to the layout needs three things: a field in the
    // activity, a lookup here and a clearing line in unbind. Otherwise the field stays null, or it
    // keeps its view after unbind.
    target.mProductNameTagTv = Utils.findRequiredViewAsType(source, R.id.product_name_tag_tv, "field 'mProductNameTagTv'", TextView.class);
    target.mProductNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'mProductNameTv'", TextView.class);
    target.mProductIntroTagTv = Utils.findRequiredViewAsType(source, R.id.product_intro_tag_tv, "field 'mProductIntroTagTv'", TextView.class);
    target.mProductIntroTv = Utils.findRequiredViewAsType(source, R.id.product_intro_tv, "field 'mProductIntroTv'", TextView.class);
    target.mProductCatalogTagTv = Utils.findRequiredViewAsType(source, R.id.product_catalog_tag_tv, "field 'mProductCatalogTagTv'", TextView.class);
    target.mProductCatalogTv = Utils.findRequiredViewAsType(source, R.id.product_catalog_tv, "field 'mProductCatalogTv'", TextView.class);
    // Each lookup is independent of the others, so their order changes nothing except which
    // missing id is reported first when several are absent.
    target.mProductExcerptsTagTv = Utils.findRequiredViewAsType(source, R.id.product_excerpts_tag_tv, "field 'mProductExcerptsTagTv'", TextView.class);
    target.mProductExcerptsTv = Utils.findRequiredViewAsType(source, R.id.product_excerpts_tv, "field 'mProductExcerptsTv'", TextView.class);
    target.mProductTypeTagTv = Utils.findRequiredViewAsType(source, R.id.product_type_tag_tv, "field 'mProductTypeTagTv'", TextView.class);
    target.mProductTypeTv = Utils.findRequiredViewAsType(source, R.id.product_type_tv, "field 'mProductTypeTv'", TextView.class);
    target.mProductKeywordTagTv = Utils.findRequiredViewAsType(source, R.id.product_keyword_tag_tv, "field 'mProductKeywordTagTv'", TextView.class);
    target.mProductKeywordTv = Utils.findRequiredViewAsType(source, R.id.product_keyword_tv, "field 'mProductKeywordTv'", TextView.class);
    target.mProductRecommendTagTv = Utils.findRequiredViewAsType(source, R.id.product_recommend_tag_tv, "field 'mProductRecommendTagTv'", TextView.class);
    target.mProductRecommendTv = Utils.findRequiredViewAsType(source, R.id.product_recommend_tv, "field 'mProductRecommendTv'", TextView.class);
    // R.id constants come from the app's compiled resources. An id removed from every layout
    // breaks compilation here, while an id present only in some other layout compiles but throws
    // at run time.
    target.mPartnerPressTagTv = Utils.findRequiredViewAsType(source, R.id.partner_press_tag_tv, "field 'mPartnerPressTagTv'", TextView.class);
    target.mPartnerPressTv = Utils.findRequiredViewAsType(source, R.id.partner_press_tv, "field 'mPartnerPressTv'", TextView.class);
    target.mCollectionInfoTagTv = Utils.findRequiredViewAsType(source, R.id.collection_info_tag_tv, "field 'mCollectionInfoTagTv'", TextView.class);
    target.mCollectionInfoTv = Utils.findRequiredViewAsType(source, R.id.collection_info_tv, "field 'mCollectionInfoTv'", TextView.class);
    target.mSeriesTagTv = Utils.findRequiredViewAsType(source, R.id.series_tag_tv, "field 'mSeriesTagTv'", TextView.class);
    target.mSeriesTv = Utils.findRequiredViewAsType(source, R.id.series_tv, "field 'mSeriesTv'", TextView.class);
    target.mNoteTagTv = Utils.findRequiredViewAsType(source, R.id.note_tag_tv, "field 'mNoteTagTv'", TextView.class);
    target.mNoteTv = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'mNoteTv'", TextView.class);
    // A view hidden with visibility GONE is still found by id, so rows the activity hides still
    // have to exist in the layout for binding to succeed.
    target.mStandardBookTagTv = Utils.findRequiredViewAsType(source, R.id.standard_book_tag_tv, "field 'mStandardBookTagTv'", TextView.class);
    target.mStandardBookTv = Utils.findRequiredViewAsType(source, R.id.standard_book_tv, "field 'mStandardBookTv'", TextView.class);
    target.mRetrieveDataTagTv = Utils.findRequiredViewAsType(source, R.id.retrieve_data_tag_tv, "field 'mRetrieveDataTagTv'", TextView.class);
    target.mRetrieveDataTv = Utils.findRequiredViewAsType(source, R.id.retrieve_data_tv, "field 'mRetrieveDataTv'", TextView.class);
    target.mOtherNoteTagTv = Utils.findRequiredViewAsType(source, R.id.other_note_tag_tv, "field 'mOtherNoteTagTv'", TextView.class);
    target.mOtherNoteTv = Utils.findRequiredViewAsType(source, R.id.other_note_tv, "field 'mOtherNoteTv'", TextView.class);
    // Ninth pair of the 23; counting two lookups per pair, the product section spans 46 lookups
    // from mProductNameTagTv to mPriceTv.
    target.mPressTagTv = Utils.findRequiredViewAsType(source, R.id.press_tag_tv, "field 'mPressTagTv'", TextView.class);
    target.mPressTv = Utils.findRequiredViewAsType(source, R.id.press_tv, "field 'mPressTv'", TextView.class);
    target.mIssueTagTv = Utils.findRequiredViewAsType(source, R.id.issue_tag_tv, "field 'mIssueTagTv'", TextView.class);
    target.mIssueTv = Utils.findRequiredViewAsType(source, R.id.issue_tv, "field 'mIssueTv'", TextView.class);
    target.mFormatTagTv = Utils.findRequiredViewAsType(source, R.id.format_tag_tv, "field 'mFormatTagTv'", TextView.class);
    target.mFormatTv = Utils.findRequiredViewAsType(source, R.id.format_tv, "field 'mFormatTv'", TextView.class);
    target.mImpressionTagTv = Utils.findRequiredViewAsType(source, R.id.impression_tag_tv, "field 'mImpressionTagTv'", TextView.class);
    target.mImpressionTv = Utils.findRequiredViewAsType(source, R.id.impression_tv, "field 'mImpressionTv'", TextView.class);
    // The activity is free to change the text of both views in a pair; binding only fixes which
    // view each field points at.
    target.mWordsTagTv = Utils.findRequiredViewAsType(source, R.id.words_tag_tv, "field 'mWordsTagTv'", TextView.class);
    target.mWordsTv = Utils.findRequiredViewAsType(source, R.id.words_tv, "field 'mWordsTv'", TextView.class);
    target.mEditionTagTv = Utils.findRequiredViewAsType(source, R.id.edition_tag_tv, "field 'mEditionTagTv'", TextView.class);
    target.mEditionTv = Utils.findRequiredViewAsType(source, R.id.edition_tv, "field 'mEditionTv'", TextView.class);
    target.mReprintTagTv = Utils.findRequiredViewAsType(source, R.id.reprint_tag_tv, "field 'mReprintTagTv'", TextView.class);
    target.mReprintTv = Utils.findRequiredViewAsType(source, R.id.reprint_tv, "field 'mReprintTv'", TextView.class);
    target.mReprintNumberTagTv = Utils.findRequiredViewAsType(source, R.id.reprint_number_tag_tv, "field 'mReprintNumberTagTv'", TextView.class);
    target.mReprintNumberTv = Utils.findRequiredViewAsType(source, R.id.reprint_number_tv, "field 'mReprintNumberTv'", TextView.class);
    // Last pair of the product section; the next lookups switch to the seven-view group shape.
    target.mPriceTagTv = Utils.findRequiredViewAsType(source, R.id.price_tag_tv, "field 'mPriceTagTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    // Each group from here on has seven text views: one heading TagTv with no value partner, then
    // owner, begin-time and end-time tag/value pairs. 16 groups of 7 give 112 lookups, which
    // together with the 5 title-bar views and 46 paired views make the 163 fields that unbind
    // clears.
    target.mSignatureTagTv = Utils.findRequiredViewAsType(source, R.id.signature_tag_tv, "field 'mSignatureTagTv'", TextView.class);
    // Within every group the order is heading, owner, begin time, end time. A new group can copy
    // one block, provided the prefix of every id and field name changes together.
    target.mSignatureOwnerTagTv = Utils.findRequiredViewAsType(source, R.id.signature_owner_tag_tv, "field 'mSignatureOwnerTagTv'", TextView.class);
    target.mSignatureOwnerTv = Utils.findRequiredViewAsType(source, R.id.signature_owner_tv, "field 'mSignatureOwnerTv'", TextView.class);
    // The begin-time pair of this group; each time pair is bound the same way as an owner pair, as
    // a plain TextView with no formatting applied here.
    target.mSignatureBeginTimeTagTv = Utils.findRequiredViewAsType(source, R.id.signature_begin_time_tag_tv, "field 'mSignatureBeginTimeTagTv'", TextView.class);
    target.mSignatureBeginTimeTv = Utils.findRequiredViewAsType(source, R.id.signature_begin_time_tv, "field 'mSignatureBeginTimeTv'", TextView.class);
    // Closes the first group, with 7 of the 112 group lookups done.
    target.mSignatureEndTimeTagTv = Utils.findRequiredViewAsType(source, R.id.signature_end_time_tag_tv, "field 'mSignatureEndTimeTagTv'", TextView.class);
    target.mSignatureEndTimeTv = Utils.findRequiredViewAsType(source, R.id.signature_end_time_tv, "field 'mSignatureEndTimeTv'", TextView.class);
    // Second of the 16 groups, the same shape as the block above, with ids sharing the modify_
    // prefix.
    target.mModifyTagTv = Utils.findRequiredViewAsType(source, R.id.modify_tag_tv, "field 'mModifyTagTv'", TextView.class);
    target.mModifyOwnerTagTv = Utils.findRequiredViewAsType(source, R.id.modify_owner_tag_tv, "field 'mModifyOwnerTagTv'", TextView.class);
    target.mModifyOwnerTv = Utils.findRequiredViewAsType(source, R.id.modify_owner_tv, "field 'mModifyOwnerTv'", TextView.class);
    target.mModifyBeginTimeTagTv = Utils.findRequiredViewAsType(source, R.id.modify_begin_time_tag_tv, "field 'mModifyBeginTimeTagTv'", TextView.class);
    target.mModifyBeginTimeTv = Utils.findRequiredViewAsType(source, R.id.modify_begin_time_tv, "field 'mModifyBeginTimeTv'", TextView.class);
    target.mModifyEndTimeTagTv = Utils.findRequiredViewAsType(source, R.id.modify_end_time_tag_tv, "field 'mModifyEndTimeTagTv'", TextView.class);
    target.mModifyEndTimeTv = Utils.findRequiredViewAsType(source, R.id.modify_end_time_tv, "field 'mModifyEndTimeTv'", TextView.class);
    // Third group, protected_ ids; a typo in any one of its seven ids stops the whole binding, not
    // just this group.
    target.mProtectedTagTv = Utils.findRequiredViewAsType(source, R.id.protected_tag_tv, "field 'mProtectedTagTv'", TextView.class);
    target.mProtectedOwnerTagTv = Utils.findRequiredViewAsType(source, R.id.protected_owner_tag_tv, "field 'mProtectedOwnerTagTv'", TextView.class);
    target.mProtectedOwnerTv = Utils.findRequiredViewAsType(source, R.id.protected_owner_tv, "field 'mProtectedOwnerTv'", TextView.class);
    target.mProtectedBeginTimeTagTv = Utils.findRequiredViewAsType(source, R.id.protected_begin_time_tag_tv, "field 'mProtectedBeginTimeTagTv'", TextView.class);
    target.mProtectedBeginTimeTv = Utils.findRequiredViewAsType(source, R.id.protected_begin_time_tv, "field 'mProtectedBeginTimeTv'", TextView.class);
    target.mProtectedEndTimeTagTv = Utils.findRequiredViewAsType(source, R.id.protected_end_time_tag_tv, "field 'mProtectedEndTimeTagTv'", TextView.class);
    target.mProtectedEndTimeTv = Utils.findRequiredViewAsType(source, R.id.protected_end_time_tv, "field 'mProtectedEndTimeTv'", TextView.class);
    // Fourth group, copy_ ids.
    target.mCopyTagTv = Utils.findRequiredViewAsType(source, R.id.copy_tag_tv, "field 'mCopyTagTv'", TextView.class);
    target.mCopyOwnerTagTv = Utils.findRequiredViewAsType(source, R.id.copy_owner_tag_tv, "field 'mCopyOwnerTagTv'", TextView.class);
    target.mCopyOwnerTv = Utils.findRequiredViewAsType(source, R.id.copy_owner_tv, "field 'mCopyOwnerTv'", TextView.class);
    target.mCopyBeginTimeTagTv = Utils.findRequiredViewAsType(source, R.id.copy_begin_time_tag_tv, "field 'mCopyBeginTimeTagTv'", TextView.class);
    target.mCopyBeginTimeTv = Utils.findRequiredViewAsType(source, R.id.copy_begin_time_tv, "field 'mCopyBeginTimeTv'", TextView.class);
    target.mCopyEndTimeTagTv = Utils.findRequiredViewAsType(source, R.id.copy_end_time_tag_tv, "field 'mCopyEndTimeTagTv'", TextView.class);
    target.mCopyEndTimeTv = Utils.findRequiredViewAsType(source, R.id.copy_end_time_tv, "field 'mCopyEndTimeTv'", TextView.class);
    // Fifth group, distribution_ ids. Groups don't depend on each other, so one can be removed as
    // a block if its seven fields in the activity and its seven lines in unbind go with it.
    target.mDistributionTagTv = Utils.findRequiredViewAsType(source, R.id.distribution_tag_tv, "field 'mDistributionTagTv'", TextView.class);
    target.mDistributionOwnerTagTv = Utils.findRequiredViewAsType(source, R.id.distribution_owner_tag_tv, "field 'mDistributionOwnerTagTv'", TextView.class);
    target.mDistributionOwnerTv = Utils.findRequiredViewAsType(source, R.id.distribution_owner_tv, "field 'mDistributionOwnerTv'", TextView.class);
    target.mDistributionBeginTimeTagTv = Utils.findRequiredViewAsType(source, R.id.distribution_begin_time_tag_tv, "field 'mDistributionBeginTimeTagTv'", TextView.class);
    target.mDistributionBeginTimeTv = Utils.findRequiredViewAsType(source, R.id.distribution_begin_time_tv, "field 'mDistributionBeginTimeTv'", TextView.class);
    target.mDistributionEndTimeTagTv = Utils.findRequiredViewAsType(source, R.id.distribution_end_time_tag_tv, "field 'mDistributionEndTimeTagTv'", TextView.class);
    target.mDistributionEndTimeTv = Utils.findRequiredViewAsType(source, R.id.distribution_end_time_tv, "field 'mDistributionEndTimeTv'", TextView.class);
    // Sixth group, hire_ ids.
    target.mHireTagTv = Utils.findRequiredViewAsType(source, R.id.hire_tag_tv, "field 'mHireTagTv'", TextView.class);
    target.mHireOwnerTagTv = Utils.findRequiredViewAsType(source, R.id.hire_owner_tag_tv, "field 'mHireOwnerTagTv'", TextView.class);
    target.mHireOwnerTv = Utils.findRequiredViewAsType(source, R.id.hire_owner_tv, "field 'mHireOwnerTv'", TextView.class);
    target.mHireBeginTimeTagTv = Utils.findRequiredViewAsType(source, R.id.hire_begin_time_tag_tv, "field 'mHireBeginTimeTagTv'", TextView.class);
    target.mHireBeginTimeTv = Utils.findRequiredViewAsType(source, R.id.hire_begin_time_tv, "field 'mHireBeginTimeTv'", TextView.class);
    target.mHireEndTimeTagTv = Utils.findRequiredViewAsType(source, R.id.hire_end_time_tag_tv, "field 'mHireEndTimeTagTv'", TextView.class);
    target.mHireEndTimeTv = Utils.findRequiredViewAsType(source, R.id.hire_end_time_tv, "field 'mHireEndTimeTv'", TextView.class);
    // Seventh group, display_ ids.
    target.mDisplayTagTv = Utils.findRequiredViewAsType(source, R.id.display_tag_tv, "field 'mDisplayTagTv'", TextView.class);
    target.mDisplayOwnerTagTv = Utils.findRequiredViewAsType(source, R.id.display_owner_tag_tv, "field 'mDisplayOwnerTagTv'", TextView.class);
    target.mDisplayOwnerTv = Utils.findRequiredViewAsType(source, R.id.display_owner_tv, "field 'mDisplayOwnerTv'", TextView.class);
    target.mDisplayBeginTimeTagTv = Utils.findRequiredViewAsType(source, R.id.display_begin_time_tag_tv, "field 'mDisplayBeginTimeTagTv'", TextView.class);
    target.mDisplayBeginTimeTv = Utils.findRequiredViewAsType(source, R.id.display_begin_time_tv, "field 'mDisplayBeginTimeTv'", TextView.class);
    target.mDisplayEndTimeTagTv = Utils.findRequiredViewAsType(source, R.id.display_end_time_tag_tv, "field 'mDisplayEndTimeTagTv'", TextView.class);
    target.mDisplayEndTimeTv = Utils.findRequiredViewAsType(source, R.id.display_end_time_tv, "field 'mDisplayEndTimeTv'", TextView.class);
    // Eighth group, performer_ ids; after it, 56 of the 112 group lookups are done.
    target.mPerformerTagTv = Utils.findRequiredViewAsType(source, R.id.performer_tag_tv, "field 'mPerformerTagTv'", TextView.class);
    target.mPerformerOwnerTagTv = Utils.findRequiredViewAsType(source, R.id.performer_owner_tag_tv, "field 'mPerformerOwnerTagTv'", TextView.class);
    target.mPerformerOwnerTv = Utils.findRequiredViewAsType(source, R.id.performer_owner_tv, "field 'mPerformerOwnerTv'", TextView.class);
    target.mPerformerBeginTimeTagTv = Utils.findRequiredViewAsType(source, R.id.performer_begin_time_tag_tv, "field 'mPerformerBeginTimeTagTv'", TextView.class);
    target.mPerformerBeginTimeTv = Utils.findRequiredViewAsType(source, R.id.performer_begin_time_tv, "field 'mPerformerBeginTimeTv'", TextView.class);
    target.mPerformerEndTimeTagTv = Utils.findRequiredViewAsType(source, R.id.performer_end_time_tag_tv, "field 'mPerformerEndTimeTagTv'", TextView.class);
    target.mPerformerEndTimeTv = Utils.findRequiredViewAsType(source, R.id.performer_end_time_tv, "field 'mPerformerEndTimeTv'", TextView.class);
    // Ninth group, screening_ ids.
    target.mScreeningTagTv = Utils.findRequiredViewAsType(source, R.id.screening_tag_tv, "field 'mScreeningTagTv'", TextView.class);
    target.mScreeningOwnerTagTv = Utils.findRequiredViewAsType(source, R.id.screening_owner_tag_tv, "field 'mScreeningOwnerTagTv'", TextView.class);
    target.mScreeningOwnerTv = Utils.findRequiredViewAsType(source, R.id.screening_owner_tv, "field 'mScreeningOwnerTv'", TextView.class);
    target.mScreeningBeginTimeTagTv = Utils.findRequiredViewAsType(source, R.id.screening_begin_time_tag_tv, "field 'mScreeningBeginTimeTagTv'", TextView.class);
    target.mScreeningBeginTimeTv = Utils.findRequiredViewAsType(source, R.id.screening_begin_time_tv, "field 'mScreeningBeginTimeTv'", TextView.class);
    target.mScreeningEndTimeTagTv = Utils.findRequiredViewAsType(source, R.id.screening_end_time_tag_tv, "field 'mScreeningEndTimeTagTv'", TextView.class);
    target.mScreeningEndTimeTv = Utils.findRequiredViewAsType(source, R.id.screening_end_time_tv, "field 'mScreeningEndTimeTv'", TextView.class);
    // Tenth group, broadcast_ ids.
    target.mBroadcastTagTv = Utils.findRequiredViewAsType(source, R.id.broadcast_tag_tv, "field 'mBroadcastTagTv'", TextView.class);
    target.mBroadcastOwnerTagTv = Utils.findRequiredViewAsType(source, R.id.broadcast_owner_tag_tv, "field 'mBroadcastOwnerTagTv'", TextView.class);
    target.mBroadcastOwnerTv = Utils.findRequiredViewAsType(source, R.id.broadcast_owner_tv, "field 'mBroadcastOwnerTv'", TextView.class);
    target.mBroadcastBeginTimeTagTv = Utils.findRequiredViewAsType(source, R.id.broadcast_begin_time_tag_tv, "field 'mBroadcastBeginTimeTagTv'", TextView.class);
    target.mBroadcastBeginTimeTv = Utils.findRequiredViewAsType(source, R.id.broadcast_begin_time_tv, "field 'mBroadcastBeginTimeTv'", TextView.class);
    target.mBroadcastEndTimeTagTv = Utils.findRequiredViewAsType(source, R.id.broadcast_end_time_tag_tv, "field 'mBroadcastEndTimeTagTv'", TextView.class);
    target.mBroadcastEndTimeTv = Utils.findRequiredViewAsType(source, R.id.broadcast_end_time_tv, "field 'mBroadcastEndTimeTv'", TextView.class);
    // Eleventh group, network_ ids.
    target.mNetworkTagTv = Utils.findRequiredViewAsType(source, R.id.network_tag_tv, "field 'mNetworkTagTv'", TextView.class);
    target.mNetworkOwnerTagTv = Utils.findRequiredViewAsType(source, R.id.network_owner_tag_tv, "field 'mNetworkOwnerTagTv'", TextView.class);
    target.mNetworkOwnerTv = Utils.findRequiredViewAsType(source, R.id.network_owner_tv, "field 'mNetworkOwnerTv'", TextView.class);
    target.mNetworkBeginTimeTagTv = Utils.findRequiredViewAsType(source, R.id.network_begin_time_tag_tv, "field 'mNetworkBeginTimeTagTv'", TextView.class);
    target.mNetworkBeginTimeTv = Utils.findRequiredViewAsType(source, R.id.network_begin_time_tv, "field 'mNetworkBeginTimeTv'", TextView.class);
    target.mNetworkEndTimeTagTv = Utils.findRequiredViewAsType(source, R.id.network_end_time_tag_tv, "field 'mNetworkEndTimeTagTv'", TextView.class);
    target.mNetworkEndTimeTv = Utils.findRequiredViewAsType(source, R.id.network_end_time_tv, "field 'mNetworkEndTimeTv'", TextView.class);
    // Twelfth group, filming_ ids.
    target.mFilmingTagTv = Utils.findRequiredViewAsType(source, R.id.filming_tag_tv, "field 'mFilmingTagTv'", TextView.class);
    target.mFilmingOwnerTagTv = Utils.findRequiredViewAsType(source, R.id.filming_owner_tag_tv, "field 'mFilmingOwnerTagTv'", TextView.class);
    target.mFilmingOwnerTv = Utils.findRequiredViewAsType(source, R.id.filming_owner_tv, "field 'mFilmingOwnerTv'", TextView.class);
    target.mFilmingBeginTimeTagTv = Utils.findRequiredViewAsType(source, R.id.filming_begin_time_tag_tv, "field 'mFilmingBeginTimeTagTv'", TextView.class);
    target.mFilmingBeginTimeTv = Utils.findRequiredViewAsType(source, R.id.filming_begin_time_tv, "field 'mFilmingBeginTimeTv'", TextView.class);
    target.mFilmingEndTimeTagTv = Utils.findRequiredViewAsType(source, R.id.filming_end_time_tag_tv, "field 'mFilmingEndTimeTagTv'", TextView.class);
    target.mFilmingEndTimeTv = Utils.findRequiredViewAsType(source, R.id.filming_end_time_tv, "field 'mFilmingEndTimeTv'", TextView.class);
    // Thirteenth group, adaptation_ ids.
    target.mAdaptationTagTv = Utils.findRequiredViewAsType(source, R.id.adaptation_tag_tv, "field 'mAdaptationTagTv'", TextView.class);
    target.mAdaptationOwnerTagTv = Utils.findRequiredViewAsType(source, R.id.adaptation_owner_tag_tv, "field 'mAdaptationOwnerTagTv'", TextView.class);
    target.mAdaptationOwnerTv = Utils.findRequiredViewAsType(source, R.id.adaptation_owner_tv, "field 'mAdaptationOwnerTv'", TextView.class);
    target.mAdaptationBeginTimeTagTv = Utils.findRequiredViewAsType(source, R.id.adaptation_begin_time_tag_tv, "field 'mAdaptationBeginTimeTagTv'", TextView.class);
    target.mAdaptationBeginTimeTv = Utils.findRequiredViewAsType(source, R.id.adaptation_begin_time_tv, "field 'mAdaptationBeginTimeTv'", TextView.class);
    target.mAdaptationEndTimeTagTv = Utils.findRequiredViewAsType(source, R.id.adaptation_end_time_tag_tv, "field 'mAdaptationEndTimeTagTv'", TextView.class);
    target.mAdaptationEndTimeTv = Utils.findRequiredViewAsType(source, R.id.adaptation_end_time_tv, "field 'mAdaptationEndTimeTv'", TextView.class);
    // Fourteenth group, translate_ ids.
    target.mTranslateTagTv = Utils.findRequiredViewAsType(source, R.id.translate_tag_tv, "field 'mTranslateTagTv'", TextView.class);
    target.mTranslateOwnerTagTv = Utils.findRequiredViewAsType(source, R.id.translate_owner_tag_tv, "field 'mTranslateOwnerTagTv'", TextView.class);
    target.mTranslateOwnerTv = Utils.findRequiredViewAsType(source, R.id.translate_owner_tv, "field 'mTranslateOwnerTv'", TextView.class);
    target.mTranslateBeginTimeTagTv = Utils.findRequiredViewAsType(source, R.id.translate_begin_time_tag_tv, "field 'mTranslateBeginTimeTagTv'", TextView.class);
    target.mTranslateBeginTimeTv = Utils.findRequiredViewAsType(source, R.id.translate_begin_time_tv, "field 'mTranslateBeginTimeTv'", TextView.class);
    target.mTranslateEndTimeTagTv = Utils.findRequiredViewAsType(source, R.id.translate_end_time_tag_tv, "field 'mTranslateEndTimeTagTv'", TextView.class);
    target.mTranslateEndTimeTv = Utils.findRequiredViewAsType(source, R.id.translate_end_time_tv, "field 'mTranslateEndTimeTv'", TextView.class);
    // Fifteenth group, compilation_ ids.
    target.mCompilationTagTv = Utils.findRequiredViewAsType(source, R.id.compilation_tag_tv, "field 'mCompilationTagTv'", TextView.class);
    target.mCompilationOwnerTagTv = Utils.findRequiredViewAsType(source, R.id.compilation_owner_tag_tv, "field 'mCompilationOwnerTagTv'", TextView.class);
    target.mCompilationOwnerTv = Utils.findRequiredViewAsType(source, R.id.compilation_owner_tv, "field 'mCompilationOwnerTv'", TextView.class);
    target.mCompilationBeginTimeTagTv = Utils.findRequiredViewAsType(source, R.id.compilation_begin_time_tag_tv, "field 'mCompilationBeginTimeTagTv'", TextView.class);
    target.mCompilationBeginTimeTv = Utils.findRequiredViewAsType(source, R.id.compilation_begin_time_tv, "field 'mCompilationBeginTimeTv'", TextView.class);
    target.mCompilationEndTimeTagTv = Utils.findRequiredViewAsType(source, R.id.compilation_end_time_tag_tv, "field 'mCompilationEndTimeTagTv'", TextView.class);
    target.mCompilationEndTimeTv = Utils.findRequiredViewAsType(source, R.id.compilation_end_time_tv, "field 'mCompilationEndTimeTv'", TextView.class);
    // Sixteenth and last group, other_ ids. These differ from other_note_tag_tv and other_note_tv
    // bound earlier, so both sets must exist in the layout as separate ids.
    target.mOtherTagTv = Utils.findRequiredViewAsType(source, R.id.other_tag_tv, "field 'mOtherTagTv'", TextView.class);
    target.mOtherOwnerTagTv = Utils.findRequiredViewAsType(source, R.id.other_owner_tag_tv, "field 'mOtherOwnerTagTv'", TextView.class);
    target.mOtherOwnerTv = Utils.findRequiredViewAsType(source, R.id.other_owner_tv, "field 'mOtherOwnerTv'", TextView.class);
    target.mOtherBeginTimeTagTv = Utils.findRequiredViewAsType(source, R.id.other_begin_time_tag_tv, "field 'mOtherBeginTimeTagTv'", TextView.class);
    target.mOtherBeginTimeTv = Utils.findRequiredViewAsType(source, R.id.other_begin_time_tv, "field 'mOtherBeginTimeTv'", TextView.class);
    target.mOtherEndTimeTagTv = Utils.findRequiredViewAsType(source, R.id.other_end_time_tag_tv, "field 'mOtherEndTimeTagTv'", TextView.class);
    // Last assignment. When the constructor returns, every field listed holds a non-null view,
    // because each required lookup throws instead of returning null; the activity can rely on that
    // until unbind.
    target.mOtherEndTimeTv = Utils.findRequiredViewAsType(source, R.id.other_end_time_tv, "field 'mOtherEndTimeTv'", TextView.class);
  }

  /**
   * Releases the bindings once per binding object. A subclass that overrides it must call this
   * version, as CallSuper marks, or the fields and the activity reference stay held.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first while the local still reaches the
    // activity for the clearing below.
    CopyRightInfoDetailActivity target = this.target;
    // A second call finds the field already null and throws, so unbinding twice surfaces at once
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once this reference is gone, the binding object no longer keeps the activity reachable, even
    // if something still holds the Unbinder.
    this.target = null;

    // Fields are set back to null in the order they were bound. After this, any activity code that
    // runs later and reads these fields gets null and has to allow for it.
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mBottomDivider = null;
    target.mTitleLayout = null;
    target.mBarrier = null;
    // The 46 product-section fields come next. This list must match the constructor's assignments
    // one for one, since a field missed here keeps its view for as long as the activity lives.
    target.mProductNameTagTv = null;
    target.mProductNameTv = null;
    target.mProductIntroTagTv = null;
    target.mProductIntroTv = null;
    target.mProductCatalogTagTv = null;
    target.mProductCatalogTv = null;
    target.mProductExcerptsTagTv = null;
    target.mProductExcerptsTv = null;
    target.mProductTypeTagTv = null;
    target.mProductTypeTv = null;
    target.mProductKeywordTagTv = null;
    target.mProductKeywordTv = null;
    target.mProductRecommendTagTv = null;
    target.mProductRecommendTv = null;
    target.mPartnerPressTagTv = null;
    target.mPartnerPressTv = null;
    target.mCollectionInfoTagTv = null;
    target.mCollectionInfoTv = null;
    target.mSeriesTagTv = null;
    target.mSeriesTv = null;
    target.mNoteTagTv = null;
    target.mNoteTv = null;
    target.mStandardBookTagTv = null;
    target.mStandardBookTv = null;
    target.mRetrieveDataTagTv = null;
    target.mRetrieveDataTv = null;
    target.mOtherNoteTagTv = null;
    target.mOtherNoteTv = null;
    target.mPressTagTv = null;
    target.mPressTv = null;
    target.mIssueTagTv = null;
    target.mIssueTv = null;
    target.mFormatTagTv = null;
    target.mFormatTv = null;
    target.mImpressionTagTv = null;
    target.mImpressionTv = null;
    target.mWordsTagTv = null;
    target.mWordsTv = null;
    target.mEditionTagTv = null;
    target.mEditionTv = null;
    target.mReprintTagTv = null;
    target.mReprintTv = null;
    target.mReprintNumberTagTv = null;
    target.mReprintNumberTv = null;
    target.mPriceTagTv = null;
    target.mPriceTv = null;
    // Then the 16 groups of seven, 112 lines, starting with the signature heading.
    target.mSignatureTagTv = null;
    target.mSignatureOwnerTagTv = null;
    target.mSignatureOwnerTv = null;
    target.mSignatureBeginTimeTagTv = null;
    target.mSignatureBeginTimeTv = null;
    target.mSignatureEndTimeTagTv = null;
    target.mSignatureEndTimeTv = null;
    target.mModifyTagTv = null;
    target.mModifyOwnerTagTv = null;
    target.mModifyOwnerTv = null;
    target.mModifyBeginTimeTagTv = null;
    target.mModifyBeginTimeTv = null;
    target.mModifyEndTimeTagTv = null;
    target.mModifyEndTimeTv = null;
    // Third group's seven fields; a group removed from the constructor must also be removed here,
    // or this code refers to a field that no longer exists and fails to compile.
    target.mProtectedTagTv = null;
    target.mProtectedOwnerTagTv = null;
    target.mProtectedOwnerTv = null;
    target.mProtectedBeginTimeTagTv = null;
    target.mProtectedBeginTimeTv = null;
    target.mProtectedEndTimeTagTv = null;
    target.mProtectedEndTimeTv = null;
    target.mCopyTagTv = null;
    target.mCopyOwnerTagTv = null;
    target.mCopyOwnerTv = null;
    target.mCopyBeginTimeTagTv = null;
    target.mCopyBeginTimeTv = null;
    target.mCopyEndTimeTagTv = null;
    target.mCopyEndTimeTv = null;
    // Fifth group, distribution, cleared in the same heading, owner, begin, end order it was bound
    // in.
    target.mDistributionTagTv = null;
    target.mDistributionOwnerTagTv = null;
    target.mDistributionOwnerTv = null;
    target.mDistributionBeginTimeTagTv = null;
    target.mDistributionBeginTimeTv = null;
    target.mDistributionEndTimeTagTv = null;
    target.mDistributionEndTimeTv = null;
    target.mHireTagTv = null;
    target.mHireOwnerTagTv = null;
    target.mHireOwnerTv = null;
    target.mHireBeginTimeTagTv = null;
    target.mHireBeginTimeTv = null;
    target.mHireEndTimeTagTv = null;
    target.mHireEndTimeTv = null;
    target.mDisplayTagTv = null;
    target.mDisplayOwnerTagTv = null;
    target.mDisplayOwnerTv = null;
    target.mDisplayBeginTimeTagTv = null;
    target.mDisplayBeginTimeTv = null;
    target.mDisplayEndTimeTagTv = null;
    target.mDisplayEndTimeTv = null;
    target.mPerformerTagTv = null;
    target.mPerformerOwnerTagTv = null;
    target.mPerformerOwnerTv = null;
    target.mPerformerBeginTimeTagTv = null;
    target.mPerformerBeginTimeTv = null;
    target.mPerformerEndTimeTagTv = null;
    target.mPerformerEndTimeTv = null;
    // Ninth group, screening; from here seven groups remain to clear.
    target.mScreeningTagTv = null;
    target.mScreeningOwnerTagTv = null;
    target.mScreeningOwnerTv = null;
    target.mScreeningBeginTimeTagTv = null;
    target.mScreeningBeginTimeTv = null;
    target.mScreeningEndTimeTagTv = null;
    target.mScreeningEndTimeTv = null;
    target.mBroadcastTagTv = null;
    target.mBroadcastOwnerTagTv = null;
    target.mBroadcastOwnerTv = null;
    target.mBroadcastBeginTimeTagTv = null;
    target.mBroadcastBeginTimeTv = null;
    target.mBroadcastEndTimeTagTv = null;
    target.mBroadcastEndTimeTv = null;
    // Eleventh group, network.
    target.mNetworkTagTv = null;
    target.mNetworkOwnerTagTv = null;
    target.mNetworkOwnerTv = null;
    target.mNetworkBeginTimeTagTv = null;
    target.mNetworkBeginTimeTv = null;
    target.mNetworkEndTimeTagTv = null;
    target.mNetworkEndTimeTv = null;
    target.mFilmingTagTv = null;
    target.mFilmingOwnerTagTv = null;
    target.mFilmingOwnerTv = null;
    target.mFilmingBeginTimeTagTv = null;
    target.mFilmingBeginTimeTv = null;
    target.mFilmingEndTimeTagTv = null;
    target.mFilmingEndTimeTv = null;
    target.mAdaptationTagTv = null;
    target.mAdaptationOwnerTagTv = null;
    target.mAdaptationOwnerTv = null;
    target.mAdaptationBeginTimeTagTv = null;
    target.mAdaptationBeginTimeTv = null;
    target.mAdaptationEndTimeTagTv = null;
    target.mAdaptationEndTimeTv = null;
    // Fourteenth group, translate.
    target.mTranslateTagTv = null;
    target.mTranslateOwnerTagTv = null;
    target.mTranslateOwnerTv = null;
    target.mTranslateBeginTimeTagTv = null;
    target.mTranslateBeginTimeTv = null;
    target.mTranslateEndTimeTagTv = null;
    target.mTranslateEndTimeTv = null;
    target.mCompilationTagTv = null;
    target.mCompilationOwnerTagTv = null;
    target.mCompilationOwnerTv = null;
    target.mCompilationBeginTimeTagTv = null;
    target.mCompilationBeginTimeTv = null;
    target.mCompilationEndTimeTagTv = null;
    target.mCompilationEndTimeTv = null;
    // Sixteenth and last group, other_, matching the final block of lookups in the constructor.
    target.mOtherTagTv = null;
    target.mOtherOwnerTagTv = null;
    target.mOtherOwnerTv = null;
    target.mOtherBeginTimeTagTv = null;
    target.mOtherBeginTimeTv = null;
    target.mOtherEndTimeTagTv = null;
    // The 163rd and final clear. Only the references are dropped; the views themselves, their text
    // and their visibility are not changed by unbind.
    target.mOtherEndTimeTv = null;
  }
}
