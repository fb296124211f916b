package com.yc.apebusiness.ui.hierarchy.copy_right.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.TagSelected;
import com.yc.apebusiness.library_handle.image_pick.ImagePick;
import com.yc.apebusiness.ui.activity.TagsSelectActivity;
import com.yc.apebusiness.ui.hierarchy.base.fragment.BaseFragment;
import com.yc.apebusiness.ui.hierarchy.common.activity.ContentInputActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.activity.CopyRightProductSelectActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.activity.CopyRightProductTypeActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.activity.CopyRightPublishStepActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightProductType;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightPublishBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.ProductNoAssociated;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TagsUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The fragment is itself the TextWatcher for every EditText it registers, so a single
 * afterTextChanged handles all of their edits.
 */
public class CopyRightPublishProductInfoPublishedFragment extends BaseFragment implements
        TextWatcher {

    @BindView(R.id.cover_choose_layout)
    LinearLayout mCoverChooseLayout;
    @BindView(R.id.cover_iv)
    ImageView mCoverIv;
    @BindView(R.id.cover_layout)
    ConstraintLayout mCoverLayout;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.commend_et)
    EditText mCommendEt;
    @BindView(R.id.keyword_et)
    EditText mKeywordEt;
    @BindView(R.id.product_category_layout)
    LinearLayout mProductCategoryLayout;
    @BindView(R.id.product_category_tv)
    TextView mProductCategoryTv;
    @BindView(R.id.base_info_tag)
    TextView mBaseInfoTag;
    @BindView(R.id.product_layout)
    LinearLayout mProductLayout;
    @BindView(R.id.base_info_layout)
    LinearLayout mBaseInfoLayout;
    @BindView(R.id.product_intro_layout)
    LinearLayout mProductIntroLayout;
    @BindView(R.id.product_type_layout)
    LinearLayout mProductTypeLayout;
    @BindView(R.id.product_intro_tv)
    TextView mProductIntroTv;
    @BindView(R.id.product_type_tv)
    TextView mProductTypeTv;
    @BindView(R.id.optional_info_tag)
    TextView mOptionalInfoTag;
    @BindView(R.id.press_et)
    EditText mPressEt;
    @BindView(R.id.release_et)
    EditText mReleaseEt;
    @BindView(R.id.format_et)
    EditText mFormatEt;
    @BindView(R.id.impression_et)
    EditText mImpressionEt;
    @BindView(R.id.words_et)
    EditText mWordsEt;
    @BindView(R.id.edition_et)
    EditText mEditionEt;
    @BindView(R.id.reprint_et)
    EditText mReprintEt;
    @BindView(R.id.reprint_number_et)
    EditText mReprintNumberEt;
    @BindView(R.id.price_et)
    EditText mPriceEt;
    @BindView(R.id.optional_info_layout)
    LinearLayout mOptionalInfoLayout;
    @BindView(R.id.product_detail_layout)
    LinearLayout mProductDetailLayout;
    @BindView(R.id.product_detail_tv)
    TextView mProductDetailTv;
    @BindView(R.id.has_product_rb)
    RadioButton mHasProductRb;
    @BindView(R.id.no_product_rb)
    RadioButton mNoProductRb;
    @BindView(R.id.product_rg)
    RadioGroup mProductRg;
    @BindView(R.id.product_tv)
    TextView mProductTv;
    @BindView(R.id.first_pub_time_tv)
    TextView mFirstPubTimeTv;
    @BindView(R.id.first_pub_time_layout)
    LinearLayout mFirstPubTimeLayout;
    @BindView(R.id.product_catalog_tv)
    TextView mProductCatalogTv;
    @BindView(R.id.product_catalog_layout)
    LinearLayout mProductCatalogLayout;
    @BindView(R.id.product_excerpts_tv)
    TextView mProductExcerptsTv;
    @BindView(R.id.product_excerpts_layout)
    LinearLayout mProductExcerptsLayout;
    @BindView(R.id.collection_info_tv)
    TextView mCollectionInfoTv;
    @BindView(R.id.collection_info_layout)
    LinearLayout mCollectionInfoLayout;
    @BindView(R.id.series_tv)
    TextView mSeriesTv;
    @BindView(R.id.series_layout)
    LinearLayout mSeriesLayout;
    @BindView(R.id.note_tv)
    TextView mNoteTv;
    @BindView(R.id.note_layout)
    LinearLayout mNoteLayout;
    @BindView(R.id.standard_book_number_tv)
    TextView mStandardBookNumberTv;
    @BindView(R.id.standard_book_number_layout)
    LinearLayout mStandardBookNumberLayout;
    @BindView(R.id.retrieve_data_tv)
    TextView mRetrieveDataTv;
    @BindView(R.id.retrieve_data_layout)
    LinearLayout mRetrieveDataLayout;
    @BindView(R.id.other_note_tv)
    TextView mOtherNoteTv;
    @BindView(R.id.other_note_layout)
    LinearLayout mOtherNoteLayout;


    /**
     * The last tag list returned from TagsSelectActivity, which is passed back in when the
     * category row is opened again. It is null until the first tag result arrives.
     */
    private ArrayList<TagSelected> mTagSelectedArrayList;
    /**
     * The product picked in the product selector, remembered here so that switching the radio
     * group back to "has product" can restore it. It stays 0 until a product is chosen.
     */
    private int mProductId;
    /**
     * Both this and mBody are set only in onAttach, so every listener and result handler relies on
     * attachment having happened first.
     */
    private CopyRightPublishStepActivity mActivity;
    /**
     * The body obtained from the host activity. Every handler in this fragment writes into it, and
     * the host reads it when it checks completeness.
     */
    private CopyRightPublishBody mBody;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (CopyRightPublishStepActivity) context;
            mBody = mActivity.getBody();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_copy_right_publish_product_info_published;
    }

    @Override
    protected void setListener() {
        // Request codes 1 to 13 used by these listeners match the cases in onActivityResult.
        // clearFocus runs after each launch so that a focused EditText does not keep focus.
        mCoverLayout.setOnClickListener(v -> {//封面选择
            ImagePick.imageSinglePick(this, 1);
            clearFocus();
        });
        // Choosing "has product" shows the product row and restores mProductId, which is still 0
        // if nothing has been picked yet. Choosing "no product" hides the row and forces the id to
        // 0. Neither branch calls checkProductInfoComplete.
        mProductRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.has_product_rb:
                    mProductLayout.setVisibility(View.VISIBLE);
                    mBody.setProduct(true);
                    mBody.setProduct_id(mProductId);
                    break;
                case R.id.no_product_rb:
                    mProductLayout.setVisibility(View.GONE);
                    mBody.setProduct(false);
                    mBody.setProduct_id(0);
                    break;
                    default:
                        break;
            }
        });
        mProductLayout.setOnClickListener(v ->{
            // The chosen work comes back under request code 2, which sets mProductId and the
            // product label.
            CopyRightProductSelectActivity.toActivity(this, 2);
            clearFocus();
        });
        mProductIntroLayout.setOnClickListener(v -> {
            // Each text-entry launch passes a title, a hint, a 20000-character limit, the label's
            // current text for further editing, and its request code. The edited text comes back
            // through ContentInputActivity.getContent.
            ContentInputActivity.toActivity(this, "作品简介", "请输入作品简介（20000字内）",
                    20000, mProductIntroTv.getText().toString(),3);
            clearFocus();
        });
        mProductTypeLayout.setOnClickListener(v -> {
            CopyRightProductTypeActivity.toActivity(this, 4);
            clearFocus();
        });
        mProductCategoryLayout.setOnClickListener(v -> {
            // No request code is passed here, and the tag result is handled under case 2002 using
            // the "tags_list_key" extra.
            TagsSelectActivity
                    .toActivity(this, mTagSelectedArrayList, false);
            clearFocus();
        });
        mCommendEt.addTextChangedListener(this);
        mEditionEt.addTextChangedListener(this);
        mFormatEt.addTextChangedListener(this);
        mImpressionEt.addTextChangedListener(this);
        mKeywordEt.addTextChangedListener(this);
        mNameEt.addTextChangedListener(this);
        mPressEt.addTextChangedListener(this);
        mPriceEt.addTextChangedListener(this);
        mReleaseEt.addTextChangedListener(this);
        mReprintEt.addTextChangedListener(this);
        mWordsEt.addTextChangedListener(this);
        mReprintNumberEt.addTextChangedListener(this);

        mProductDetailLayout.setOnClickListener(v -> {//作品详情
            ContentInputActivity.toActivity(this, "作品详细", "请输入作品详细（20000字内）",
                    20000, mProductDetailTv.getText().toString(),5);
            clearFocus();
        });

        mFirstPubTimeLayout.setOnClickListener(v -> {//首次发布时间
            // The picked day is set on a Calendar at midnight and formatted with TimeUtil. The
            // body then receives the same text the label shows, not a timestamp. The month passes
            // from the picker callback into Calendar.set unchanged.
            CommonUtil.showDatePickerDialog(mContext, -1L, -1L,
                    (view, year, month, dayOfMonth) -> {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, month, dayOfMonth, 0,0, 0);
                        mFirstPubTimeTv.setText(TimeUtil.getDate_y_M_d(calendar.getTimeInMillis()));
                        mBody.setFirst_public_time(mFirstPubTimeTv.getText().toString());
                    });
            clearFocus();
        });

        mProductCatalogLayout.setOnClickListener(v -> {//目录
            ContentInputActivity.toActivity(this, "作品目录", "请输入作品目录（20000字内）",
                    20000, mProductCatalogTv.getText().toString(),6);
            clearFocus();
        });

        mProductExcerptsLayout.setOnClickListener(v -> {//摘录
            ContentInputActivity.toActivity(this, "作品摘录", "请输入作品摘录（20000字内）",
                    20000, mProductExcerptsTv.getText().toString(),7);
            clearFocus();
        });

        mCollectionInfoLayout.setOnClickListener(v -> {//信息（书名、作者项、版本项、出版项）
            ContentInputActivity.toActivity(this, "书名信息", "请输入书名与作者项、版本项、出版项（20000字内）",
                    20000, mCollectionInfoTv.getText().toString(),8);
            clearFocus();
        });

        mSeriesLayout.setOnClickListener(v -> {//丛书项
            ContentInputActivity.toActivity(this, "丛书项", "请输入丛书项（20000字内）",
                    20000, mSeriesTv.getText().toString(),9);
            clearFocus();
        });

        mNoteLayout.setOnClickListener(v -> {//附注项
            ContentInputActivity.toActivity(this, "附注项", "请输入附注项（20000字内）",
                    20000, mNoteTv.getText().toString(),10);
            clearFocus();
        });

        mStandardBookNumberLayout.setOnClickListener(v -> {//标准书号项
            ContentInputActivity.toActivity(this, "标准书号项", "请输入标准书号项（20000字内）",
                    20000, mStandardBookNumberTv.getText().toString(),11);
            clearFocus();
        });

        mRetrieveDataLayout.setOnClickListener(v -> {//检索数据项
            ContentInputActivity.toActivity(this, "检索数据项", "请输入检索数据项（20000字内）",
                    20000, mRetrieveDataTv.getText().toString(),12);
            clearFocus();
        });

        mOtherNoteLayout.setOnClickListener(v -> {//其他注记
            ContentInputActivity.toActivity(this, "其他注记", "请输入其他注记（20000字内）",
                    20000, mOtherNoteTv.getText().toString(),13);
            clearFocus();
        });
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super lets the base class see results too, before this fragment handles them by
        // request code.
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the labels and body keep whatever values
        // they held before.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1://封面选择
                    // Only the first returned path is used, and an empty or null list leaves the
                    // cover unchanged. setSelected on the ImageView marks that a cover exists.
                    List<String> imagePath = ImagePick.getImagePath(data);
                    if (imagePath != null && !imagePath.isEmpty()) {
                        mCoverIv.setSelected(true);
                        mBody.setLogo_image_url(imagePath.get(0));
                        CommonUtil.glideImage(mCoverIv, imagePath.get(0));
                        mActivity.checkProductInfoComplete();
                    }
                    break;
                case 2://作品选择
                    // The product id goes both into mProductId and into the body, so a later "no
                    // product" and then "has product" toggle restores the same id.
                    ProductNoAssociated.DataBean.CopyrightsBean copyrightBean = CopyRightProductSelectActivity.getData(data);
                    mProductId = copyrightBean.getProduct_id();
                    mProductTv.setText(copyrightBean.getTitle());
                    mBody.setProduct_id(mProductId);
                    mActivity.checkProductInfoComplete();
                    break;
                case 3://作品简介
                    // Request codes 3 and 5 to 13 all follow one pattern: take the edited text,
                    // show it in the row's label, and store it in the matching body field.
                    String content = ContentInputActivity.getContent(data);
                    mProductIntroTv.setText(content);
                    mBody.setProduct_intro(content);
                    mActivity.checkProductInfoComplete();
                    break;
                case 4://作品类型选择
                    // A null type result is skipped, so the previous type label and code stay in
                    // place.
                    CopyRightProductType.DataBean typeData
                            = CopyRightProductTypeActivity.getData(data);
                    if (typeData != null) {
                        mProductTypeTv.setText(typeData.getType_name());
                        mBody.setProduct_type_code(typeData.getType_id());
                        mActivity.checkProductInfoComplete();
                    }
                    break;
                // The tag screen returns its list under "tags_list_key". Only the first entry is
                // used, for both the label and the body.
                case 2002://标签选择
                    mTagSelectedArrayList = data
                            .getParcelableArrayListExtra("tags_list_key");
                    if (mTagSelectedArrayList != null && !mTagSelectedArrayList.isEmpty()) {
                        TagSelected tagSelected = mTagSelectedArrayList.get(0);
                        // The body stores the TagsUtil-formatted name, while the label is built
                        // separately from the tag type name and tag name through the
                        // tag_format_display string resource.
                        String tagName = TagsUtil.tagFormat(mActivity, tagSelected);
                        mProductCategoryTv
                                .setText(getResources()
                                        .getString(R.string.tag_format_display,
                                                tagSelected.getTag_type_name(),
                                                tagSelected.getTag_name()));
                        mBody.setProduct_tag(tagName);
                        mActivity.checkProductInfoComplete();
                    }
                    break;
                // From this case on, results fill optional publication details, and none of them
                // call checkProductInfoComplete.
                case 5://作品详细
                    String detail = ContentInputActivity.getContent(data);
                    mProductDetailTv.setText(detail);
                    mBody.setProduct_detail(detail);
                    break;
                case 6://目录
                    String product_catalogue = ContentInputActivity.getContent(data);
                    mProductCatalogTv.setText(product_catalogue);
                    // The publication-detail fields live on the nested object returned by
                    // getCopyright_publish(), not on the body itself.
                    mBody.getCopyright_publish().setCatalogue(product_catalogue);
                    break;
                case 7://摘录
                    String product_excerpt = ContentInputActivity.getContent(data);
                    mProductExcerptsTv.setText(product_excerpt);
                    mBody.getCopyright_publish().setExcerpt(product_excerpt);
                    break;
                case 8://书名与作者项、版本项、出版项
                    String publish_info = ContentInputActivity.getContent(data);
                    mCollectionInfoTv.setText(publish_info);
                    mBody.getCopyright_publish().setEdition_area(publish_info);
                    break;
                case 9://丛书项
                    String series_items = ContentInputActivity.getContent(data);
                    mSeriesTv.setText(series_items);
                    mBody.getCopyright_publish().setSeries_items(series_items);
                    break;
                case 10://附注项
                    String note_that = ContentInputActivity.getContent(data);
                    mNoteTv.setText(note_that);
                    mBody.getCopyright_publish().setNote_that(note_that);
                    break;
                case 11://标准书号项
                    String standard_book = ContentInputActivity.getContent(data);
                    mStandardBookNumberTv.setText(standard_book);
                    mBody.getCopyright_publish().setStandard_book(standard_book);
                    break;
                case 12://检索数据项
                    String setrieve_data = ContentInputActivity.getContent(data);
                    mRetrieveDataTv.setText(setrieve_data);
                    mBody.getCopyright_publish().setSetrieve_data(setrieve_data);
                    break;
                case 13://其他注记
                    String other_notes = ContentInputActivity.getContent(data);
                    mOtherNoteTv.setText(other_notes);
                    mBody.getCopyright_publish().setOther_notes(other_notes);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each EditText keeps its own Editable, and afterTextChanged receives that same object, so
        // reference comparison with == identifies which field changed. The first three branches
        // feed completeness checks, and the rest only update publication details.
        if (s == mNameEt.getText()) {
            mBody.setProduct_name(s.toString());
            mActivity.checkProductInfoComplete();
        }else if (s == mCommendEt.getText()) {
            mBody.setProduct_recommend(s.toString());
            mActivity.checkProductInfoComplete();
        }else if (s == mKeywordEt.getText()) {
            mBody.setProduct_key_word(s.toString());
            mActivity.checkProductInfoComplete();
        }else if(s == mPressEt.getText()) {
            mBody.getCopyright_publish().setPress(s.toString());
        }else if(s == mReleaseEt.getText()) {
            mBody.getCopyright_publish().setIssue(s.toString());
        }else if(s == mFormatEt.getText()) {
            mBody.getCopyright_publish().setKempen(s.toString());
        }else if(s == mImpressionEt.getText()) {
            // The numeric fields go through toNumber and are then truncated by the int cast. For
            // example, "12.7" becomes 12, an empty field becomes 0, and "1e10" saturates to
            // 2147483647.
            mBody.getCopyright_publish().setSheet((int) toNumber(s.toString()));
        }else if(s == mWordsEt.getText()) {
            mBody.getCopyright_publish().setWord_count((int) toNumber(s.toString()));
        }else if(s == mEditionEt.getText()) {
            mBody.getCopyright_publish().setEdition((int) toNumber(s.toString()));
        }else if(s == mReprintEt.getText()) {
            mBody.getCopyright_publish().setImpression((int) toNumber(s.toString()));
        }else if(s == mReprintNumberEt.getText()) {
            mBody.getCopyright_publish().setPrinting((int) toNumber(s.toString()));
        }else if(s == mPriceEt.getText()) {
            // Price is the only numeric field kept as a double, so "19.9" is stored as 19.9.
            mBody.getCopyright_publish().setPricing(toNumber(s.toString()));
        }
    }

    /**
     * Converts field text to a double. Empty text gives 0, valid text such as "3.5" gives 3.5, and
     * text Double.valueOf rejects also gives 0. As a result, a half-typed value is stored as 0
     * until it parses.
     */
    private double toNumber(String str){
        if (TextUtils.isEmpty(str)) {
            return 0d;
        }
        try {
            return Double.valueOf(str);
        } catch (NumberFormatException e) {
            // partial input such as "." or "-"
            return 0d;
        }
    }

    /**
     * Only an EditText that currently holds focus in the host window is cleared. Any other focused
     * view, or no focus at all, is left as it is.
     */
    private void clearFocus(){
        View focus = mActivity.getCurrentFocus();
        if(focus instanceof EditText){
            focus.clearFocus();
        }
    }
}
