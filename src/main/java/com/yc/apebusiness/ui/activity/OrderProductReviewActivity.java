/*
 * Lets a buyer rate and review one product from an order. Each toActivity overload packs the order
 * id and a parcelable product under its own key, and initView reads the extras back to fill the
 * cover, title, category, price and a length label chosen by the product's file type code. The
 * rating bar listener and the text watcher both call checkComplete, which sets the commit button's
 * enabled state from the current rating and text. Commit builds a review body and passes it to the
 * presenter. The activity acts as the presenter's view and receives reviewResult, showProgress,
 * hideProgress and error.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ProductOrderAuthor;
import com.yc.apebusiness.data.bean.ProductOrderUser;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductReviewBody;
import com.yc.apebusiness.event.UserOrderRefreshEvent;
import com.yc.apebusiness.mvp.contract.ReviewProductContract;
import com.yc.apebusiness.mvp.presenter.ReviewProductPresenter;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.text.NumberFormat;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements TextWatcher itself so the review field can register this activity and re-check
 * completeness after each edit.
 */
public class OrderProductReviewActivity extends BaseActivity implements TextWatcher,ReviewProductContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.cover_iv)
    ImageView mCoverIv;
    @BindView(R.id.length_tv)
    TextView mLengthTv;
    @BindView(R.id.type_iv)
    ImageView mTypeIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.category_tv)
    TextView mCategoryTv;
    @BindView(R.id.ratingBar)
    MaterialRatingBar mRatingBar;
    @BindView(R.id.evaluation_et)
    EditText mEvaluationEt;
    @BindView(R.id.commit_btn)
    Button mCommitBtn;
    private ReviewProductPresenter mReviewProductPresenter;
    /**
     * Set only when started through the user overload; the commit click submits only while this is
     * non-null.
     */
    private ProductOrderUser.DataBean.OrdersBean.ProductsBean mProductsUserBean;
    /**
     * Set only when started through the author overload; in this class it is read only in
     * initView.
     */
    private ProductOrderAuthor.DataBean.OrdersBean.ProductsBean mProductsAuthorBean;
    /**
     * Order id from the intent; 0 if the extra is absent.
     */
    private int mOrderId;
    private LoadingDialog mLoadingDialog;
    /**
     * Latest star value from the rating bar; it stays 0 until the user picks one, and
     * checkComplete treats 0 as incomplete.
     */
    private  float mRating;

    @Override
    protected int layoutId() {
        return R.layout.activity_order_evaluation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();

    }

    /**
     * Puts the bean under product_user_bean, so initView fills the screen from mProductsUserBean
     * and the commit click can submit.
     */
    public static void toActivity(Context context, int orderId, ProductOrderUser.DataBean.OrdersBean.ProductsBean productsBean){
        Intent intent = new Intent(context,OrderProductReviewActivity.class);
        intent.putExtra("order_id",orderId);
        intent.putExtra("product_user_bean",productsBean);
        context.startActivity(intent);
    }

    /**
     * Puts the bean under product_author_bean; initView fills the same views from it.
     */
    public static void toActivity(Context context, int orderId, ProductOrderAuthor.DataBean.OrdersBean.ProductsBean productsBean){
        Intent intent = new Intent(context,OrderProductReviewActivity.class);
        intent.putExtra("order_id",orderId);
        intent.putExtra("product_author_bean",productsBean);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both keys are read; each toActivity overload sets just one, so the other bean comes back
        // null and its branch below is skipped.
        mProductsUserBean = getIntent().getParcelableExtra("product_user_bean");
        mProductsAuthorBean = getIntent().getParcelableExtra("product_author_bean");
        mOrderId = getIntent().getIntExtra("order_id",0);
        mLoadingDialog = new LoadingDialog(mContext);
        if (mProductsUserBean != null) {
            Glide.with(mContext).load(mProductsUserBean.getImages().getSmall_file_url()).into(mCoverIv);
            mNameTv.setText(mProductsUserBean.getTitle());
            // The category shown is the first child tag of the first tag, so both lists must hold
            // at least one entry.
            mCategoryTv.setText(mProductsUserBean.getTags().get(0).getChild_tags().get(0).getTag_name());
            // NumberFormat uses the default locale; in an English locale a price of 1234.5 shows
            // as 1,234.5.
            mPriceTv.setText(NumberFormat.getInstance().format(mProductsUserBean.getPrice()));
            // Only codes 4, 5 and 6 set the length label and icon; any other code leaves both as
            // the layout set them. Code 4 shows a word count formatted by CommonUtil, while 5 and
            // 6 show a duration formatted by TimeUtil.
            switch (mProductsUserBean.getFile_type_code()) {
                //文章
                case 4:
                    mLengthTv.setText(mContext.getResources().getString(R.string.word, CommonUtil.formatNum(mProductsUserBean.getLength(), false)));
                    mTypeIv.setImageResource(R.drawable.ic_article);
                    break;
                //语音
                case 5:
                    mLengthTv.setText(TimeUtil.getVideoFormatTime(mProductsUserBean.getLength()));
                    mTypeIv.setImageResource(R.drawable.ic_audio);
                    break;
                //视频
                case 6:
                    mLengthTv.setText(TimeUtil.getVideoFormatTime(mProductsUserBean.getLength()));
                    mTypeIv.setImageResource(R.drawable.ic_video);
                    break;
            }
        }
        // Same filling as the block above, taken from an author's product.
        if (mProductsAuthorBean != null) {
            Glide.with(mContext).load(mProductsAuthorBean.getImages().getSmall_file_url()).into(mCoverIv);
            mNameTv.setText(mProductsAuthorBean.getTitle());
            mCategoryTv.setText(mProductsAuthorBean.getTags().get(0).getChild_tags().get(0).getTag_name());
            mPriceTv.setText(NumberFormat.getInstance().format(mProductsAuthorBean.getPrice()));
            switch (mProductsAuthorBean.getFile_type_code()) {
                //文章
                case 4:
                    mLengthTv.setText(mContext.getResources().getString(R.string.word, CommonUtil.formatNum(mProductsAuthorBean.getLength(), false)));
                    mTypeIv.setImageResource(R.drawable.ic_article);
                    break;
                //语音
                case 5:
                    mLengthTv.setText(TimeUtil.getVideoFormatTime(mProductsAuthorBean.getLength()));
                    mTypeIv.setImageResource(R.drawable.ic_audio);
                    break;
                //视频
                case 6:
                    mLengthTv.setText(TimeUtil.getVideoFormatTime(mProductsAuthorBean.getLength()));
                    mTypeIv.setImageResource(R.drawable.ic_video);
                    break;
            }
        }

    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());

        mEvaluationEt.addTextChangedListener(this);
        // Rating changes call checkComplete just as text edits do, so the button follows both
        // inputs.
        mRatingBar.setOnRatingChangeListener((ratingBar, rating) -> {
            mRating = rating;
            checkComplete();
        });

        // Submits only for a buyer's product; the body carries Constants.UID, the order id, the
        // product title, the review text and the score.
        mCommitBtn.setOnClickListener(view -> {
            if (mProductsUserBean != null){
                // The score is twice the star value, sent as a string: 3.5 stars gives 2*3.5 =
                // 7.0, sent as "7.0".
                ProductReviewBody productReviewBody = new ProductReviewBody(
                        Constants.UID,
                        mOrderId,
                        mProductsUserBean.getTitle(),
                        mEvaluationEt.getText().toString(),
                        String.valueOf(2*mRating));
                Log.e("tag", JSON.toJSONString(productReviewBody));

                // The product id goes in beside the body; progress and the outcome come back
                // through the view methods below.
                mReviewProductPresenter.reviewProduct(mProductsUserBean.getId(), productReviewBody);
            }
        });
    }

    private void checkComplete(){
        // EditText.length() counts the current characters, so any character, whitespace included,
        // counts as text; a rating of 0 keeps the button disabled.
        boolean check = mEvaluationEt.length()>0&&mRating>0;
        mCommitBtn.setEnabled(check);
    }


    @Override
    protected void doBusiness() {
        // The commit click and onDestroy both use this field, so it must be set before either
        // runs.
        mReviewProductPresenter = new ReviewProductPresenter();
        mReviewProductPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in doBusiness.
        mReviewProductPresenter.detachView();
    }

    @Override
    public void reviewResult(Response response) {
        // Only status code 201 counts as success; any other code is ignored here, leaving the
        // screen open with no message.
        if (response.getCode() == 201){
            ToastUtil.showToast(mContext, "评价成功");
            finish();
            // After closing, posts a UserOrderRefreshEvent with -1 on the default EventBus, so any
            // subscriber to that event is told a review was saved.
            EventBus.getDefault().post(new UserOrderRefreshEvent(-1));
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

    /**
     * Closes the loading dialog and shows the message.
     */
    @Override
    public void error(String msg) {
        mLoadingDialog.dismiss();
        ToastUtil.showToast(mContext, msg);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The only TextWatcher hook in use; it re-checks the commit button once each edit is
        // applied.
        checkComplete();
    }

}
