/*
 * Lets the user type a reply to a review and send it, either as a product-review reply or as a
 * customized-review reply. The product_reply extra, read in initView, decides which of the two
 * presenters doBusiness creates and which one the send button calls. On a response with code 202
 * the page shows a toast, posts the matching refresh event on EventBus and closes. The send button
 * is enabled only while the text box is non-empty.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ReviewReplyBody;
import com.yc.apebusiness.event.RefreshCustomizedReviewsEvent;
import com.yc.apebusiness.event.RefreshProductReviewsEvent;
import com.yc.apebusiness.mvp.contract.ReviewsReplyContract;
import com.yc.apebusiness.mvp.presenter.CustomizedReviewsReplyPresenter;
import com.yc.apebusiness.mvp.presenter.ProductReviewsReplyPresenter;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ReviewsReplyActivity extends BaseActivity implements TextWatcher, ReviewsReplyContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.reply_et)
    EditText mReplyEt;
    @BindView(R.id.sure_btn)
    Button mSureBtn;

    /**
     * Id of the review being replied to; it is 0 when the extra is missing.
     */
    private int mReplyId;
    /**
     * Defaults to false, so the two-argument toActivity opens a customized-review reply.
     */
    private boolean mProductReply;
    private ProductReviewsReplyPresenter mProductReviewsReplyPresenter;
    private CustomizedReviewsReplyPresenter mCustomizedReviewsReplyPresenter;
    private LoadingDialog mLoadingDialog;

    public static void toActivity(Context context, int replyId) {
        toActivity(context, replyId, false);
    }

    /**
     * Both extras are always written, so initView reads an explicit value for each.
     */
    public static void toActivity(Context context, int replyId, boolean productReply) {
        Intent intent = new Intent(context, ReviewsReplyActivity.class);
        intent.putExtra("reply_id", replyId);
        intent.putExtra("product_reply", productReply);
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_reviews_reply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏
        setLightStatusBar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingDialog = new LoadingDialog(mContext);
        mReplyId = getIntent().getIntExtra("reply_id", 0);
        mProductReply = getIntent().getBooleanExtra("product_reply", false);
        // 弹出键盘
        KeyboardUtils.showSoftInput(mContext);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mReplyEt.addTextChangedListener(this);
        mSureBtn.setOnClickListener(v -> {
            // Sends the text exactly as typed, without trimming, together with the author id from
            // Constants.
            ReviewReplyBody reviewReplyBody = new ReviewReplyBody(Constants.AUTHOR_ID, mReplyEt.getText().toString());
            // This branch must match the one in doBusiness, since only the chosen presenter
            // exists.
            if (mProductReply) {
                // 产品评价回复
                mProductReviewsReplyPresenter.reviewsReply(mReplyId, reviewReplyBody);
            } else {
                mCustomizedReviewsReplyPresenter.reviewsReply(mReplyId, reviewReplyBody);
            }
        });
    }

    @Override
    protected void doBusiness() {
        // Depends on mProductReply, which initView sets. The presenter not chosen stays null,
        // which is why onDestroy checks both.
        if (mProductReply) {
            // 产品评价回复
            mProductReviewsReplyPresenter = new ProductReviewsReplyPresenter();
            mProductReviewsReplyPresenter.attachView(this);
        } else {
            // 定制评价回复
            mCustomizedReviewsReplyPresenter = new CustomizedReviewsReplyPresenter();
            mCustomizedReviewsReplyPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProductReviewsReplyPresenter != null) {
            mProductReviewsReplyPresenter.detachView();
        }
        if (mCustomizedReviewsReplyPresenter != null) {
            mCustomizedReviewsReplyPresenter.detachView();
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
        // Runs after every edit. Deleting the last character disables sending, while text made
        // only of spaces still enables it.
        mSureBtn.setEnabled(s.length() > 0);
    }

    @Override
    public void replyResult(Response response) {
        // Only code 202 counts as success. Any other code leaves the page open with the typed
        // text.
        if (response.getCode() == 202) {
            ToastUtil.showToast(mContext, "回复成功");
            // 通知更新评价
            if (mProductReply) {
                // The event type tells listeners which kind of review list to reload.
                EventBus.getDefault().post(new RefreshProductReviewsEvent());
            } else {
                EventBus.getDefault().post(new RefreshCustomizedReviewsEvent());
            }
            // 结束当前页面
            finish();
        }
    }

    @Override
    public void showProgress() {
        mLoadingDialog.show();
    }

    @Override
    public void hideProgress() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void error(String error) {
        // Dismisses the dialog and leaves the page open, so the same text can be sent again.
        mLoadingDialog.dismiss();
    }
}
