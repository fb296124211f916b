/*
 * Screen for rating a finished customization request or, if it has already been rated, viewing
 * that rating. The request arrives as a parcelable bean through toActivity, and its isReviewed
 * flag picks the mode in setListener, doBusiness and onDestroy alike. In write mode, the text
 * watcher and the rating listener both call checkComplete to enable the submit button. Submitting
 * sends the review through ReviewCustomizedPresenter, whose success result posts a refresh event
 * and closes the screen. In view mode, CustomizedReviewsPresenter fetches the reviews and the
 * first one is shown read-only.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.CustomizedReviews;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.UserCustomized;
import com.yc.apebusiness.data.body.CustomizedReviewBody;
import com.yc.apebusiness.event.UserCustomizedRefreshEvent;
import com.yc.apebusiness.mvp.contract.CustomizedReviewsContract;
import com.yc.apebusiness.mvp.contract.ReviewCustomizedContract;
import com.yc.apebusiness.mvp.presenter.CustomizedReviewsPresenter;
import com.yc.apebusiness.mvp.presenter.ReviewCustomizedPresenter;
import com.yc.apebusiness.ui.customview.ItemLayout;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.ToastUtil;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 评价需求
 */
public class CustomizedReviewActivity extends BaseActivity implements TextWatcher, ReviewCustomizedContract.View, CustomizedReviewsContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.shop_item_layout)
    ItemLayout mShopItemLayout;
    @BindView(R.id.ratingBar)
    MaterialRatingBar mRatingBar;
    @BindView(R.id.evaluation_et)
    EditText mEvaluationEt;
    @BindView(R.id.commit_btn)
    Button mCommitBtn;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    /**
     * Last star rating picked on the bar; it is sent doubled, so the submitted score uses a scale
     * of twice the star count.
     */
    private float mRating;
    /**
     * Shown and dismissed through the showLoadingDialog and dismissLoadingDialog view callbacks,
     * and dismissed again in reviewResult.
     */
    private LoadingDialog mLoadingDialog;
    private ReviewCustomizedPresenter mReviewCustomizedPresenter;
    private CustomizedReviewsPresenter mReviewsPresenter;
    private UserCustomized.DataBean.CustomizationsBean mCustomizationsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_customized_review;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingDialog = new LoadingDialog(mContext);
        // Reads the bean under the same key that toActivity writes; the header shows the author
        // name and shop logo only when the bean is present.
        mCustomizationsBean = getIntent().getParcelableExtra("customizations_bean");
        if (null != mCustomizationsBean) {
            mShopItemLayout.getTabTv().setText(mCustomizationsBean.getAuthor_name());
            CommonUtil.glideImage(mShopItemLayout.getTabIv(), mCustomizationsBean.getShop_logo_image_url());
        }
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> CustomizedReviewActivity.this.finish());
        // Write mode wires up the input listeners and the submit action; view mode retitles the
        // screen and hides the submit button, so nothing can be sent.
        if (!mCustomizationsBean.isReviewed()) {
            mEvaluationEt.addTextChangedListener(this);
            mRatingBar.setOnRatingChangeListener((ratingBar, rating) -> {
                CustomizedReviewActivity.this.mRating = rating;
                checkComplete();
            });
            mCommitBtn.setOnClickListener(v -> {
                if (null != mCustomizationsBean) {
                    CustomizedReviewBody customizedReviewBody = new CustomizedReviewBody(mCustomizationsBean.getTitle(),
                            mEvaluationEt.getText().toString(), String.valueOf(mRating * 2), Constants.UID);
                    // Logs the request body as JSON at error level before sending it.
                    Log.e("tag", JSON.toJSONString(customizedReviewBody));
                    mReviewCustomizedPresenter.reviewCustomized(mCustomizationsBean.getCustomization_id(), customizedReviewBody);
                }
            });
        } else {
            mTitleTv.setText("查看评价");
            mCommitBtn.setVisibility(View.GONE);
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
        checkComplete();
    }

    private void checkComplete() {
        // Both a non-empty comment and a rating above zero are required; clearing either one
        // disables the button again.
        boolean isComplete = mEvaluationEt.length() > 0 && mRating > 0;
        mCommitBtn.setEnabled(isComplete);
    }

    @Override
    protected void doBusiness() {
        // Only the presenter for the current mode is created, so the other presenter field stays
        // null.
        if (mCustomizationsBean.isReviewed()) {
            mReviewsPresenter = new CustomizedReviewsPresenter();
            mReviewsPresenter.attachView(this);
            mReviewsPresenter.getCustomizedReviews(mCustomizationsBean.getCustomization_id());
        } else {
            mReviewCustomizedPresenter = new ReviewCustomizedPresenter();
            mReviewCustomizedPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must test the same flag as doBusiness, because only that branch's presenter exists.
        if (mCustomizationsBean.isReviewed()) {
            mReviewsPresenter.detachView();
        } else {
            mReviewCustomizedPresenter.detachView();
        }
    }

    @Override
    public void displayData(CustomizedReviews customizedReviews) {
        if (customizedReviews.getCode() == 0) {
            CustomizedReviews.DataBean data = customizedReviews.getData();
            // Only the first review is shown; an empty list leaves the rating bar and text box as
            // they are.
            if (data != null && !data.getReviews().isEmpty()) {
                CustomizedReviews.DataBean.ReviewsBean reviewsBean = data.getReviews().get(0);
                // Credit is halved back to stars, so 7 becomes 3.5, matching the doubling done on
                // submit.
                mRatingBar.setRating(reviewsBean.getCredit() / 2F);
                mRatingBar.setEnabled(false);
                // The stored comment appears as hint text on the disabled box, not as its content.
                mEvaluationEt.setHint(reviewsBean.getContent());
                mEvaluationEt.setEnabled(false);
            }
        }
    }

    @Override
    public void reviewResult(Response response) {
        mLoadingDialog.dismiss();
        // Only 201 counts as success: it shows a toast, posts UserCustomizedRefreshEvent for
        // subscribers to reload, and closes the screen. Any other code only closes the dialog and
        // leaves the form open for another try.
        if (response.getCode() == 201) {
            ToastUtil.showToast(mContext, "评价成功");
            EventBus.getDefault().post(new UserCustomizedRefreshEvent());
            finish();
        }
    }

    @Override
    public void showLoadingDialog() {
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    @Override
    public void hideProgress() {
        // Switches the status view to its content once loading ends.
        mStatusView.showContent();
    }

    @Override
    public void error(String errorMsg) {
        mStatusView.showError();
    }

    /**
     * Starts this screen with the bean as a parcelable extra; the bean's isReviewed flag decides
     * which mode opens.
     */
    public static void toActivity(Context context, UserCustomized.DataBean.CustomizationsBean customizationsBean) {
        Intent intent = new Intent(context, CustomizedReviewActivity.class);
        intent.putExtra("customizations_bean", customizationsBean);
        context.startActivity(intent);
    }
}
