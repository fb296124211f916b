package com.yc.apebusiness.ui.hierarchy.copy_right.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * desc : 上传版权-作品未出版-基本信息
 */
public class CopyRightPublishProductInfoUnPublishFragment extends BaseFragment implements TextWatcher {
    @BindView(R.id.cover_iv)
    ImageView mCoverIv;
    @BindView(R.id.cover_layout)
    ConstraintLayout mCoverLayout;
    @BindView(R.id.product_rg)
    RadioGroup mProductRg;
    @BindView(R.id.product_tv)
    TextView mProductTv;
    @BindView(R.id.product_layout)
    LinearLayout mProductLayout;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.product_intro_tv)
    TextView mProductIntroTv;
    @BindView(R.id.product_intro_layout)
    LinearLayout mProductIntroLayout;
    @BindView(R.id.product_type_tv)
    TextView mProductTypeTv;
    @BindView(R.id.product_type_layout)
    LinearLayout mProductTypeLayout;
    @BindView(R.id.product_category_tv)
    TextView mProductCategoryTv;
    @BindView(R.id.product_category_layout)
    LinearLayout mProductCategoryLayout;
    @BindView(R.id.commend_et)
    EditText mCommendEt;
    @BindView(R.id.keyword_et)
    EditText mKeywordEt;
    @BindView(R.id.product_detail_tv)
    TextView mProductDetailTv;
    @BindView(R.id.product_detail_layout)
    LinearLayout mProductDetailLayout;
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
    @BindView(R.id.partner_press_tv)
    TextView mPartnerPressTv;
    @BindView(R.id.partner_press_layout)
    LinearLayout mPartnerPressLayout;

    /**
     * Hosting step activity, set in onAttach. It is used to re-check completeness and to find the
     * currently focused view.
     */
    private CopyRightPublishStepActivity mActivity;
    /**
     * Body obtained from the activity in onAttach; every value entered on this screen is written
     * into it.
     */
    private CopyRightPublishBody mBody;
    /**
     * Last product picked under request code 2. It starts at 0 and survives a switch to "no
     * product", so switching back restores it. Example: pick product 42, choose "no" (the body
     * gets id 0), then choose "has" again (the body gets 42).
     */
    private int mProductId;
    /**
     * Current category-tag selection, passed back to the tag picker when it opens. It stays null
     * until the first result arrives.
     */
    private ArrayList<TagSelected> mTagSelectedArrayList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_copy_right_publish_product_info_unpublish;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
    }

    /**
     * Each clickable row starts its editor with a distinct request code that onActivityResult
     * switches on, so the codes here and there must stay in step. Every handler also clears focus
     * from the focused EditText.
     */
    @Override
    protected void setListener() {
        mCoverLayout.setOnClickListener(v -> {
            ImagePick.imageSinglePick(this, 1);
            clearFocus();
        });
        // A change to the radio group updates the body at once. "Has product" restores mProductId
        // (0 if nothing has been picked yet) and shows the picker row. "No product" sends 0 and
        // hides that row.
        mProductRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.has_product_rb:
                    //有关联产品，选择关联产品
                    mProductLayout.setVisibility(View.VISIBLE);
                    mBody.setProduct(true);
                    mBody.setProduct_id(mProductId);
                    break;
                case R.id.no_product_rb:
                    //没有关联产品
                    mProductLayout.setVisibility(View.GONE);
                    mBody.setProduct(false);
                    mBody.setProduct_id(0);
                    break;
            }
        });
        mProductLayout.setOnClickListener(v -> {
            CopyRightProductSelectActivity.toActivity(this, 2);
            clearFocus();
        });
        mProductIntroLayout.setOnClickListener(v -> {
            // The intro is edited in a separate input activity limited to 20000 characters. It is
            // prefilled with the current text, so reopening it edits the existing text rather than
            // replacing it.
            ContentInputActivity.toActivity(this, "作品简介", "请输入作品简介（20000字内）",
                    20000, mProductIntroTv.getText().toString(), 3);
            clearFocus();
        });
        mProductTypeLayout.setOnClickListener(v -> {
            CopyRightProductTypeActivity.toActivity(this, 4);
            clearFocus();
        });
        mProductCategoryLayout.setOnClickListener(v -> {
            // The tag picker is started without a request code argument here; its result is
            // handled under code 2002 in onActivityResult.
            TagsSelectActivity.toActivity(this, mTagSelectedArrayList,
                    false);
            clearFocus();
        });
        // All three EditTexts share this fragment as their TextWatcher, and afterTextChanged tells
        // them apart.
        mCommendEt.addTextChangedListener(this);
        mKeywordEt.addTextChangedListener(this);
        mNameEt.addTextChangedListener(this);
        mProductDetailLayout.setOnClickListener(v -> {
            ContentInputActivity.toActivity(this, "作品详细", "请输入作品详细（20000字内）",
                    20000, mProductDetailTv.getText().toString(), 5);
            clearFocus();
        });
        mFirstPubTimeLayout.setOnClickListener(v -> {
            // The picked day is set to midnight in a Calendar and then formatted. The body
            // receives the formatted display text, not a timestamp. DatePicker months are
            // zero-based, like Calendar.set, so picking 5 March passes month 2 and needs no
            // adjustment.
            CommonUtil.showDatePickerDialog(mContext, -1L, -1L, (view, year, month, dayOfMonth) -> {
                Calendar c = Calendar.getInstance();
                c.set(year, month, dayOfMonth, 0, 0, 0);
                mFirstPubTimeTv.setText(TimeUtil.getDate_y_M_d(c.getTimeInMillis()));
                mBody.setFirst_public_time(mFirstPubTimeTv.getText().toString());
            });
            clearFocus();
        });
        mProductCatalogLayout.setOnClickListener(v -> {
            ContentInputActivity.toActivity(this, "作品目录", "请输入作品目录（20000字内）",
                    20000, mProductCatalogTv.getText().toString(), 6);
            clearFocus();
        });
        mProductExcerptsLayout.setOnClickListener(v -> {
            ContentInputActivity.toActivity(this, "作品摘录", "请输入作品摘录（20000字内）",
                    20000, mProductExcerptsTv.getText().toString(), 7);
            clearFocus();
        });
        mPartnerPressLayout.setOnClickListener(v -> {
            // The preferred publisher is capped at 100 characters, unlike the 20000 used for the
            // other text rows.
            ContentInputActivity.toActivity(this, "希望合作的出版社", "请输入希望合作的出版社",
                    100, mPartnerPressTv.getText().toString(), 8);
            clearFocus();
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (CopyRightPublishStepActivity) context;
            mBody = mActivity.getBody();
        }
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, and the row and body stay unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    //封面图片
                    List<String> imagePath = ImagePick.getImagePath(data);
                    // Only the first returned path is used. setSelected(true) marks the cover as
                    // chosen. A null or empty list leaves everything unchanged.
                    if (imagePath != null && !imagePath.isEmpty()) {
                        mCoverIv.setSelected(true);
                        mBody.setLogo_image_url(imagePath.get(0));
                        CommonUtil.glideImage(mCoverIv, imagePath.get(0));
                        mActivity.checkProductInfoComplete();
                    }
                    break;
                case 2:
                    //关联产品
                    ProductNoAssociated.DataBean.CopyrightsBean copyrightsBean =
                            CopyRightProductSelectActivity.getData(data);
                    // mProductId is updated along with the body, so the radio-group handler can
                    // restore this choice later.
                    mProductId = copyrightsBean.getProduct_id();
                    mProductTv.setText(copyrightsBean.getTitle());
                    mBody.setProduct_id(mProductId);
                    mActivity.checkProductInfoComplete();
                    break;
                case 3:
                    //作品简介
                    String content = ContentInputActivity.getContent(data);
                    mProductIntroTv.setText(content);
                    mBody.setProduct_intro(content);
                    mActivity.checkProductInfoComplete();
                    break;
                case 4:
                    //作品类型
                    CopyRightProductType.DataBean dateBean = CopyRightProductTypeActivity.getData(data);
                    if (dateBean != null) {
                        mProductTypeTv.setText(dateBean.getType_name());
                        mBody.setProduct_type_code(dateBean.getType_id());
                        mActivity.checkProductInfoComplete();
                    }
                    break;
                case 2002: {
                    //作品分类标签
                    mTagSelectedArrayList = data.getParcelableArrayListExtra("tags_list_key");
                    // Only the first selected tag is used. The row shows its type name and tag
                    // name through the tag_format_display string, while the body gets the
                    // TagsUtil.tagFormat form.
                    if (mTagSelectedArrayList != null && !mTagSelectedArrayList.isEmpty()) {
                        TagSelected tagSelected = mTagSelectedArrayList.get(0);
                        String tag = TagsUtil.tagFormat(mActivity, tagSelected);

                        mProductCategoryTv.setText(getResources().getString(R.string.tag_format_display,
                                tagSelected.getTag_type_name(), tagSelected.getTag_name()));
                        mBody.setProduct_tag(tag);
                        mActivity.checkProductInfoComplete();
                    }
                }
                break;
                case 5:
                    //作品详细
                    content = ContentInputActivity.getContent(data);
                    mProductDetailTv.setText(content);
                    mBody.setProduct_detail(content);
                    break;
                case 6:
                    //作品目录
                    content = ContentInputActivity.getContent(data);
                    mProductCatalogTv.setText(content);
                    mBody.getCopyright_publish().setCatalogue(content);
                    break;
                case 7:
                    //作品摘录
                    content = ContentInputActivity.getContent(data);
                    mProductExcerptsTv.setText(content);
                    mBody.getCopyright_publish().setExcerpt(content);
                    break;
                case 8:
                    //希望合作的出版社
                    content = ContentInputActivity.getContent(data);
                    mPartnerPressTv.setText(content);
                    mBody.getCopyright_publish().setCooperative_publish(content);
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
        // Compares the changed Editable by reference with each field's getText() to find which
        // field changed. It then copies the full text into the body and re-checks completeness.
        if (s == mNameEt.getText()) {
            mBody.setProduct_name(s.toString());
            mActivity.checkProductInfoComplete();
        } else if (s == mCommendEt.getText()) {
            mBody.setProduct_recommend(s.toString());
            mActivity.checkProductInfoComplete();
        } else if (s == mKeywordEt.getText()) {
            mBody.setProduct_key_word(s.toString());
            mActivity.checkProductInfoComplete();
        }
    }

    /**
     * 清除焦点
     */
    private void clearFocus() {
        View view = mActivity.getCurrentFocus();
        // Only a focused EditText is cleared, so a text field does not keep focus while another
        // screen or dialog is open. Other focused views are left alone.
        if (view instanceof EditText) {
            view.clearFocus();
        }
    }

}
