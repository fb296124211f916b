/*
 * Runs the author identification form: the user picks personal or company mode, fills in the
 * details shown in a swapped fragment, picks a shop logo and category tags, and submits.
 * Submission validates the active fragment's fields and the shop fields and writes them into one
 * AuthorIdentifyBody. It then compresses and uploads each image in turn, with each upload's
 * success callback starting the next step. Personal mode uploads the logo, ID front and ID back,
 * while company mode uploads the logo and business licence. The last upload passes the body to the
 * presenter, whose answer comes back through identifyResult.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Adept;
import com.yc.apebusiness.data.bean.AuthorIdentifyInfo;
import com.yc.apebusiness.data.bean.ImageFile;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.TagSelected;
import com.yc.apebusiness.data.body.AuthorIdentifyBody;
import com.yc.apebusiness.library_handle.image_pick.ImagePick;
import com.yc.apebusiness.library_handle.image_zip.ImageZip;
import com.yc.apebusiness.library_handle.image_zip.ImageZipListener;
import com.yc.apebusiness.library_handle.oss.OssManager;
import com.yc.apebusiness.library_handle.oss.UploadListener;
import com.yc.apebusiness.ui.activity.TagsSelectActivity;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.customview.flowlayout.FlowLayout;
import com.yc.apebusiness.ui.customview.flowlayout.TagAdapter;
import com.yc.apebusiness.ui.customview.flowlayout.TagFlowLayout;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorIdentifyContract;
import com.yc.apebusiness.ui.hierarchy.author.fragment.AuthorIdentifyCompanyFragment;
import com.yc.apebusiness.ui.hierarchy.author.fragment.AuthorIdentifyPersonalFragment;
import com.yc.apebusiness.ui.hierarchy.author.presenter.AuthorIdentifyPresenter;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.LogUtil;
import com.yc.apebusiness.utils.TagsUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AuthorIdentifyActivity extends MvpActivity<AuthorIdentifyPresenter> implements AuthorIdentifyContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.shop_logo_iv)
    ImageView mShopLogoIv;
    @BindView(R.id.cover_layout)
    ConstraintLayout mCoverLayout;
    @BindView(R.id.category_choose_layout)
    LinearLayout mCategoryChooseLayout;
    @BindView(R.id.adept_tag_flow_layout)
    TagFlowLayout mAdeptFlowLayout;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.shop_name_et)
    EditText mShopNameEt;
    @BindView(R.id.shop_intro_tag)
    TextView mShopIntroTag;
    @BindView(R.id.shop_intro_et)
    EditText mShopIntroEt;
    @BindView(R.id.personal_identification_tv)
    TextView mPersonalTv;
    @BindView(R.id.company_identification_tv)
    TextView mCompanyTv;

    private AuthorIdentifyPersonalFragment mPersonalFragment;
    private AuthorIdentifyCompanyFragment mCompanyFragment;
    /**
     * Built once in initView and filled in place by both the submit handler and the upload
     * callbacks; it is the object finally handed to the presenter.
     */
    private AuthorIdentifyBody mBody;
    /**
     * The last tag list returned from tag selection, null until a result arrives. It is passed
     * back to TagsSelectActivity when that screen is opened again.
     */
    private ArrayList<TagSelected> mTagSelectedArrayList;
    /**
     * Local path of the chosen logo; only the first picked image is kept.
     */
    private String mLogoPath;
    /**
     * Starts at 0, matching the personal tab selected in initView, and also decides which upload
     * chain runs after the logo.
     */
    private int identifyTypeCode;////认证类型代码：0个人；1 公司
    /**
     * Id of the most recent upload only, since each uploadImage call overwrites it; onDestroy
     * cancels just that one task.
     */
    private long mTaskId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_author_identify;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);//把状态栏字体改成黑色
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Personal is the default tab, which agrees with identifyTypeCode's initial value of 0.
        mPersonalTv.setSelected(true);
        mBody = new AuthorIdentifyBody();
        // Both fragments are created once and reused, so switching tabs hands the same instances
        // back to the container, and the submit handler reads from them.
        mPersonalFragment = new AuthorIdentifyPersonalFragment();
        mCompanyFragment = new AuthorIdentifyCompanyFragment();
        showPersonalFragment();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Point point = new Point();
        getWindow().getWindowManager().getDefaultDisplay().getRealSize(point);
        // Runs after layout, when the label has a real width. It caps the intro field at the
        // screen's real width minus the label; for example, a 1080 pixel screen with a 300 pixel
        // label gives 780.
        mShopIntroEt.setMaxWidth(point.x - mShopIntroTag.getWidth());
    }

    @Override
    public void setListener() {
        // The toolbar back icon finishes directly, without the confirmation dialog that
        // onBackPressed shows.
        mBackIv.setOnClickListener(v -> finish());

        //个人认证
        mPersonalTv.setOnClickListener(v -> {
            mPersonalTv.setSelected(true);
            mCompanyTv.setSelected(false);
            identifyTypeCode = 0;
            showPersonalFragment();
        });

        //公司认证
        mCompanyTv.setOnClickListener(v -> {
            mCompanyTv.setSelected(true);
            mPersonalTv.setSelected(false);
            identifyTypeCode = 1;
            showCompanyFragment();
        });

        mCoverLayout.setOnClickListener(v -> ImagePick.imageSinglePick(AuthorIdentifyActivity.this));

        mCategoryChooseLayout.setOnClickListener(v -> TagsSelectActivity.toActivity(this, mTagSelectedArrayList, true));

        // Checks run in a fixed order and stop at the first missing value with a toast. Values are
        // copied into mBody as each check passes, so a failed attempt can leave earlier values
        // there until a later attempt overwrites them.
        mSubmitBtn.setOnClickListener(v -> {
            if (identifyTypeCode == 0) {
                if (TextUtils.isEmpty(mPersonalFragment.getName())) {
                    ToastUtil.showToast(mActivity, "请输入姓名");
                    return;
                } else {
                    mBody.setAuth_name(mPersonalFragment.getName());
                }

                if (TextUtils.isEmpty(mPersonalFragment.getPhone())) {
                    ToastUtil.showToast(mActivity, "请输入联系电话");
                    return;
                } else {
                    mBody.setAuth_phone_number(mPersonalFragment.getPhone());
                }

                // The ID image paths are only checked here; they are read again from the fragment
                // when their upload step runs.
                if (TextUtils.isEmpty(mPersonalFragment.getIdFrontPath())) {
                    ToastUtil.showToast(mActivity, "请上传身份证正面");
                    return;
                }

                if (TextUtils.isEmpty(mPersonalFragment.getIdBehindPath())) {
                    ToastUtil.showToast(mActivity, "请上传身份证反面");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(mCompanyFragment.getCompanyFullName())) {
                    ToastUtil.showToast(mActivity, "请输入公司名称");
                    return;
                } else {
                    mBody.setCompany_full_name(mCompanyFragment.getCompanyFullName());
                }

                if (TextUtils.isEmpty(mCompanyFragment.getAuthName())) {
                    ToastUtil.showToast(mActivity, "请输入公司简称");
                    return;
                } else {
                    mBody.setAuth_name(mCompanyFragment.getAuthName());
                }

                if (TextUtils.isEmpty(mCompanyFragment.getPhone())) {
                    ToastUtil.showToast(mActivity, "请输入联系电话");
                    return;
                } else {
                    mBody.setAuth_phone_number(mCompanyFragment.getPhone());
                }
                if (TextUtils.isEmpty(mCompanyFragment.getImagePath())) {
                    ToastUtil.showToast(mActivity, "请上传营业执照");
                    return;
                }
            }

            if (TextUtils.isEmpty(mShopNameEt.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入店铺名称");
                return;
            }

            if (TextUtils.isEmpty(mShopIntroEt.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入店铺简介");
                return;
            }

            if (TextUtils.isEmpty(mLogoPath)) {
                ToastUtil.showToast(mActivity, "请上传店铺logo");
                return;
            }

            // Adepts are null when the last tag result was empty, so this check also rejects a
            // cleared selection.
            if (mBody.getAdepts() == null || mBody.getAdepts().isEmpty()) {
                ToastUtil.showToast(mActivity, "请选择分类");
                return;
            }

            // The user id, mode and shop text are written only after every check has passed.
            mBody.setUser_id(Constants.UID);
            mBody.setIdentify_type_code(identifyTypeCode);
            mBody.setShop_name(mShopNameEt.getText().toString());
            mBody.setShop_summary(mShopIntroEt.getText().toString());

            // The dialog stays up for the whole compress-and-upload chain; the error callbacks in
            // imageZip and uploadImage hide it.
            showProgressDialog();
            // Position 0 starts the chain with the logo; uploadImage decides the order of the
            // later steps.
            imageZip(mLogoPath, 0);
        });
    }

    @Override
    protected AuthorIdentifyPresenter createPresenter() {
        return new AuthorIdentifyPresenter();
    }

    @Override
    protected void requestData() {
        mPresenter.attachView(this);
    }

    @Override
    public void identifyResult(Response response) {
        // Only code 201 counts as success. It opens the result screen with auth state code 1 and
        // closes this form, while any other code keeps the form open so the user can submit again.
        if (response.getCode() == 201) {
            AuthorIdentifyInfo.DataBean dataBean = new AuthorIdentifyInfo.DataBean();
            dataBean.setAuth_state_code(1);
            AuthorIdentifyResultActivity.toActivity(mActivity, dataBean);
            finish();
        } else {
            ToastUtil.showToast(mActivity, "提交失败");
            LogUtil.i(response.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation: only onSure calls the superclass back handling, and onCancel
        // does nothing, so the form stays open.
        new TipDialog(mActivity)
                .setMsg("确定要取消作者认证吗?")
                .setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
                        AuthorIdentifyActivity.super.onBackPressed();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消OSS上传
        OssManager.getInstance().cancelUpload(mTaskId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current logo and tags unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ImagePick.REQUEST_CODE:
                    List<String> pathList = ImagePick.getImagePath(data);
                    // A null or empty path list leaves the previous logo in place.
                    if (pathList != null && pathList.size() != 0) {
                        mLogoPath = pathList.get(0);
                        CommonUtil.glideImage(mShopLogoIv, mLogoPath);
                    }
                    break;

                // This branch reads the tag list from the tags_list_key extra.
                case 2002:
                    mTagSelectedArrayList = data.getParcelableArrayListExtra("tags_list_key");
                    // A null list returns without touching mBody or the flow layout, which keeps
                    // the previous selection.
                    if (mTagSelectedArrayList == null) {
                        return;
                    }

                    if (mTagSelectedArrayList.isEmpty()) {
                        // Null adepts make the submit check fail with the category prompt.
                        mBody.setAdepts(null);
                    } else {
                        List<Adept> adepts = new ArrayList<>();
                        for (TagSelected info : mTagSelectedArrayList) {
                            // Each tag goes through TagsUtil.tagFormat before being sent, while
                            // the flow layout below shows the raw tag_name.
                            String tagName = TagsUtil.tagFormat(mActivity, info);
                            adepts.add(new Adept(tagName));
                        }
                        mBody.setAdepts(adepts);
                    }

                    // A new adapter replaces the chips on every result, inflating one child view
                    // per selected tag.
                    mAdeptFlowLayout.setAdapter(new TagAdapter<TagSelected>(mTagSelectedArrayList) {
                        @Override
                        public View getView(FlowLayout parent, int position, TagSelected tagSelected) {
                            View view = LayoutInflater.from(mActivity).inflate(R.layout.adapter_tags_multi_select_child, parent, false);
                            TextView tv = view.findViewById(R.id.textView);
                            tv.setText(tagSelected.getTag_name());
                            return view;
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 显示“个人”选项卡
     */
    private void showPersonalFragment() {
        // replace removes whichever fragment is in the container, so only one form is shown at a
        // time.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.author_identification_container, mPersonalFragment)
                .commit();
    }

    /**
     * 显示“公司”选项卡
     */
    private void showCompanyFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.author_identification_container, mCompanyFragment)
                .commit();
    }

    /**
     * 图片压缩
     * 0-店铺logo
     * 1-身份证正面
     * 2-身份证反面
     * 3-营业执照
     */
    private void imageZip(String path, int position) {
        // Compression runs through ImageZip, and only its success callback continues the chain,
        // passing the compressed file's path and the same position to uploadImage. A compression
        // error ends the chain with a toast.
        ImageZip.getInstance().imageZip(this, path, new ImageZipListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                uploadImage(file.getPath(), position);
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                ToastUtil.showToast(mActivity, "图片压缩失败");
            }
        });
    }

    /**
     * 图片上传OSS
     * 0-店铺logo
     * 1-身份证正面
     * 2-身份证反面
     * 3-营业执照
     */
    private void uploadImage(String imagePath, int position) {
        // The returned task id replaces mTaskId at every step.
        mTaskId = OssManager.getInstance().sampleUpload(imagePath, new UploadListener() {
            @Override
            public void success(String url) {
                // All four size URLs point at the one uploaded file. The file name is the text
                // after the last slash, so a url ending in /abc/x1.png gives x1.png, and the
                // format is always recorded as png.
                ImageFile imageFile = new ImageFile();
                imageFile.setOriginal_file_url(url);
                imageFile.setSmall_file_url(url);
                imageFile.setMedium_file_url(url);
                imageFile.setBig_file_url(url);
                imageFile.setImage_file_name(url.substring(url.lastIndexOf("/") + 1));
                imageFile.setImage_file_format("png");

                // The position decides where the image goes and what runs next. Personal mode goes
                // 0 logo, 1 ID front, 2 ID back, then submits; company mode goes 0 logo, 3
                // licence, then submits.
                switch (position) {
                    case 0:
                        mBody.setShop_logo_image(imageFile);
                        // The mode is read again here, so switching tabs during the upload chain
                        // changes which branch runs.
                        if (identifyTypeCode == 0) {
                            //个人
                            imageZip(mPersonalFragment.getIdFrontPath(), 1);
                        } else {
                            //公司
                            imageZip(mCompanyFragment.getImagePath(), 3);
                        }
                        break;

                    case 1:
                        mBody.setAuth_front_image(imageFile);
                        imageZip(mPersonalFragment.getIdBehindPath(), 2);
                        break;

                    case 2:
                        mBody.setAuth_behind_image(imageFile);
                        mPresenter.identify(mBody);
                        break;
                    case 3:
                        mBody.setAuth_front_image(imageFile);
                        // Company mode has one licence image, so it fills both the front and back
                        // image fields of the body.
                        mBody.setAuth_behind_image(imageFile);
                        mPresenter.identify(mBody);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void fail(String code, String msg) {
                // Any failed upload stops the chain, so pressing submit again starts over from the
                // logo.
                hideProgressDialog();
                ToastUtil.showToast(mActivity, "图片上传失败");
            }
        });
    }

}
