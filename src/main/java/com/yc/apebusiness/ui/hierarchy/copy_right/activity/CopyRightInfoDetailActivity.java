package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightDetail;
import com.yc.apebusiness.utils.TimeUtil;

/**
 * Screen class with no state of its own beyond the injected views; the record is read once from
 * the Intent and never stored in a field.
 */
public class CopyRightInfoDetailActivity extends BaseActivity {

    /**
     * Every field below is filled by ButterKnife from the view id in its annotation, so each id
     * must exist in the layout returned by getLayoutId. Views ending in TagTv are label views;
     * this class never sets their text and at most changes their visibility, so their wording
     * comes from the layout.
     */
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_layout)
    ConstraintLayout mTitleLayout;
    /**
     * Product name, intro, catalogue, excerpt, type and keyword rows are filled for every record
     * that reaches initView, whatever its isPublish flag.
     */
    @BindView(R.id.product_name_tag_tv)
    TextView mProductNameTagTv;
    @BindView(R.id.product_name_tv)
    TextView mProductNameTv;
    @BindView(R.id.product_intro_tag_tv)
    TextView mProductIntroTagTv;
    @BindView(R.id.product_intro_tv)
    TextView mProductIntroTv;
    @BindView(R.id.product_catalog_tag_tv)
    TextView mProductCatalogTagTv;
    @BindView(R.id.product_catalog_tv)
    TextView mProductCatalogTv;
    @BindView(R.id.product_excerpts_tag_tv)
    TextView mProductExcerptsTagTv;
    @BindView(R.id.product_excerpts_tv)
    TextView mProductExcerptsTv;
    @BindView(R.id.product_type_tag_tv)
    TextView mProductTypeTagTv;
    @BindView(R.id.product_type_tv)
    TextView mProductTypeTv;
    @BindView(R.id.product_keyword_tag_tv)
    TextView mProductKeywordTagTv;
    @BindView(R.id.product_keyword_tv)
    TextView mProductKeywordTv;
    @BindView(R.id.barrier)
    Barrier mBarrier;
    /**
     * Collection info down to price: these rows are filled only when isPublish is true. Otherwise
     * both label and value are set to GONE.
     */
    @BindView(R.id.collection_info_tag_tv)
    TextView mCollectionInfoTagTv;
    @BindView(R.id.collection_info_tv)
    TextView mCollectionInfoTv;
    @BindView(R.id.series_tag_tv)
    TextView mSeriesTagTv;
    @BindView(R.id.series_tv)
    TextView mSeriesTv;
    @BindView(R.id.note_tag_tv)
    TextView mNoteTagTv;
    @BindView(R.id.note_tv)
    TextView mNoteTv;
    @BindView(R.id.standard_book_tag_tv)
    TextView mStandardBookTagTv;
    @BindView(R.id.standard_book_tv)
    TextView mStandardBookTv;
    @BindView(R.id.retrieve_data_tag_tv)
    TextView mRetrieveDataTagTv;
    @BindView(R.id.retrieve_data_tv)
    TextView mRetrieveDataTv;
    @BindView(R.id.other_note_tag_tv)
    TextView mOtherNoteTagTv;
    @BindView(R.id.other_note_tv)
    TextView mOtherNoteTv;
    @BindView(R.id.press_tag_tv)
    TextView mPressTagTv;
    @BindView(R.id.press_tv)
    TextView mPressTv;
    @BindView(R.id.issue_tag_tv)
    TextView mIssueTagTv;
    @BindView(R.id.issue_tv)
    TextView mIssueTv;
    @BindView(R.id.format_tag_tv)
    TextView mFormatTagTv;
    @BindView(R.id.format_tv)
    TextView mFormatTv;
    @BindView(R.id.impression_tag_tv)
    TextView mImpressionTagTv;
    @BindView(R.id.impression_tv)
    TextView mImpressionTv;
    @BindView(R.id.words_tag_tv)
    TextView mWordsTagTv;
    @BindView(R.id.words_tv)
    TextView mWordsTv;
    @BindView(R.id.edition_tag_tv)
    TextView mEditionTagTv;
    @BindView(R.id.edition_tv)
    TextView mEditionTv;
    @BindView(R.id.reprint_tag_tv)
    TextView mReprintTagTv;
    @BindView(R.id.reprint_tv)
    TextView mReprintTv;
    @BindView(R.id.reprint_number_tag_tv)
    TextView mReprintNumberTagTv;
    @BindView(R.id.reprint_number_tv)
    TextView mReprintNumberTv;
    @BindView(R.id.price_tag_tv)
    TextView mPriceTagTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    /**
     * Partner press is the reverse case: it is hidden for published records and filled only when
     * isPublish is false.
     */
    @BindView(R.id.partner_press_tag_tv)
    TextView mPartnerPressTagTv;
    @BindView(R.id.partner_press_tv)
    TextView mPartnerPressTv;
    /**
     * Start of the rights sections. Each one has a heading label, then owner, begin-time and
     * end-time rows, and the same shape repeats down to the other-rights section. Only the value
     * views are written in initView; headings and row labels keep their layout text.
     */
    @BindView(R.id.signature_tag_tv)
    TextView mSignatureTagTv;
    @BindView(R.id.signature_owner_tag_tv)
    TextView mSignatureOwnerTagTv;
    @BindView(R.id.signature_owner_tv)
    TextView mSignatureOwnerTv;
    @BindView(R.id.signature_begin_time_tag_tv)
    TextView mSignatureBeginTimeTagTv;
    @BindView(R.id.signature_begin_time_tv)
    TextView mSignatureBeginTimeTv;
    @BindView(R.id.signature_end_time_tag_tv)
    TextView mSignatureEndTimeTagTv;
    @BindView(R.id.signature_end_time_tv)
    TextView mSignatureEndTimeTv;
    /**
     * The modify section is filled from the bean's revision_* getters, not from anything named
     * modify, so keep that pairing when editing either side.
     */
    @BindView(R.id.modify_tag_tv)
    TextView mModifyTagTv;
    @BindView(R.id.modify_owner_tag_tv)
    TextView mModifyOwnerTagTv;
    @BindView(R.id.modify_owner_tv)
    TextView mModifyOwnerTv;
    @BindView(R.id.modify_begin_time_tag_tv)
    TextView mModifyBeginTimeTagTv;
    @BindView(R.id.modify_begin_time_tv)
    TextView mModifyBeginTimeTv;
    @BindView(R.id.modify_end_time_tag_tv)
    TextView mModifyEndTimeTagTv;
    @BindView(R.id.modify_end_time_tv)
    TextView mModifyEndTimeTv;
    @BindView(R.id.protected_tag_tv)
    TextView mProtectedTagTv;
    @BindView(R.id.protected_owner_tag_tv)
    TextView mProtectedOwnerTagTv;
    @BindView(R.id.protected_owner_tv)
    TextView mProtectedOwnerTv;
    @BindView(R.id.protected_begin_time_tag_tv)
    TextView mProtectedBeginTimeTagTv;
    @BindView(R.id.protected_begin_time_tv)
    TextView mProtectedBeginTimeTv;
    @BindView(R.id.protected_end_time_tag_tv)
    TextView mProtectedEndTimeTagTv;
    @BindView(R.id.protected_end_time_tv)
    TextView mProtectedEndTimeTv;
    @BindView(R.id.copy_tag_tv)
    TextView mCopyTagTv;
    @BindView(R.id.copy_owner_tag_tv)
    TextView mCopyOwnerTagTv;
    @BindView(R.id.copy_owner_tv)
    TextView mCopyOwnerTv;
    @BindView(R.id.copy_begin_time_tag_tv)
    TextView mCopyBeginTimeTagTv;
    @BindView(R.id.copy_begin_time_tv)
    TextView mCopyBeginTimeTv;
    @BindView(R.id.copy_end_time_tag_tv)
    TextView mCopyEndTimeTagTv;
    @BindView(R.id.copy_end_time_tv)
    TextView mCopyEndTimeTv;
    /**
     * The distribution section reads the publish_* user and time getters of the nested publish
     * bean.
     */
    @BindView(R.id.distribution_tag_tv)
    TextView mDistributionTagTv;
    @BindView(R.id.distribution_owner_tag_tv)
    TextView mDistributionOwnerTagTv;
    @BindView(R.id.distribution_owner_tv)
    TextView mDistributionOwnerTv;
    @BindView(R.id.distribution_begin_time_tag_tv)
    TextView mDistributionBeginTimeTagTv;
    @BindView(R.id.distribution_begin_time_tv)
    TextView mDistributionBeginTimeTv;
    @BindView(R.id.distribution_end_time_tag_tv)
    TextView mDistributionEndTimeTagTv;
    @BindView(R.id.distribution_end_time_tv)
    TextView mDistributionEndTimeTv;
    @BindView(R.id.hire_tag_tv)
    TextView mHireTagTv;
    @BindView(R.id.hire_owner_tag_tv)
    TextView mHireOwnerTagTv;
    @BindView(R.id.hire_owner_tv)
    TextView mHireOwnerTv;
    @BindView(R.id.hire_begin_time_tag_tv)
    TextView mHireBeginTimeTagTv;
    @BindView(R.id.hire_begin_time_tv)
    TextView mHireBeginTimeTv;
    @BindView(R.id.hire_end_time_tag_tv)
    TextView mHireEndTimeTagTv;
    @BindView(R.id.hire_end_time_tv)
    TextView mHireEndTimeTv;
    /**
     * The display section is filled from the show_* getters and the performer section from the
     * perform_* getters.
     */
    @BindView(R.id.display_tag_tv)
    TextView mDisplayTagTv;
    @BindView(R.id.display_owner_tag_tv)
    TextView mDisplayOwnerTagTv;
    @BindView(R.id.display_owner_tv)
    TextView mDisplayOwnerTv;
    @BindView(R.id.display_begin_time_tag_tv)
    TextView mDisplayBeginTimeTagTv;
    @BindView(R.id.display_begin_time_tv)
    TextView mDisplayBeginTimeTv;
    @BindView(R.id.display_end_time_tag_tv)
    TextView mDisplayEndTimeTagTv;
    @BindView(R.id.display_end_time_tv)
    TextView mDisplayEndTimeTv;
    @BindView(R.id.performer_tag_tv)
    TextView mPerformerTagTv;
    @BindView(R.id.performer_owner_tag_tv)
    TextView mPerformerOwnerTagTv;
    @BindView(R.id.performer_owner_tv)
    TextView mPerformerOwnerTv;
    @BindView(R.id.performer_begin_time_tag_tv)
    TextView mPerformerBeginTimeTagTv;
    @BindView(R.id.performer_begin_time_tv)
    TextView mPerformerBeginTimeTv;
    @BindView(R.id.performer_end_time_tag_tv)
    TextView mPerformerEndTimeTagTv;
    @BindView(R.id.performer_end_time_tv)
    TextView mPerformerEndTimeTv;
    /**
     * The screening section takes its values from the project_* getters.
     */
    @BindView(R.id.screening_tag_tv)
    TextView mScreeningTagTv;
    @BindView(R.id.screening_owner_tag_tv)
    TextView mScreeningOwnerTagTv;
    @BindView(R.id.screening_owner_tv)
    TextView mScreeningOwnerTv;
    @BindView(R.id.screening_begin_time_tag_tv)
    TextView mScreeningBeginTimeTagTv;
    @BindView(R.id.screening_begin_time_tv)
    TextView mScreeningBeginTimeTv;
    @BindView(R.id.screening_end_time_tag_tv)
    TextView mScreeningEndTimeTagTv;
    @BindView(R.id.screening_end_time_tv)
    TextView mScreeningEndTimeTv;
    @BindView(R.id.broadcast_tag_tv)
    TextView mBroadcastTagTv;
    @BindView(R.id.broadcast_owner_tag_tv)
    TextView mBroadcastOwnerTagTv;
    @BindView(R.id.broadcast_owner_tv)
    TextView mBroadcastOwnerTv;
    @BindView(R.id.broadcast_begin_time_tag_tv)
    TextView mBroadcastBeginTimeTagTv;
    @BindView(R.id.broadcast_begin_time_tv)
    TextView mBroadcastBeginTimeTv;
    @BindView(R.id.broadcast_end_time_tag_tv)
    TextView mBroadcastEndTimeTagTv;
    @BindView(R.id.broadcast_end_time_tv)
    TextView mBroadcastEndTimeTv;
    @BindView(R.id.network_tag_tv)
    TextView mNetworkTagTv;
    @BindView(R.id.network_owner_tag_tv)
    TextView mNetworkOwnerTagTv;
    @BindView(R.id.network_owner_tv)
    TextView mNetworkOwnerTv;
    @BindView(R.id.network_begin_time_tag_tv)
    TextView mNetworkBeginTimeTagTv;
    @BindView(R.id.network_begin_time_tv)
    TextView mNetworkBeginTimeTv;
    @BindView(R.id.network_end_time_tag_tv)
    TextView mNetworkEndTimeTagTv;
    @BindView(R.id.network_end_time_tv)
    TextView mNetworkEndTimeTv;
    /**
     * The filming section takes its values from the produce_* getters, and the adaptation section
     * below from adapt_*.
     */
    @BindView(R.id.filming_tag_tv)
    TextView mFilmingTagTv;
    @BindView(R.id.filming_owner_tag_tv)
    TextView mFilmingOwnerTagTv;
    @BindView(R.id.filming_owner_tv)
    TextView mFilmingOwnerTv;
    @BindView(R.id.filming_begin_time_tag_tv)
    TextView mFilmingBeginTimeTagTv;
    @BindView(R.id.filming_begin_time_tv)
    TextView mFilmingBeginTimeTv;
    @BindView(R.id.filming_end_time_tag_tv)
    TextView mFilmingEndTimeTagTv;
    @BindView(R.id.filming_end_time_tv)
    TextView mFilmingEndTimeTv;
    @BindView(R.id.adaptation_tag_tv)
    TextView mAdaptationTagTv;
    @BindView(R.id.adaptation_owner_tag_tv)
    TextView mAdaptationOwnerTagTv;
    @BindView(R.id.adaptation_owner_tv)
    TextView mAdaptationOwnerTv;
    @BindView(R.id.adaptation_begin_time_tag_tv)
    TextView mAdaptationBeginTimeTagTv;
    @BindView(R.id.adaptation_begin_time_tv)
    TextView mAdaptationBeginTimeTv;
    @BindView(R.id.adaptation_end_time_tag_tv)
    TextView mAdaptationEndTimeTagTv;
    @BindView(R.id.adaptation_end_time_tv)
    TextView mAdaptationEndTimeTv;
    @BindView(R.id.translate_tag_tv)
    TextView mTranslateTagTv;
    @BindView(R.id.translate_owner_tag_tv)
    TextView mTranslateOwnerTagTv;
    @BindView(R.id.translate_owner_tv)
    TextView mTranslateOwnerTv;
    @BindView(R.id.translate_begin_time_tag_tv)
    TextView mTranslateBeginTimeTagTv;
    @BindView(R.id.translate_begin_time_tv)
    TextView mTranslateBeginTimeTv;
    @BindView(R.id.translate_end_time_tag_tv)
    TextView mTranslateEndTimeTagTv;
    @BindView(R.id.translate_end_time_tv)
    TextView mTranslateEndTimeTv;
    @BindView(R.id.compilation_tag_tv)
    TextView mCompilationTagTv;
    @BindView(R.id.compilation_owner_tag_tv)
    TextView mCompilationOwnerTagTv;
    @BindView(R.id.compilation_owner_tv)
    TextView mCompilationOwnerTv;
    @BindView(R.id.compilation_begin_time_tag_tv)
    TextView mCompilationBeginTimeTagTv;
    @BindView(R.id.compilation_begin_time_tv)
    TextView mCompilationBeginTimeTv;
    @BindView(R.id.compilation_end_time_tag_tv)
    TextView mCompilationEndTimeTagTv;
    @BindView(R.id.compilation_end_time_tv)
    TextView mCompilationEndTimeTv;
    @BindView(R.id.other_tag_tv)
    TextView mOtherTagTv;
    @BindView(R.id.other_owner_tag_tv)
    TextView mOtherOwnerTagTv;
    @BindView(R.id.other_owner_tv)
    TextView mOtherOwnerTv;
    @BindView(R.id.other_begin_time_tag_tv)
    TextView mOtherBeginTimeTagTv;
    @BindView(R.id.other_begin_time_tv)
    TextView mOtherBeginTimeTv;
    @BindView(R.id.other_end_time_tag_tv)
    TextView mOtherEndTimeTagTv;
    @BindView(R.id.other_end_time_tv)
    TextView mOtherEndTimeTv;
    /**
     * The recommendation row is set from the outer bean, next to the name and intro, so it is
     * filled even when the nested publish bean is null.
     */
    @BindView(R.id.product_recommend_tag_tv)
    TextView mProductRecommendTagTv;
    @BindView(R.id.product_recommend_tv)
    TextView mProductRecommendTv;
    @BindView(R.id.bottom_divider)
    View mBottomDivider;


    /**
     * Launch helper. The record travels inside the Intent instead of being fetched again, so
     * DataBean has to be Parcelable: the receiving side reads it with getParcelableExtra. The
     * extra key here must stay identical to the one read in initView.
     */
    public static void toActivity(Context context, CopyRightDetail.DataBean data) {
        Intent detail = new Intent(context, CopyRightInfoDetailActivity.class);
        detail.putExtra("bean", data);
        context.startActivity(detail);
    }

    /**
     * Calls super.onCreate first so the base class can finish its setup, then switches the status
     * bar to light mode through StatusBarUtil.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getParcelableExtra returns null when the "bean" extra is absent, for example if the
        // screen is started without toActivity. In that case the whole block is skipped and every
        // row keeps the text it has in the layout.
        CopyRightDetail.DataBean bean = getIntent().getParcelableExtra("bean");
        if (bean != null) {
            // These five values are passed straight to setText with no placeholder. A null from
            // the bean therefore shows an empty row rather than 无, unlike the fields further down.
            mProductNameTv.setText(bean.getProduct_name());
            mProductIntroTv.setText(bean.getProduct_intro());
            mProductTypeTv.setText(bean.getProduct_type_name());
            mProductKeywordTv.setText(bean.getProduct_key_word());
            mProductRecommendTv.setText(bean.getProduct_recommend());
            // The remaining rows all come from this nested object. If it is null, neither
            // visibility branch runs, so the publication rows stay visible with their layout text
            // and every rights section is left unfilled.
            CopyRightDetail.DataBean.CopyrightPublishBean copyrightPublishBean = bean.getCopyright_publish();
            if (copyrightPublishBean != null) {
                // Text fields use a null check only. A null catalogue shows 无, but an empty string
                // passes the check and shows as a blank row.
                mProductCatalogTv.setText(copyrightPublishBean.getCatalogue() == null ? "无" : copyrightPublishBean.getCatalogue());
                mProductExcerptsTv.setText(copyrightPublishBean.getExcerpt() == null ? "无" : copyrightPublishBean.getExcerpt());

                // isPublish picks which block of rows applies. Both branches touch the
                // partner-press pair: it is hidden when true and filled when false, so every
                // record gets exactly one of the two layouts.
                if (bean.isPublish()) {
                    mCollectionInfoTv.setText(copyrightPublishBean.getEdition_area() == null ? "无" : copyrightPublishBean.getEdition_area());
                    mSeriesTv.setText(copyrightPublishBean.getSeries_items() == null ? "无" : copyrightPublishBean.getSeries_items());
                    mNoteTv.setText(copyrightPublishBean.getNote_that() == null ? "无" : copyrightPublishBean.getNote_that());
                    mStandardBookTv.setText(copyrightPublishBean.getStandard_book() == null ? "无" : copyrightPublishBean.getStandard_book());
                    mRetrieveDataTv.setText(copyrightPublishBean.getSetrieve_data() == null ? "无" : copyrightPublishBean.getSetrieve_data());
                    mOtherNoteTv.setText(copyrightPublishBean.getOther_notes() == null ? "无" : copyrightPublishBean.getOther_notes());
                    mPressTv.setText(copyrightPublishBean.getPress() == null ? "无" : copyrightPublishBean.getPress());
                    mIssueTv.setText(copyrightPublishBean.getIssue() == null ? "无" : copyrightPublishBean.getIssue());
                    mFormatTv.setText(copyrightPublishBean.getKempen() == null ? "无" : copyrightPublishBean.getKempen());
                    // Numeric fields treat zero as "not provided". A sheet count of 0 shows 无,
                    // while 12 goes through String.valueOf and shows "12". A real value of zero
                    // can't be shown as a number here.
                    mImpressionTv.setText(copyrightPublishBean.getSheet() == 0 ? "无" : String.valueOf(copyrightPublishBean.getSheet()));
                    mWordsTv.setText(copyrightPublishBean.getWord_count() == 0 ? "无" : String.valueOf(copyrightPublishBean.getWord_count()));
                    mEditionTv.setText(copyrightPublishBean.getEdition() == 0 ? "无" : String.valueOf(copyrightPublishBean.getEdition()));
                    mReprintTv.setText(copyrightPublishBean.getImpression() == 0 ? "无" : String.valueOf(copyrightPublishBean.getImpression()));
                    mReprintNumberTv.setText(copyrightPublishBean.getPrinting() == 0 ? "无" : String.valueOf(copyrightPublishBean.getPrinting()));
                    // Price follows the same rule as the counts above. A pricing of 0 displays 无,
                    // and any other value is shown as String.valueOf gives it, with no currency
                    // sign or formatting added.
                    mPriceTv.setText(copyrightPublishBean.getPricing() == 0 ? "无" : String.valueOf(copyrightPublishBean.getPricing()));
                    // Hides the partner-press label and value together, so the label does not stay
                    // on screen without its data.
                    mPartnerPressTagTv.setVisibility(View.GONE);
                    mPartnerPressTv.setVisibility(View.GONE);
                } else {
                    // Every publication-only row is hidden as a label and value pair, using GONE
                    // rather than INVISIBLE so the hidden rows give up their space. Their value
                    // views are never given text in this branch.
                    mCollectionInfoTagTv.setVisibility(View.GONE);
                    mCollectionInfoTv.setVisibility(View.GONE);
                    mSeriesTagTv.setVisibility(View.GONE);
                    mSeriesTv.setVisibility(View.GONE);
                    mNoteTagTv.setVisibility(View.GONE);
                    mNoteTv.setVisibility(View.GONE);
                    mStandardBookTagTv.setVisibility(View.GONE);
                    mStandardBookTv.setVisibility(View.GONE);
                    mRetrieveDataTagTv.setVisibility(View.GONE);
                    mRetrieveDataTv.setVisibility(View.GONE);
                    mOtherNoteTagTv.setVisibility(View.GONE);
                    mOtherNoteTv.setVisibility(View.GONE);
                    mPressTagTv.setVisibility(View.GONE);
                    mPressTv.setVisibility(View.GONE);
                    mIssueTagTv.setVisibility(View.GONE);
                    mIssueTv.setVisibility(View.GONE);
                    mFormatTagTv.setVisibility(View.GONE);
                    mFormatTv.setVisibility(View.GONE);
                    mImpressionTagTv.setVisibility(View.GONE);
                    mImpressionTv.setVisibility(View.GONE);
                    mWordsTagTv.setVisibility(View.GONE);
                    mWordsTv.setVisibility(View.GONE);
                    mEditionTagTv.setVisibility(View.GONE);
                    mEditionTv.setVisibility(View.GONE);
                    mReprintTagTv.setVisibility(View.GONE);
                    mReprintTv.setVisibility(View.GONE);
                    mReprintNumberTagTv.setVisibility(View.GONE);
                    mReprintNumberTv.setVisibility(View.GONE);
                    mPriceTagTv.setVisibility(View.GONE);
                    mPriceTv.setVisibility(View.GONE);
                    // This is the only place partner press gets a value. A null
                    // cooperative_publish shows 无, the same as the other text fields.
                    mPartnerPressTv.setText(copyrightPublishBean.getCooperative_publish() == null ? "无" : copyrightPublishBean.getCooperative_publish());
                }

                // Rights sections apply to both kinds of record. Each one gets an owner string,
                // with null shown as 无, and two times.
                mSignatureOwnerTv.setText(copyrightPublishBean.getSignature_user() == null ? "无" : copyrightPublishBean.getSignature_user());
                // A time of 0 is treated as unset and shows 无. Any other value goes to
                // TimeUtil.getDate_y_M_d, which turns it into the date text, so begin and end
                // dates read in one format across all sections.
                mSignatureBeginTimeTv.setText(copyrightPublishBean.getSignature_begin_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getSignature_begin_time()));
                mSignatureEndTimeTv.setText(copyrightPublishBean.getSignature_end_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getSignature_end_time()));

                // Revision getters feed the modify views. Begin and end are checked separately, so
                // a record with a start time but no end shows a date and 无 side by side.
                mModifyOwnerTv.setText(copyrightPublishBean.getRevision_user() == null ? "无" : copyrightPublishBean.getRevision_user());
                mModifyBeginTimeTv.setText(copyrightPublishBean.getRevision_begin_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getRevision_begin_time()));
                mModifyEndTimeTv.setText(copyrightPublishBean.getRevision_end_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getRevision_end_time()));

                mProtectedOwnerTv.setText(copyrightPublishBean.getProtect_user() == null ? "无" : copyrightPublishBean.getProtect_user());
                mProtectedBeginTimeTv.setText(copyrightPublishBean.getProtect_begin_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getProtect_begin_time()));
                mProtectedEndTimeTv.setText(copyrightPublishBean.getProtect_end_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getProtect_end_time()));

                mCopyOwnerTv.setText(copyrightPublishBean.getCopy_user() == null ? "无" : copyrightPublishBean.getCopy_user());
                mCopyBeginTimeTv.setText(copyrightPublishBean.getCopy_begin_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getCopy_begin_time()));
                mCopyEndTimeTv.setText(copyrightPublishBean.getCopy_end_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getCopy_end_time()));

                // The publish_* getters go to the distribution views; they are not related to the
                // isPublish branch above.
                mDistributionOwnerTv.setText(copyrightPublishBean.getPublish_user() == null ? "无" : copyrightPublishBean.getPublish_user());
                mDistributionBeginTimeTv.setText(copyrightPublishBean.getPublish_begin_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getPublish_begin_time()));
                mDistributionEndTimeTv.setText(copyrightPublishBean.getPublish_end_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getPublish_end_time()));

                mHireOwnerTv.setText(copyrightPublishBean.getHire_user() == null ? "无" : copyrightPublishBean.getHire_user());
                mHireBeginTimeTv.setText(copyrightPublishBean.getHire_begin_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getHire_begin_time()));
                mHireEndTimeTv.setText(copyrightPublishBean.getHire_end_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getHire_end_time()));

                // The show_* getters fill the display section.
                mDisplayOwnerTv.setText(copyrightPublishBean.getShow_user() == null ? "无" : copyrightPublishBean.getShow_user());
                mDisplayBeginTimeTv.setText(copyrightPublishBean.getShow_begin_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getShow_begin_time()));
                mDisplayEndTimeTv.setText(copyrightPublishBean.getShow_end_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getShow_end_time()));

                mPerformerOwnerTv.setText(copyrightPublishBean.getPerform_user() == null ? "无" : copyrightPublishBean.getPerform_user());
                mPerformerBeginTimeTv.setText(copyrightPublishBean.getPerform_begin_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getPerform_begin_time()));
                mPerformerEndTimeTv.setText(copyrightPublishBean.getPerform_end_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getPerform_end_time()));

                // The project_* getters fill the screening section.
                mScreeningOwnerTv.setText(copyrightPublishBean.getProject_user() == null ? "无" : copyrightPublishBean.getProject_user());
                mScreeningBeginTimeTv.setText(copyrightPublishBean.getProject_begin_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getProject_begin_time()));
                mScreeningEndTimeTv.setText(copyrightPublishBean.getProject_end_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getProject_end_time()));

                mBroadcastOwnerTv.setText(copyrightPublishBean.getBroadcast_user() == null ? "无" : copyrightPublishBean.getBroadcast_user());
                mBroadcastBeginTimeTv.setText(copyrightPublishBean.getBroadcast_begin_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getBroadcast_begin_time()));
                mBroadcastEndTimeTv.setText(copyrightPublishBean.getBroadcast_end_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getBroadcast_end_time()));

                mNetworkOwnerTv.setText(copyrightPublishBean.getNetwork_user() == null ? "无" : copyrightPublishBean.getNetwork_user());
                mNetworkBeginTimeTv.setText(copyrightPublishBean.getNetwork_begin_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getNetwork_begin_time()));
                mNetworkEndTimeTv.setText(copyrightPublishBean.getNetwork_end_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getNetwork_end_time()));

                // The produce_* getters fill the filming section.
                mFilmingOwnerTv.setText(copyrightPublishBean.getProduce_user() == null ? "无" : copyrightPublishBean.getProduce_user());
                mFilmingBeginTimeTv.setText(copyrightPublishBean.getProduce_begin_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getProduce_begin_time()));
                mFilmingEndTimeTv.setText(copyrightPublishBean.getProduce_end_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getProduce_end_time()));

                mAdaptationOwnerTv.setText(copyrightPublishBean.getAdapt_user() == null ? "无" : copyrightPublishBean.getAdapt_user());
                mAdaptationBeginTimeTv.setText(copyrightPublishBean.getAdapt_begin_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getAdapt_begin_time()));
                mAdaptationEndTimeTv.setText(copyrightPublishBean.getAdapt_end_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getAdapt_end_time()));

                mTranslateOwnerTv.setText(copyrightPublishBean.getTranslate_user() == null ? "无" : copyrightPublishBean.getTranslate_user());
                mTranslateBeginTimeTv.setText(copyrightPublishBean.getTranslate_begin_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getTranslate_begin_time()));
                mTranslateEndTimeTv.setText(copyrightPublishBean.getTranslate_end_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getTranslate_end_time()));

                mCompilationOwnerTv.setText(copyrightPublishBean.getCompilation_user() == null ? "无" : copyrightPublishBean.getCompilation_user());
                mCompilationBeginTimeTv.setText(copyrightPublishBean.getCompilation_begin_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getCompilation_begin_time()));
                mCompilationEndTimeTv.setText(copyrightPublishBean.getCompilation_end_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getCompilation_end_time()));

                // The other-rights section is the last one filled. After it, nothing else in the
                // layout is written by this method.
                mOtherOwnerTv.setText(copyrightPublishBean.getOther_user() == null ? "无" : copyrightPublishBean.getOther_user());
                mOtherBeginTimeTv.setText(copyrightPublishBean.getOther_begin_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getOther_begin_time()));
                mOtherEndTimeTv.setText(copyrightPublishBean.getOther_end_time() == 0 ? "无" : TimeUtil.getDate_y_M_d(copyrightPublishBean.getOther_end_time()));
            }
        }
    }

    /**
     * Left empty because everything shown comes from the Intent extra, so this screen makes no
     * request of its own.
     */
    @Override
    protected void requestData() {

    }

    /**
     * The back icon only closes the screen with finish. No result is returned to the caller.
     */
    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
    }

    /**
     * Layout that ButterKnife binds the annotated fields against. Removing or renaming any bound
     * id in it makes binding fail when the screen opens.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right_info_detail;
    }
}
