/*
 * Connects the publish screen's layout to its activity. The constructor looks up each view by id
 * in a root view, checks it against the field's class and stores it on the activity. Unbind then
 * sets every one of those fields back to null. Lookup and clearing cover the same set of fields,
 * so a field added to one list must be added to the other. The root defaults to the window's decor
 * view, and each binding object can be unbound only once.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import am.widget.multiactiontextview.MultiActionTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class CopyRightPublishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it to tell whether clearing already
   * happened.
   */
  private CopyRightPublishActivity target;

  @UiThread
  public CopyRightPublishActivity_ViewBinding(CopyRightPublishActivity target) {
    // Searching from the decor view finds ids anywhere in the window's layout, not only in the
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyRightPublishActivity_ViewBinding(CopyRightPublishActivity target, View source) {
    // Stores the target first so unbind can later reach the same activity whose fields are filled
    // below.
    this.target = target;

    // Each lookup is required: if an id is missing from source or names a view of another class,
    // it throws instead of leaving the field null, with the quoted field description in the
    // message.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mPublishBtn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'mPublishBtn'", Button.class);
    // The agreement text is bound as the third-party MultiActionTextView class, so the view in the
    // layout must be of that class or a subclass for the check to pass.
    target.mAgreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'mAgreementTv'", MultiActionTextView.class);
    // Most rows come as a pair: a TextView and a LinearLayout with matching id prefixes are bound
    // to separate fields, so the activity holds both the text and the layout.
    target.mCopyRightOwnTv = Utils.findRequiredViewAsType(source, R.id.copy_right_own_tv, "field 'mCopyRightOwnTv'", TextView.class);
    target.mCopyRightOwnLayout = Utils.findRequiredViewAsType(source, R.id.copy_right_own_layout, "field 'mCopyRightOwnLayout'", LinearLayout.class);
    target.mSubtitleEt = Utils.findRequiredViewAsType(source, R.id.subtitle_et, "field 'mSubtitleEt'", EditText.class);
    // The product choice is bound as a RadioGroup rather than a text row; the field receives the
    // group itself, not any single button.
    target.mProductRg = Utils.findRequiredViewAsType(source, R.id.product_rg, "field 'mProductRg'", RadioGroup.class);
    target.mOwnTypeTv = Utils.findRequiredViewAsType(source, R.id.own_type_tv, "field 'mOwnTypeTv'", TextView.class);
    target.mCopyRightOwnTypeLayout = Utils.findRequiredViewAsType(source, R.id.copy_right_own_type_layout, "field 'mCopyRightOwnTypeLayout'", LinearLayout.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mProductTypeTv = Utils.findRequiredViewAsType(source, R.id.product_type_tv, "field 'mProductTypeTv'", TextView.class);
    target.mProductTypeLayout = Utils.findRequiredViewAsType(source, R.id.product_type_layout, "field 'mProductTypeLayout'", LinearLayout.class);
    target.mProductCategoryTv = Utils.findRequiredViewAsType(source, R.id.product_category_tv, "field 'mProductCategoryTv'", TextView.class);
    target.mProductCategoryLayout = Utils.findRequiredViewAsType(source, R.id.product_category_layout, "field 'mProductCategoryLayout'", LinearLayout.class);
    target.mCopyrightDeclareTv = Utils.findRequiredViewAsType(source, R.id.copyright_declare_tv, "field 'mCopyrightDeclareTv'", TextView.class);
    target.mCopyrightDeclareLayout = Utils.findRequiredViewAsType(source, R.id.copyright_declare_layout, "field 'mCopyrightDeclareLayout'", LinearLayout.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", ImageView.class);
    // The cover area and the file area are bound as ConstraintLayout, so their layout tags must
    // use that class rather than LinearLayout like the other rows.
    target.mCoverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'mCoverLayout'", ConstraintLayout.class);
    target.mProductDetailTv = Utils.findRequiredViewAsType(source, R.id.product_detail_tv, "field 'mProductDetailTv'", TextView.class);
    target.mProductDetailLayout = Utils.findRequiredViewAsType(source, R.id.product_detail_layout, "field 'mProductDetailLayout'", LinearLayout.class);
    target.mFirstPubTimeTv = Utils.findRequiredViewAsType(source, R.id.first_pub_time_tv, "field 'mFirstPubTimeTv'", TextView.class);
    target.mFirstPubTimeLayout = Utils.findRequiredViewAsType(source, R.id.first_pub_time_layout, "field 'mFirstPubTimeLayout'", LinearLayout.class);
    target.mAuthorIntroTv = Utils.findRequiredViewAsType(source, R.id.author_intro_tv, "field 'mAuthorIntroTv'", TextView.class);
    target.mAuthorIntroLayout = Utils.findRequiredViewAsType(source, R.id.author_intro_layout, "field 'mAuthorIntroLayout'", LinearLayout.class);
    target.mNationalEt = Utils.findRequiredViewAsType(source, R.id.national_et, "field 'mNationalEt'", EditText.class);
    target.mInstitutionEt = Utils.findRequiredViewAsType(source, R.id.institution_et, "field 'mInstitutionEt'", EditText.class);
    target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'mAddressEt'", EditText.class);
    target.mWeChatEt = Utils.findRequiredViewAsType(source, R.id.we_chat_et, "field 'mWeChatEt'", EditText.class);
    target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'mEmailEt'", EditText.class);
    target.mFileLayout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'mFileLayout'", ConstraintLayout.class);
    // The status view uses the same id as on the product type screen; ids resolve only within
    // source, so the two screens do not clash.
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mProductIntroTv = Utils.findRequiredViewAsType(source, R.id.product_intro_tv, "field 'mProductIntroTv'", TextView.class);
    target.mProductIntroLayout = Utils.findRequiredViewAsType(source, R.id.product_intro_layout, "field 'mProductIntroLayout'", LinearLayout.class);
    target.mProductTv = Utils.findRequiredViewAsType(source, R.id.product_tv, "field 'mProductTv'", TextView.class);
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'mProductLayout'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // Bound to mRecyclerView with a capital V, unlike mRecyclerview on the product type screen,
    // although both layouts use the id recyclerview.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mPartnerEt = Utils.findRequiredViewAsType(source, R.id.partner_et, "field 'mPartnerEt'", EditText.class);
    target.mPartnerLayout = Utils.findRequiredViewAsType(source, R.id.partner_layout, "field 'mPartnerLayout'", LinearLayout.class);
    target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'mRemarkTv'", TextView.class);
    // Lookups run in this fixed order, so if several ids are missing, only the first one in the
    // list is reported.
    target.mRemarkLayout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'mRemarkLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyRightPublishActivity target = this.target;
    // Reading and nulling target before clearing fields makes a second call fail at once instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing drops the activity's references to its views; any code in the activity that reads
    // these fields after unbind sees null.
    target.mBackIv = null;
    target.mPublishBtn = null;
    target.mAgreementTv = null;
    target.mCopyRightOwnTv = null;
    target.mCopyRightOwnLayout = null;
    target.mSubtitleEt = null;
    target.mProductRg = null;
    target.mOwnTypeTv = null;
    target.mCopyRightOwnTypeLayout = null;
    target.mNameEt = null;
    target.mProductTypeTv = null;
    target.mProductTypeLayout = null;
    target.mProductCategoryTv = null;
    target.mProductCategoryLayout = null;
    target.mCopyrightDeclareTv = null;
    target.mCopyrightDeclareLayout = null;
    target.mPhoneEt = null;
    target.mCoverIv = null;
    target.mCoverLayout = null;
    target.mProductDetailTv = null;
    target.mProductDetailLayout = null;
    target.mFirstPubTimeTv = null;
    target.mFirstPubTimeLayout = null;
    target.mAuthorIntroTv = null;
    target.mAuthorIntroLayout = null;
    target.mNationalEt = null;
    target.mInstitutionEt = null;
    target.mAddressEt = null;
    target.mWeChatEt = null;
    target.mEmailEt = null;
    target.mFileLayout = null;
    target.mStatusView = null;
    target.mProductIntroTv = null;
    target.mProductIntroLayout = null;
    target.mProductTv = null;
    target.mProductLayout = null;
    target.mTitleTv = null;
    target.mRecyclerView = null;
    target.mPartnerEt = null;
    target.mPartnerLayout = null;
    target.mRemarkTv = null;
    target.mRemarkLayout = null;
  }
}
