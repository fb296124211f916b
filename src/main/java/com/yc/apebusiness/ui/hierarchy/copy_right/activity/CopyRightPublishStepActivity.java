package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.event.CopyRightMineRefreshEvent;
import com.yc.apebusiness.library_handle.image_zip.ImageZip;
import com.yc.apebusiness.library_handle.image_zip.ImageZipListener;
import com.yc.apebusiness.library_handle.oss.OssManager;
import com.yc.apebusiness.library_handle.oss.UploadListener;
import com.yc.apebusiness.ui.customview.StepView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.base.fragment.BaseFragment;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightDetail;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightPublishBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightPublishContract;
import com.yc.apebusiness.ui.hierarchy.copy_right.fragment.CopyRightPublishAgreementFragment;
import com.yc.apebusiness.ui.hierarchy.copy_right.fragment.CopyRightPublishAuthorInfoFragment;
import com.yc.apebusiness.ui.hierarchy.copy_right.fragment.CopyRightPublishCopyRightCommitFragment;
import com.yc.apebusiness.ui.hierarchy.copy_right.fragment.CopyRightPublishCopyRightInfoFragment;
import com.yc.apebusiness.ui.hierarchy.copy_right.fragment.CopyRightPublishProductInfoPublishedFragment;
import com.yc.apebusiness.ui.hierarchy.copy_right.fragment.CopyRightPublishProductInfoUnPublishFragment;
import com.yc.apebusiness.ui.hierarchy.copy_right.presenter.CopyRightPublishPresenter;
import com.yc.apebusiness.utils.LogUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 版权发布分步骤界面
 */
public class CopyRightPublishStepActivity extends MvpActivity<CopyRightPublishPresenter> implements CopyRightPublishContract.View {

    @BindView(R.id.back_iv) ImageView mBackIv;
    @BindView(R.id.step_view) StepView mStepView;
    @BindView(R.id.check_iv) ImageView mCheckIv;
    @BindView(R.id.pre_btn) TextView mPreBtn;
    @BindView(R.id.next_btn) TextView mNextBtn;
    @BindView(R.id.agreement_layout) LinearLayout mAgreementLayout;
    @BindView(R.id.bottom_layout) ConstraintLayout mBottomLayout;
    /**
     * Zero-based index of the current step; it indexes both mFragmentList and mStepTitle, so it
     * stays within 0 to 4.
     */
    private   int                               mCurrentStep;
    /**
     * Filled once in initView in step order; showFragment relies on that order.
     */
    private   List<Fragment>                    mFragmentList;
    /**
     * Single request body for the whole wizard; the completeness checks read it and publish sends
     * it.
     */
    private   CopyRightPublishBody              mBody;
    /**
     * Kept as a field because moving to author info calls its fillBody before the check runs.
     */
    private   CopyRightPublishCopyRightInfoFragment mCopyRightInfoFragment;
    /**
     * Its length sets the last step index, 4, which the next button uses as its upper bound.
     */
    private   String[] mStepTitle = new String[]{"阅读协议", "产品信息", "版权信息", "作者信息", "提交审核"};
    /**
     * Stays published when the launching intent carries no type.
     */
    private Type mType = Type.published;

    /**
     * Chooses which product-info fragment fills step 1 and the publish flag written into the body.
     */
    public enum Type {
        published, unpublished
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right_publish_step;
    }

    @Override
    public void copyRightDetail(CopyRightDetail data) {

    }

    @Override
    public void updateResult(Response data) {

    }

    /**
     * The type travels as its enum name so initView can restore it with Type.valueOf; a string
     * that names no constant would make valueOf throw.
     */
    public static void toActivity(Context context, Type type) {
        Intent intent = new Intent(context, CopyRightPublishStepActivity.class);
        intent.putExtra("type", type.name());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBody = new CopyRightPublishBody();
        mBody.setShop_id(Constants.AUTHOR_ID);
        CopyRightPublishBody.CopyRightPublish copyRightPublish = new CopyRightPublishBody.CopyRightPublish();
        mBody.setCopyright_publish(copyRightPublish);
        mStepView.setStepTitle(mStepTitle);
        mFragmentList = new ArrayList<>();
        String type = getIntent().getStringExtra("type");
        if (type != null) {
            mType = Type.valueOf(type);
        }

        // All five fragments go into one transaction and all are hidden before the agreement is
        // shown, so later steps only toggle visibility on fragments that stay added.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        BaseFragment applyProductInfoFragment;
        CopyRightPublishAgreementFragment agreementFragment = new CopyRightPublishAgreementFragment();
        if (mType == Type.published) {
            applyProductInfoFragment = new CopyRightPublishProductInfoPublishedFragment();
            mBody.setPublish(true);
        } else {
            applyProductInfoFragment = new CopyRightPublishProductInfoUnPublishFragment();
            mBody.setPublish(false);
        }
        mCopyRightInfoFragment = new CopyRightPublishCopyRightInfoFragment();
        CopyRightPublishAuthorInfoFragment applyAuthorInfoFragment = new CopyRightPublishAuthorInfoFragment();
        CopyRightPublishCopyRightCommitFragment applyCommitFragment = new CopyRightPublishCopyRightCommitFragment();

        mFragmentList.add(agreementFragment);
        mFragmentList.add(applyProductInfoFragment);
        mFragmentList.add(mCopyRightInfoFragment);
        mFragmentList.add(applyAuthorInfoFragment);
        mFragmentList.add(applyCommitFragment);
        for (Fragment fragment : mFragmentList) {
            beginTransaction.add(R.id.container_layout, fragment);
        }
        hideAllFragment(beginTransaction);
        beginTransaction.show(agreementFragment);
        beginTransaction.commit();
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mCheckIv.setOnClickListener(v -> {
            // The agreement check also gates the next button, so step 0 can be left only while it
            // is selected.
            mCheckIv.setSelected(!mCheckIv.isSelected());
            mCheckIv.setImageResource(mCheckIv.isSelected() ? R.drawable.ic_checked : R.drawable.ic_uncheck);
            mNextBtn.setEnabled(mCheckIv.isSelected());
        });
        mPreBtn.setOnClickListener(v -> {
            // Decrement first, then clamp: pressed at step 0, the counter goes to -1, is set back
            // to 0, and the method returns without changing the views.
            mCurrentStep--;
            if (mCurrentStep < 0) {
                mCurrentStep = 0;
                return;
            }
            // Re-evaluates the next button for the step being returned to; going back to step 2
            // resets the label that step 3 changed to the submit text.
            switch (mCurrentStep) {
                case 0:
                    mAgreementLayout.setVisibility(View.VISIBLE);
                    mPreBtn.setVisibility(View.INVISIBLE);
                    mNextBtn.setEnabled(mCheckIv.isSelected());
                    break;
                case 1:
                    checkProductInfoComplete();
                    break;
                case 2:
                    checkCopyRightInfoComplete();
                    mNextBtn.setText("下一步");
                    break;
            }
            mStepView.preStep();
            showFragment(mCurrentStep);
        });
        mNextBtn.setOnClickListener(v -> {
            // Increment first, then clamp: pressed at step 4, the counter goes to 5, is set back
            // to 4, and nothing else happens.
            mCurrentStep++;
            if (mCurrentStep > mStepTitle.length - 1) {
                mCurrentStep = mStepTitle.length - 1;
                return;
            }
            switch (mCurrentStep) {
                case 1:
                    mAgreementLayout.setVisibility(View.INVISIBLE);
                    mPreBtn.setVisibility(View.VISIBLE);
                    checkProductInfoComplete();
                    nextStep();
                    break;
                case 2:
                    checkCopyRightInfoComplete();
                    nextStep();
                    break;
                case 3:
                    mCopyRightInfoFragment.fillBody();
                    mNextBtn.setText("提交信息");
                    checkAuthorInfoComplete();
                    nextStep();
                    break;
                // Here the counter is already 4, but the commit fragment is shown only by
                // publishResult on code 201; every failure path sets the counter back to 3 so the
                // next press submits again.
                case 4:
                    // A logo value that already matches a web URL is published as is; anything
                    // else is treated as a local file path and compressed and uploaded before
                    // publishing.
                    if (Patterns.WEB_URL.matcher(mBody.getLogo_image_url()).matches()) {
                        mPresenter.publish(mBody);
                    } else {
                        imageZip(mBody.getLogo_image_url());
                    }
                    break;
            }
        });
    }

    /**
     * Advances the step indicator and shows the fragment at mCurrentStep, so callers must update
     * the counter first.
     */
    private void nextStep() {
        mStepView.nextStep();
        showFragment(mCurrentStep);
    }

    @Override
    protected CopyRightPublishPresenter createPresenter() {
        return new CopyRightPublishPresenter();
    }

    @Override
    protected void requestData() {
        // Attaches this view to the presenter so its callbacks, such as publishResult, reach this
        // screen.
        mPresenter.attachView(this);
    }

    @Override
    public void publishResult(Response data) {
        // Only code 201 counts as success: the bottom buttons are hidden, the commit fragment at
        // index 4 is shown and a refresh event is posted. Code 1025 and any other code show a
        // toast and rewind the counter to 3.
        if (data.getCode() == 201) {
            mBottomLayout.setVisibility(View.GONE);
            nextStep();
            EventBus.getDefault().post(new CopyRightMineRefreshEvent());
        } else if (data.getCode() == 1025) {
            ToastUtil.showToast(mActivity, "知识产品已关联版权");
            LogUtil.i(data.toString());
            mCurrentStep = 3;
        } else {
            ToastUtil.showToast(mActivity, "发布失败");
            LogUtil.i(data.toString());
            mCurrentStep = 3;
        }
        LogUtil.i(JSON.toJSONString(mBody));
    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation; only onSure passes the press on to the superclass handling,
        // and onCancel keeps the screen open.
        new TipDialog(this).setMsg("确定要取消版权发布吗？").setDialogListener(new TipDialog.DialogListener() {
            @Override
            public void onSure() {
                CopyRightPublishStepActivity.super.onBackPressed();
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    /**
     * 显示Fragment
     */
    private void showFragment(int index) {
        // Uses a fresh transaction that hides every fragment and shows only the one at index,
        // which must be within 0 to 4.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(beginTransaction);
        beginTransaction.show(mFragmentList.get(index));
        beginTransaction.commit();
    }

    private void hideAllFragment(FragmentTransaction transaction) {
        for (Fragment fragment : mFragmentList) {
            transaction.hide(fragment);
        }
    }

    public CopyRightPublishBody getBody() {
        return mBody;
    }

    /**
     * 产品信息是否填写完成
     */
    public void checkProductInfoComplete() {
        mNextBtn.setEnabled(productInfoComplete());
    }

    /**
     * Returns false at the first missing field. Null or empty strings count as missing, 0 counts
     * as unset for the numeric codes, and product_id is required only when isProduct is true.
     */
    private boolean productInfoComplete() {
        if (TextUtils.isEmpty(mBody.getLogo_image_url())) {
            return false;
        }
        if (mBody.isProduct() && 0 == mBody.getProduct_id()) {
            return false;
        }
        if (TextUtils.isEmpty(mBody.getProduct_name())) {
            return false;
        }
        if (TextUtils.isEmpty(mBody.getProduct_intro())) {
            return false;
        }
        if (0 == mBody.getProduct_type_code()) {
            return false;
        }
        if (TextUtils.isEmpty(mBody.getProduct_tag())) {
            return false;
        }
        if (TextUtils.isEmpty(mBody.getProduct_recommend())) {
            return false;
        }
        if (TextUtils.isEmpty(mBody.getProduct_key_word())) {
            return false;
        }
        return true;
    }

    /**
     * 版权信息是否填写完成
     */
    public void checkCopyRightInfoComplete() {
        mNextBtn.setEnabled(copyRightInfoComplete());
    }

    private boolean copyRightInfoComplete() {
        if (0 == mBody.getCopyright_own_code()) {
            return false;
        }
        if (TextUtils.isEmpty(mBody.getCopyright_own())) {
            return false;
        }
        if (0 == mBody.getCopyright_type_code()) {
            return false;
        }
        if (2 == mBody.getCopyright_type_code()) {//共同
            if (TextUtils.isEmpty(mBody.getCooperation())) {
                return false;
            }
            if (TextUtils.isEmpty(mBody.getRemark())) {
                return false;
            }
        }
        if (TextUtils.isEmpty(mBody.getCopyright_notice())) {
            return false;
        }
        return true;
    }

    /**
     * 作者信息是否填写完成
     */
    public void checkAuthorInfoComplete() {
        mNextBtn.setEnabled(authorInfoComplete());
    }

    /**
     * Author info needs only a non-empty phone.
     */
    private boolean authorInfoComplete() {
        if (TextUtils.isEmpty(mBody.getPhone())) {
            return false;
        }
        return true;
    }

    /**
     * On success the compressed file goes straight to upLoadImage while the progress dialog stays
     * up; on error the dialog is hidden and the counter is rewound to 3 so the next press retries.
     */
    private void imageZip(String fileList) {
        ImageZip.getInstance().imageZip(mActivity, fileList, new ImageZipListener() {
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
                mCurrentStep = 3;
            }
        });
    }

    /**
     * On success the uploaded URL replaces the local path in the body before publishing, so a
     * retry after a failed publish matches a web URL and skips compression and upload.
     */
    private void upLoadImage(String imagePath) {
        OssManager.getInstance().sampleUpload(imagePath, new UploadListener() {
            @Override
            public void success(String url) {
                mBody.setLogo_image_url(url);
                mPresenter.publish(mBody);
            }

            @Override
            public void fail(String code, String msg) {
                // Upload failure hides the dialog and rewinds to step 3, keeping the local path so
                // the next press compresses and uploads again.
                ToastUtil.showToast(mActivity, "图片上传失败");
                hideProgressDialog();
                mCurrentStep = 3;
            }
        });
    }

}
