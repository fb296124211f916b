package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import am.widget.multiactiontextview.MultiActionClickableSpan;
import am.widget.multiactiontextview.MultiActionTextView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.TagSelected;
import com.yc.apebusiness.library_handle.image_pick.ImagePick;
import com.yc.apebusiness.library_handle.image_zip.ImageZip;
import com.yc.apebusiness.library_handle.image_zip.ImageZipListener;
import com.yc.apebusiness.library_handle.oss.OssManager;
import com.yc.apebusiness.library_handle.oss.UploadListener;
import com.yc.apebusiness.ui.activity.AgreementActivity;
import com.yc.apebusiness.ui.activity.TagsSelectActivity;
import com.yc.apebusiness.ui.customview.BottomItemSelectView;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialogWithMsg;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.ContentInputActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.adapter.CopyRightFileAdapter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightDetail;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightProductType;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightPublishBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.ProductNoAssociated;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightPublishContract;
import com.yc.apebusiness.ui.hierarchy.copy_right.presenter.CopyRightPublishPresenter;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.GetPathFromUri4kitkat;
import com.yc.apebusiness.utils.LogUtil;
import com.yc.apebusiness.utils.TagsUtil;
import com.yc.apebusiness.utils.TimeUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class CopyRightPublishActivity extends MvpActivity<CopyRightPublishPresenter> implements CopyRightPublishContract.View {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.agreement_tv)
    MultiActionTextView mAgreementTv;


    @BindView(R.id.cover_layout)
    ConstraintLayout mCoverLayout;

    @BindView(R.id.cover_iv)
    ImageView mCoverIv;

    @BindView(R.id.subtitle_et)
    EditText mSubtitleEt;

    @BindView(R.id.name_et)
    EditText mNameEt;

    @BindView(R.id.phone_et)
    EditText mPhoneEt;

    @BindView(R.id.publish_btn)
    Button mPublishBtn;
    @BindView(R.id.product_tv)
    TextView mProductTv;
    @BindView(R.id.copy_right_own_tv)
    TextView mCopyRightOwnTv;
    @BindView(R.id.own_type_tv)
    TextView mOwnTypeTv;

    @BindView(R.id.product_type_tv)
    TextView mProductTypeTv;

    @BindView(R.id.product_category_tv)
    TextView mProductCategoryTv;

    @BindView(R.id.product_intro_tv)
    TextView mProductIntroTv;

    @BindView(R.id.copyright_declare_tv)
    TextView mCopyrightDeclareTv;

    @BindView(R.id.copy_right_own_layout)
    LinearLayout mCopyRightOwnLayout;

    @BindView(R.id.product_detail_layout)
    LinearLayout mProductDetailLayout;

    @BindView(R.id.product_detail_tv)
    TextView mProductDetailTv;
    @BindView(R.id.product_intro_layout)
    LinearLayout mProductIntroLayout;
    @BindView(R.id.product_type_layout)
    LinearLayout mProductTypeLayout;
    @BindView(R.id.product_category_layout)
    LinearLayout mProductCategoryLayout;
    @BindView(R.id.copyright_declare_layout)
    LinearLayout mCopyrightDeclareLayout;
    @BindView(R.id.product_layout)
    LinearLayout mProductLayout;

    @BindView(R.id.partner_layout)
    LinearLayout mPartnerLayout;
    @BindView(R.id.copy_right_own_type_layout)
    LinearLayout mCopyRightOwnTypeLayout;

    @BindView(R.id.first_pub_time_layout)
    LinearLayout mFirstPubTimeLayout;
    @BindView(R.id.first_pub_time_tv)
    TextView mFirstPubTimeTv;
    @BindView(R.id.institution_et)
    EditText mInstitutionEt;

    @BindView(R.id.partner_et)
    EditText mPartnerEt;
    @BindView(R.id.national_et)
    EditText mNationalEt;
    @BindView(R.id.address_et)
    EditText mAddressEt;
    @BindView(R.id.we_chat_et)
    EditText mWeChatEt;
    @BindView(R.id.email_et)
    EditText mEmailEt;

    @BindView(R.id.author_intro_tv)
    TextView mAuthorIntroTv;

    @BindView(R.id.file_layout)
    ConstraintLayout mFileLayout;

    @BindView(R.id.remark_layout)
    LinearLayout mRemarkLayout;
    @BindView(R.id.author_intro_layout)
    LinearLayout mAuthorIntroLayout;

    @BindView(R.id.remark_tv)
    TextView mRemarkTv;

    @BindView(R.id.product_rg)
    RadioGroup mProductRg;

    /**
     * Request body filled in as the user works. Selectors and pickers write codes and ids into it
     * immediately, while typed text is copied in only when publish is pressed.
     */
    private CopyRightPublishBody mPublishBody;
    /**
     * Last product chosen in the product picker or loaded in edit mode. It is kept even when "no
     * product" is checked, so re-checking "has product" restores it.
     */
    private int mProductId;
    /**
     * Local path of a newly picked cover image. It stays unset until the image picker returns, so
     * an empty value at publish time means the cover is unchanged.
     */
    private String mPath;
    /**
     * Entry being edited, or 0 when creating. It decides the title, whether details are loaded,
     * and whether a cover upload is followed by publish or update.
     */
    private int mCopyRightId;
    /**
     * Tags last returned by the tag picker and passed back to it on the next launch; null before
     * the first pick.
     */
    private ArrayList<TagSelected> mTagSelectedArrayList;
    private CopyRightFileAdapter mAdapter;
    /**
     * 文件上传加载框
     **/
    private LoadingDialogWithMsg mDialogWithMsg;
    /**
     * Reused on every publish tap: it is cleared and refilled from the adapter, so repeated taps
     * do not duplicate files.
     */
    private List<CopyRightPublishBody.CopyrightFileBean> mFileBeanList;

    public static void toActivity(Context context, int copyRightId) {
        Intent intent = new Intent(context, CopyRightPublishActivity.class);
        intent.putExtra("id", copyRightId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right_publish;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String s = getResources().getString(R.string.copy_right_release_agreement_str);
        // The clickable span runs from index 9 to the end of the agreement string, so it depends
        // on that resource's wording. Tapping it opens agreement page 1.
        MultiActionClickableSpan agreementSpan = new MultiActionClickableSpan(9, s.length(), getResources().getColor(R.color.colorPrimary), false, false, (v, span) -> {
            AgreementActivity.toActivity(CopyRightPublishActivity.this, 1);
        });
        mAgreementTv.setText(s, agreementSpan);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is off so the file list moves with its enclosing layout instead of
        // scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new CopyRightFileAdapter(R.layout.adapter_copy_right_file);
        mRecyclerView.setAdapter(mAdapter);

        // 0 is also the default when no "id" extra is present, which selects create mode.
        mCopyRightId = getIntent().getIntExtra("id", 0);
        mDialogWithMsg = new LoadingDialogWithMsg(mActivity);
        mDialogWithMsg.setMessage("文件上传中...");
        mFileBeanList = new ArrayList<>();
        mPublishBody = new CopyRightPublishBody();
        // In edit mode the shop id and product flag come later from the loaded detail. In create
        // mode they are set here, with no product linked by default.
        if (mCopyRightId != 0) {
            mTitleTv.setText("版权编辑");
        } else {
            mTitleTv.setText("版权发布");
            mPublishBody.setShop_id(Constants.AUTHOR_ID);
            mPublishBody.setProduct(false);
        }
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());


        mCopyRightOwnLayout.setOnClickListener(v -> {
            new BottomItemSelectView(mActivity)
                    .setTitle("版权所有")
                    .setItems("本人", "代理")
                    .setDefaultItem(mCopyRightOwnTv.getText().toString())
                    .setItemClickListener((position, item) -> {
                        // Position 0 maps to code 1 and position 1 to code 2; code 1 is kept for
                        // any other position.
                        int code = 1;
                        switch (position) {
                            case 0:
                                break;
                            case 1:
                                code = 2;
                                break;
                        }
                        // The code goes into the body at once. The label is shown so the publish
                        // check can test it and the dialog can preselect it next time.
                        mPublishBody.setCopyright_own_code(code);
                        mCopyRightOwnTv.setText(item);
                    })
                    .show();
            clearFocus();
        });


        // Checking "has product" shows the row and writes mProductId back into the body. Checking
        // "no product" hides the row and sends product_id 0, while mProductId itself is kept.
        mProductRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.has_product_rb:
                    mProductLayout.setVisibility(View.VISIBLE);
                    mPublishBody.setProduct(true);
                    mPublishBody.setProduct_id(mProductId);
                    break;
                case R.id.no_product_rb:
                    mProductLayout.setVisibility(View.GONE);
                    mPublishBody.setProduct(false);
                    mPublishBody.setProduct_id(0);
                    break;
            }
        });


        mProductLayout.setOnClickListener(v -> {
            // Request code 5; the chosen product is handled in onActivityResult case 5.
            CopyRightProductSelectActivity.toActivity(mActivity, 5);
            clearFocus();
        });


        mCopyRightOwnTypeLayout.setOnClickListener(v -> {
            new BottomItemSelectView(mActivity)
                    .setTitle("版权类型")
                    .setItems("私有版权", "公有版权")
                    .setDefaultItem(mOwnTypeTv.getText().toString())
                    .setItemClickListener((position, item) -> {
                        // Position 0 gives code 1 and hides the partner and remark rows. Position
                        // 1 gives code 2 and shows them, and publish then requires both.
                        int code = 1;
                        switch (position) {
                            case 0:
                                mPartnerLayout.setVisibility(View.GONE);
                                mRemarkLayout.setVisibility(View.GONE);
                                break;
                            case 1:
                                mPartnerLayout.setVisibility(View.VISIBLE);
                                mRemarkLayout.setVisibility(View.VISIBLE);
                                code = 2;
                                break;
                        }
                        mPublishBody.setCopyright_type_code(code);
                        mOwnTypeTv.setText(item);
                    })
                    .show();
            clearFocus();
        });

        mProductTypeLayout.setOnClickListener(v -> {
            // Request code 0; the chosen type is handled in onActivityResult case 0.
            CopyRightProductTypeActivity.toActivity(mActivity, 0);
            clearFocus();
        });

        mProductCategoryLayout.setOnClickListener(v -> {
            TagsSelectActivity.toActivity(CopyRightPublishActivity.this, mTagSelectedArrayList, false);
            clearFocus();
        });

        mProductIntroLayout.setOnClickListener(v -> {
            // The last argument is the request code (4 here), and 20000 is the length limit. Each
            // text row uses its own code so onActivityResult knows which view receives the
            // returned content.
            ContentInputActivity.toActivity(mActivity, "作品简介", "请输入作品简介（20000字内）", 20000, mProductIntroTv.getText().toString(), 4);
            clearFocus();
        });


        mCopyrightDeclareLayout.setOnClickListener(v -> {
            ContentInputActivity.toActivity(mActivity, "版权申明", "请输入版权申明（5000字内）", 5000, mCopyrightDeclareTv.getText().toString(), 1);
            clearFocus();
        });


        mCoverLayout.setOnClickListener(v -> {
            // The picked image returns under ImagePick.REQUEST_CODE, where its path is stored in
            // mPath.
            ImagePick.imageSinglePick(mActivity);
            clearFocus();
        });

        mProductDetailLayout.setOnClickListener(v -> {
            ContentInputActivity.toActivity(mActivity, "作品详细", "请输入作品详细（20000字内）", 20000, mProductDetailTv.getText().toString(), 2);
            clearFocus();
        });

        mFirstPubTimeLayout.setOnClickListener(v -> {
            // The picker's month is zero-based, matching Calendar.set. The chosen day is set at
            // 00:00:00 and kept only as display text, which publish copies into the body.
            CommonUtil.showDatePickerDialog(mActivity, -1L, -1L, (view, year, month, dayOfMonth) -> {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth, 0, 0, 0);
                mFirstPubTimeTv.setText(TimeUtil.getDate_y_M_d(calendar.getTimeInMillis()));
            });
        });

        mAuthorIntroLayout.setOnClickListener(v -> {
            ContentInputActivity.toActivity(mActivity, "作者简介", "请输入作者简介（20000字内）", 20000, mAuthorIntroTv.getText().toString(), 3);
            clearFocus();
        });

        mFileLayout.setOnClickListener(v -> {
            // Opens the system picker for any openable file. The Uri returns under request code 6,
            // where the file is uploaded straight away.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");//设置类型，代表所有文件
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 6);
        });

        mRemarkLayout.setOnClickListener(v -> {
            ContentInputActivity.toActivity(mActivity, "备注", "请输入备注（500字内）", 500, mRemarkTv.getText().toString(), 7);
            clearFocus();
        });

        // Any child click on a row removes that attachment URL from the list, so it is left out of
        // the next publish.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mAdapter.remove(position);
        });


        // Checks run in a fixed order and stop at the first failure with a toast. A product is
        // required only while "has product" is checked.
        mPublishBtn.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mCopyRightOwnTv.getText().toString())) {
                ToastUtil.showToast(mActivity, "请选择版权所有");
                return;
            }
            if (TextUtils.isEmpty(mSubtitleEt.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入版权方名字");
                return;
            }

            if (mPublishBody.isProduct() && TextUtils.isEmpty(mProductTv.getText().toString())) {
                ToastUtil.showToast(mActivity, "请选择知识产品");
                return;
            }

            if (TextUtils.isEmpty(mOwnTypeTv.getText().toString())) {
                ToastUtil.showToast(mActivity, "请选择版权类型");
                return;
            }

            if (TextUtils.isEmpty(mNameEt.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入作品名称");
                return;
            }
            if (TextUtils.isEmpty(mProductTypeTv.getText().toString())) {
                ToastUtil.showToast(mActivity, "请选择作品类型");
                return;
            }
            if (TextUtils.isEmpty(mProductCategoryTv.getText().toString())) {
                ToastUtil.showToast(mActivity, "请选择作品分类");
                return;
            }
            if (TextUtils.isEmpty(mProductIntroTv.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入作品简介");
                return;
            }

            if (TextUtils.isEmpty(mCopyrightDeclareTv.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入版权申明");
                return;
            }

            if (TextUtils.isEmpty(mPhoneEt.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入联系电话");
                return;
            }

            // The cover view's selected state is the flag that a cover exists. It is set by the
            // image picker or by loaded details.
            if (!mCoverIv.isSelected()) {
                ToastUtil.showToast(mActivity, "请选择封面图片");
                return;
            }

            // Code 2 is the type from the selector's second item. Only then are partner and remark
            // required and written into the body.
            if (mPublishBody.getCopyright_type_code() == 2) {
                if (TextUtils.isEmpty(mPartnerEt.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请输入版权合作方名称");
                    return;
                }
                mPublishBody.setCooperation(mPartnerEt.getText().toString());

                if (TextUtils.isEmpty(mRemarkTv.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请输入备注");
                    return;
                }
                mPublishBody.setRemark(mRemarkTv.getText().toString());
            }
            mPublishBody.setCopyright_own(mSubtitleEt.getText().toString());
            mPublishBody.setProduct_name(mNameEt.getText().toString());
            mPublishBody.setProduct_intro(mProductIntroTv.getText().toString());
            mPublishBody.setCopyright_notice(mCopyrightDeclareTv.getText().toString());
            mPublishBody.setPhone(mPhoneEt.getText().toString());

            // Optional fields are written only when non-empty, so an empty field leaves whatever
            // the body already held.
            if (!TextUtils.isEmpty(mProductDetailTv.getText().toString())) {
                mPublishBody.setProduct_detail(mProductDetailTv.getText().toString());
            }
            if (!TextUtils.isEmpty(mFirstPubTimeTv.getText().toString())) {
                mPublishBody.setFirst_public_time(mFirstPubTimeTv.getText().toString());
            }
            if (!TextUtils.isEmpty(mAuthorIntroTv.getText().toString())) {
                mPublishBody.setAuthor_intro(mAuthorIntroTv.getText().toString());
            }
            if (!TextUtils.isEmpty(mNationalEt.getText().toString())) {
                mPublishBody.setNation(mNationalEt.getText().toString());
            }
            if (!TextUtils.isEmpty(mInstitutionEt.getText().toString())) {
                mPublishBody.setJob_unit(mInstitutionEt.getText().toString());
            }
            if (!TextUtils.isEmpty(mAddressEt.getText().toString())) {
                mPublishBody.setAddress(mAddressEt.getText().toString());
            }
            if (!TextUtils.isEmpty(mWeChatEt.getText().toString())) {
                mPublishBody.setWechat(mWeChatEt.getText().toString());
            }
            if (!TextUtils.isEmpty(mEmailEt.getText().toString())) {
                mPublishBody.setEmail(mEmailEt.getText().toString());
            }
            // Rebuilt from the adapter on every tap, so removed attachments drop out and new ones
            // are included.
            mFileBeanList.clear();
            for (String s : mAdapter.getData()) {
                CopyRightPublishBody.CopyrightFileBean fileBean = new CopyRightPublishBody.CopyrightFileBean();
                fileBean.setFile_url(s);
                mFileBeanList.add(fileBean);
            }
            mPublishBody.setCopyright_file(mFileBeanList);
            // A new cover must be compressed and uploaded first, and the request is sent from the
            // upload callback. Without a new path the existing logo URL is reused and update is
            // called directly. That branch is reached only in edit mode, because in create mode a
            // selected cover always comes with a picked path.
            if (!TextUtils.isEmpty(mPath)) {
                imageZip(mPath);
            } else {
                showProgressDialog();
                mPresenter.update(mPublishBody);
            }
        });


        // Retry repeats the detail load for the same id.
        mStatusView.setOnRetryClickListener(v -> mPresenter.getCopyRightDetail(mCopyRightId));
    }


    /**
     * Called after a picker or input screen is opened so that no text field keeps focus. Views
     * other than an EditText are left alone.
     */
    private void clearFocus() {
        View currentFocus = getCurrentFocus();
        if (currentFocus instanceof EditText) {
            currentFocus.clearFocus();
        }
    }

    /**
     * Compresses the cover before upload. The progress dialog appears in onStart and is hidden
     * here only on compression failure; on success the chain continues in upLoadImage.
     */
    private void imageZip(String path) {
        ImageZip.getInstance().imageZip(mActivity, path, new ImageZipListener() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(File file) {
                upLoadImage(file.getPath());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(mActivity, "图片压缩失败");
                hideProgressDialog();
            }
        });
    }


    /**
     * Uploads the compressed cover and stores the returned URL as logo_image_url. It then sends
     * update when editing or publish when creating. On failure the progress dialog is hidden and
     * nothing is sent.
     */
    private void upLoadImage(String path) {
        OssManager.getInstance().sampleUpload(path, new UploadListener() {
            @Override
            public void success(String url) {
                mPublishBody.setLogo_image_url(url);
                if (mCopyRightId != 0) {
                    mPresenter.update(mPublishBody);
                } else {
                    mPresenter.publish(mPublishBody);
                }
            }

            @Override
            public void fail(String code, String msg) {
                ToastUtil.showToast(mActivity, "图片上传失败");
                hideProgressDialog();
            }
        });
    }

    @Override
    protected CopyRightPublishPresenter createPresenter() {
        return new CopyRightPublishPresenter();
    }

    @Override
    protected void requestData() {
        // Assigns the page's status view to the inherited field before loading.
        mMultipleStatusView = mStatusView;
        mPresenter.attachView(this);
        // Details are loaded only in edit mode; create mode starts from an empty form.
        if (mCopyRightId != 0) {
            mPresenter.getCopyRightDetail(mCopyRightId);
        }
    }

    @Override
    public void publishResult(Response response) {
        if (response.getCode() == 201) {
            ToastUtil.showToast(mActivity, "发布成功");
            CopyRightMineActivity.toActivity(mActivity, 1);
            finish();
        } else if (response.getCode() == 1025) {
            ToastUtil.showToast(mActivity, "知识产品已关联版权");
            LogUtil.i(response.toString());
        } else {
            ToastUtil.showToast(mActivity, "发布失败");
            LogUtil.i(response.toString());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void copyRightDetail(CopyRightDetail copyRightDetail) {
        // Null data leaves the form empty and the body unchanged.
        CopyRightDetail.DataBean data = copyRightDetail.getData();
        if (data != null) {
            // Ids and codes are copied into the body here, so an update sent without reopening any
            // picker still carries them.
            mPublishBody.setCopyright_id(mCopyRightId);
            mPublishBody.setShop_id(data.getShop_id());
            mPublishBody.setCopyright_own_code(data.getCopyright_own_code());
            mPublishBody.setProduct(data.isProduct());
            mPublishBody.setProduct_type_code(data.getProduct_type_code());
            mPublishBody.setCopyright_type_code(data.getCopyright_type_code());

            mCopyRightOwnTv.setText(data.getCopyright_own_name());
            mSubtitleEt.setText(data.getCopyright_own());
            if (data.isProduct()) {
                mProductId = data.getProduct_id();
                // mProductId is assigned before check() because the checked-change listener copies
                // mProductId into the body's product_id.
                mProductRg.check(R.id.has_product_rb);
                mProductLayout.setVisibility(View.VISIBLE);
                mProductTv.setText(data.getTitle());
            } else {
                mProductRg.check(R.id.no_product_rb);
            }
            mOwnTypeTv.setText(data.getCopyright_type_name());

            mNameEt.setText(data.getProduct_name());
            mProductTypeTv.setText(data.getProduct_type_name());
            List<CopyRightDetail.DataBean.CopyrightProductTagBean> tags = data.getCopyright_product_tag();
            if (tags != null && !tags.isEmpty()) {
                // Only the first tag group and its first child are shown, formatted as
                // "group-child".
                List<CopyRightDetail.DataBean.CopyrightProductTagBean.ChildTagsBean> children = tags.get(0).getChild_tags();
                if (children != null && !children.isEmpty()) {
                    mProductCategoryTv.setText(tags.get(0).getTag_type_name() + "-" + children.get(0).getTag_name());
                }
            }

            mProductIntroTv.setText(data.getProduct_intro());
            mCopyrightDeclareTv.setText(data.getCopyright_notice());
            mPhoneEt.setText(data.getPhone());

            // Marks a cover as present and keeps the old URL, so publish skips the upload unless a
            // new image is picked.
            mCoverIv.setSelected(true);
            mPublishBody.setLogo_image_url(data.getLogo_image_url());
            CommonUtil.glideImage(mCoverIv, data.getLogo_image_url());

            if (!TextUtils.isEmpty(data.getProduct_detail())) {
                mProductDetailTv.setText(data.getProduct_detail());
            }
            // A time of 0 or less counts as unset and leaves the field blank.
            if (data.getFirst_public_time() > 0) {
                mFirstPubTimeTv.setText(TimeUtil.getDate_y_M_d(data.getFirst_public_time()));
            }
            if (!TextUtils.isEmpty(data.getAuthor_intro())) {
                mAuthorIntroTv.setText(data.getAuthor_intro());
            }
            if (!TextUtils.isEmpty(data.getNation())) {
                mNationalEt.setText(data.getNation());
            }
            if (!TextUtils.isEmpty(data.getJob_unit())) {
                mInstitutionEt.setText(data.getJob_unit());
            }
            if (!TextUtils.isEmpty(data.getAddress())) {
                mAddressEt.setText(data.getAddress());
            }
            if (!TextUtils.isEmpty(data.getWechat())) {
                mWeChatEt.setText(data.getWechat());
            }
            if (!TextUtils.isEmpty(data.getEmail())) {
                mEmailEt.setText(data.getEmail());
            }
            // Existing attachment URLs go into the adapter, so they are resent on update unless
            // the user removes them.
            if (data.getCopyright_file() != null) {
                for (CopyRightDetail.DataBean.CopyrightFileBean file : data.getCopyright_file()) {
                    mAdapter.addData(file.getFile_url());
                }
            }
            // Partner and remark rows are shown only for type code 2, matching the behaviour of
            // the type selector.
            if (data.getCopyright_type_code() == 2) {
                mPartnerLayout.setVisibility(View.VISIBLE);
                mRemarkLayout.setVisibility(View.VISIBLE);
                mPartnerEt.setText(data.getCooperation());
                mRemarkTv.setText(data.getRemark());
            }
        }
    }

    @Override
    public void updateResult(Response response) {
        // 202 is the success code for update. Any other code is logged and reported as a failure.
        if (response.getCode() == 202) {
            ToastUtil.showToast(mActivity, "编辑成功");
            CopyRightMineActivity.toActivity(mActivity, 1);
            finish();
        } else {
            ToastUtil.showToast(mActivity, "编辑失败");
            LogUtil.i(response.toString());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Request codes are 0 for product type, 1 to 4 and 7 for
        // text inputs, 5 for product, 6 for attachment, 2002 for tags and ImagePick.REQUEST_CODE
        // for the cover; Java requires that last label to differ from all the others.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    CopyRightProductType.DataBean dataBean = CopyRightProductTypeActivity.getData(data);
                    if (dataBean != null) {
                        mProductTypeTv.setText(dataBean.getType_name());
                        mPublishBody.setProduct_type_code(dataBean.getType_id());
                    }
                    break;
                case 1:
                    // Content screens return text only. These fields reach the body when publish
                    // copies them from the views.
                    mCopyrightDeclareTv.setText(ContentInputActivity.getContent(data));
                    break;
                case 2:
                    mProductDetailTv.setText(ContentInputActivity.getContent(data));
                    break;
                case 3:
                    mAuthorIntroTv.setText(ContentInputActivity.getContent(data));
                    break;
                case 4:
                    mProductIntroTv.setText(ContentInputActivity.getContent(data));
                    break;
                case ImagePick.REQUEST_CODE:
                    // Only the first returned path is used as the cover. A null or empty list
                    // keeps the previous cover and its selected flag.
                    List<String> paths = ImagePick.getImagePath(data);
                    if (paths != null && !paths.isEmpty()) {
                        mCoverIv.setSelected(true);
                        mPath = paths.get(0);
                        CommonUtil.glideImage(mCoverIv, mPath);
                    }
                    break;
                case 7:
                    mRemarkTv.setText(ContentInputActivity.getContent(data));
                    break;
                case 2002:
                    // The whole list is kept for the next picker launch, but only the first
                    // selected tag is shown and formatted into product_tag.
                    mTagSelectedArrayList = data.getParcelableArrayListExtra("tags_list_key");
                    if (mTagSelectedArrayList != null && !mTagSelectedArrayList.isEmpty()) {
                        TagSelected tagSelected = mTagSelectedArrayList.get(0);
                        String tagStr = TagsUtil.tagFormat(mActivity, tagSelected);
                        mProductCategoryTv.setText(getResources().getString(R.string.tag_format_display, tagSelected.getTag_type_name(), tagSelected.getTag_name()));
                        mPublishBody.setProduct_tag(tagStr);
                    }
                    break;

                case 5:
                    // Both mProductId and the body are updated, so switching to "no product" and
                    // back keeps this choice.
                    ProductNoAssociated.DataBean.CopyrightsBean copyright = CopyRightProductSelectActivity.getData(data);
                    mProductId = copyright.getProduct_id();
                    mPublishBody.setProduct_id(copyright.getProduct_id());
                    mProductTv.setText(copyright.getTitle());
                    break;

                case 6:
                    //得到文件的Uri
                    Uri uri = Objects.requireNonNull(data.getData());
                    //根据Uri得到文件路径
                    String filePath = GetPathFromUri4kitkat.getFilePathByUri(mActivity, uri);
                    // The upload dialog opens before compression or upload starts and is dismissed
                    // by whichever callback ends the chain.
                    mDialogWithMsg.show();
                    // Image files are compressed and the compressed copy is uploaded; other files
                    // are uploaded unchanged.
                    if (CommonUtil.isImageFile(filePath)) {
                        ImageZip.getInstance().imageZip(mActivity, filePath, new ImageZipListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                uploadFile(file.getPath());
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.showToast(mActivity, "图片压缩失败");
                                mDialogWithMsg.dismiss();
                            }
                        });
                    } else {
                        uploadFile(filePath);
                    }

                    break;
            }
        }
    }

    /**
     * Uploads one attachment and appends its URL to the adapter on success. The upload dialog is
     * dismissed in both outcomes, and a failure adds nothing to the list.
     */
    private void uploadFile(String path) {
        OssManager.getInstance().sampleUpload(path, new UploadListener() {
            @Override
            public void success(String url) {
                mAdapter.addData(url);
                mDialogWithMsg.dismiss();
            }

            @Override
            public void fail(String code, String msg) {
                ToastUtil.showToast(mActivity, "文件上传失败");
                mDialogWithMsg.dismiss();
            }
        });
    }
}
