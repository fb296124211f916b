package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.apebusiness.R;
import com.yc.apebusiness.application.GlideApp;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.ChatActivity;
import com.yc.apebusiness.ui.hierarchy.common.fragment.ShareFragment;
import com.yc.apebusiness.ui.hierarchy.copy_right.adapter.CopyRightAuthorizeAdapter;
import com.yc.apebusiness.ui.hierarchy.copy_right.adapter.CopyRightEvaluationAdapter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightDetail;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightEvaluation;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrant;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightRecordAddBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightDetailContract;
import com.yc.apebusiness.ui.hierarchy.copy_right.presenter.CopyRightDetailPresenter;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.LoginActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.LogUtil;
import com.yc.apebusiness.utils.TimeUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Description 版权详情
 */
public class CopyRightDetailActivity extends MvpActivity<CopyRightDetailPresenter> implements CopyRightDetailContract.View {

    /**
     * Views bound by ButterKnife from the layout ids. Three separate MultipleStatusView instances
     * track the loading, empty and error states of the whole page, the evaluation list and the
     * authorization list independently.
     */
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.bg_iv)
    ImageView mBgIv;
    @BindView(R.id.share_iv)
    ImageView mShareIv;
    @BindView(R.id.cover_iv)
    RoundedImageView mCoverIv;
    @BindView(R.id.copy_right_name_tv)
    TextView mCopyRightNameTv;
    @BindView(R.id.real_name_tv)
    TextView mRealNameTv;
    @BindView(R.id.shop_name_tv)
    TextView mShopNameTv;
    @BindView(R.id.copy_right_own_type_tv)
    TextView mCopyRightOwnTypeTv;
    @BindView(R.id.copy_right_own_tv)
    TextView mCopyRightOwnTv;
    @BindView(R.id.copy_right_type_tv)
    TextView mCopyRightTypeTv;
    @BindView(R.id.copy_right_info_more_tv)
    TextView mCopyRightInfoMoreTv;
    @BindView(R.id.product_type_tv)
    TextView mProductTypeTv;
    @BindView(R.id.product_category_tv)
    TextView mProductCategoryTv;
    @BindView(R.id.recommend_tv)
    TextView mRecommendTv;
    @BindView(R.id.copy_right_time_tv)
    TextView mCopyRightTimeTv;
    @BindView(R.id.intro_tv)
    TextView mIntroTv;
    @BindView(R.id.declaration_tv)
    TextView mDeclarationTv;
    @BindView(R.id.intro_detail_tv)
    TextView mIntroDetailTv;
    @BindView(R.id.authorize_layout)
    LinearLayout mAuthorizeLayout;
    @BindView(R.id.authorize_recycler_view)
    RecyclerView mAuthorizeRecyclerView;
    @BindView(R.id.authorize_all_tv)
    TextView mAuthorizeAllTv;
    @BindView(R.id.evaluation_recycler_view)
    RecyclerView mEvaluationRecyclerView;
    @BindView(R.id.evaluation_all_tv)
    TextView mEvaluationAllTv;
    @BindView(R.id.card_layout)
    ConstraintLayout mCardLayout;
    @BindView(R.id.evaluate_status_view)
    MultipleStatusView mEvaluateStatusView;
    @BindView(R.id.authorize_status_view)
    MultipleStatusView mAuthorizeStatusView;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    @BindView(R.id.login_layout)
    ConstraintLayout mLoginLayout;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.phone_layout)
    ConstraintLayout mPhoneLayout;
    @BindView(R.id.chat_layout)
    ConstraintLayout mChatLayout;
    @BindView(R.id.like_tag_tv)
    TextView mLikeTagTv;
    @BindView(R.id.like_layout)
    ConstraintLayout mLikeLayout;
    @BindView(R.id.evaluate_tv)
    TextView mEvaluateTv;
    @BindView(R.id.product_view_tv)
    TextView mProductViewTv;

    /**
     * Both adapters are created once in initView, and their contents are swapped later by the
     * presenter callbacks.
     */
    private CopyRightEvaluationAdapter mEvaluationAdapter;
    private CopyRightAuthorizeAdapter mAuthorizeAdapter;

    /**
     * Read from the "id" extra; it is 0 when the extra is absent.
     */
    private int mCopyRightId;
    /**
     * Query parameters built in requestData with "size" set to 8. The retry listeners reuse this
     * same map, so a retry asks for the same page size as the first load.
     */
    private Map<String, Object> mMap;
    /**
     * Replaced on every detail callback, and it can be set to null when the response carries no
     * data. The share, product, info, intro, phone and chat listeners and likeResult all read from
     * it.
     */
    private CopyRightDetail.DataBean mData;

    /**
     * The extra key "id" must match the key read by getIntExtra in initView, or the page loads
     * with id 0.
     */
    public static void toActivity(Context context, int copy_right_id) {
        Intent intent = new Intent(context, CopyRightDetailActivity.class);
        intent.putExtra("id", copy_right_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the status bar mode is applied to this activity once it is
        // set up.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //评论列表
        mEvaluationRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is turned off and focus is disabled, so the list scrolls with the page
        // rather than by itself.
        mEvaluationRecyclerView.setNestedScrollingEnabled(false);
        mEvaluationRecyclerView.setFocusable(false);
        mEvaluationAdapter = new CopyRightEvaluationAdapter(R.layout.adapter_copy_right_evaluation);
        mEvaluationRecyclerView.setAdapter(mEvaluationAdapter);
        //授权状态
        mAuthorizeRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAuthorizeRecyclerView.setNestedScrollingEnabled(false);
        mAuthorizeRecyclerView.setFocusable(false);
        mAuthorizeAdapter = new CopyRightAuthorizeAdapter(R.layout.adapter_copy_right_authorize);
        mAuthorizeRecyclerView.setAdapter(mAuthorizeAdapter);

        // The id is read only here, so later calls such as onNewIntent keep using this value.
        mCopyRightId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());

        // The page-level retry asks again for the detail only; the evaluation and grant sections
        // have their own retries below.
        mStatusView.setOnRetryClickListener(v -> mPresenter.getDetail(mCopyRightId));

        mEvaluateStatusView.setOnRetryClickListener(v -> {
            // The section is put back into its loading state before the request, because the
            // callback will switch it to content, empty or error.
            mEvaluateStatusView.showLoading();
            mPresenter.getCopyRightEvaluation(mCopyRightId, mMap);
        });

        mAuthorizeStatusView.setOnRetryClickListener(v -> {
            mAuthorizeStatusView.showLoading();
            mPresenter.getCopyRightGrant(mCopyRightId, mMap);
        });

        mShareIv.setOnClickListener(v -> {
            ShareFragment.ShareBean shareBean = new ShareFragment.ShareBean();
            shareBean.setTitle(mData.getProduct_name());
            shareBean.setSubTitle(mData.getProduct_intro());
            shareBean.setThumbUrl(mData.getLogo_image_url());
            shareBean.setUrl("copyrightDetail.html?copyright_id=" + mData.getCopyright_id());
            ShareFragment.newInstance(shareBean).show(getSupportFragmentManager(), "share");
        });

        mProductViewTv.setOnClickListener(v -> {
            // Only a positive product id opens the product page; detail also hides this link when
            // the id is 0 or below.
            if (mData.getProduct_id() > 0) {
                ProductDetailActivity.toActivity(mActivity, mData.getProduct_id());
            }
        });

        mCopyRightInfoMoreTv.setOnClickListener(v -> CopyRightInfoDetailActivity.toActivity(mActivity, mData));

        //查看详情
        mIntroDetailTv.setOnClickListener(v -> CopyRightIntroDetailActivity.toActivity(mActivity, mData.getProduct_detail()));

        //查看授权全部状态
        mAuthorizeAllTv.setOnClickListener(v -> CopyRightAuthorizeAllActivity.toActivity(mActivity, mCopyRightId));

        //评论全部
        mEvaluationAllTv.setOnClickListener(v -> CopyRightEvaluateAllActivity.toActivity(mActivity, mCopyRightId));

        //评论
        mEvaluateTv.setOnClickListener(v -> CopyRightEvaluateActivity.toActivity(mActivity, mCopyRightId));

        //打电话
        mPhoneLayout.setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call
            // itself.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + mData.getPhone());
            intent.setData(data);
            startActivity(intent);
        });

        //聊天
        mChatLayout.setOnClickListener(v -> {
            // Constants.login is a global flag. Logged-out users are sent to LoginActivity, which
            // is given this class.
            if (Constants.login) {
                ChatActivity.toActivity(mActivity, String.valueOf(mData.getAuthor_user_id()));
            } else {
                LoginActivity.toActivity(mActivity, CopyRightDetailActivity.class);
            }
        });

        //点赞
        mLikeLayout.setOnClickListener(v -> {
            if (Constants.login) {
                // The server's answer arrives in likeResult, where code 201 means liked and 203
                // means unliked.
                mPresenter.likeCopyRight(mCopyRightId);
            } else {
                LoginActivity.toActivity(mActivity, CopyRightDetailActivity.class);
            }
        });

        //登录
        mLoginBtn.setOnClickListener(v -> LoginActivity.toActivity(mActivity, CopyRightDetailActivity.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the whole load sequence again with the stored mCopyRightId; this method does not
        // read the new intent's extras.
        requestData();
    }

    @Override
    protected CopyRightDetailPresenter createPresenter() {
        return new CopyRightDetailPresenter();
    }

    @Override
    protected void requestData() {
        // Login-dependent visibility is set before any request, so sections hidden for guests
        // never flash.
        setUiVisible();

        // The page-level status view is handed to the inherited mMultipleStatusView field before
        // the presenter is attached and the requests begin.
        mMultipleStatusView = mStatusView;
        mPresenter.attachView(this);

        //详情
        mPresenter.getDetail(mCopyRightId);

        // A fresh map is built on every call and shared by the evaluation and grant requests.
        mMap = new HashMap<>();
        mMap.put("size", 8);
        //评论列表
        mEvaluateStatusView.showLoading();
        mPresenter.getCopyRightEvaluation(mCopyRightId, mMap);

        // The browse record and the grant list are requested only for logged-in users, which
        // matches setUiVisible hiding the authorize layout for guests.
        if (Constants.login) {
            //版权浏览记录
            CopyRightRecordAddBody body = new CopyRightRecordAddBody();
            body.setCopyright_id(mCopyRightId);
            mPresenter.addRecord(body);

            //授权状态
            mAuthorizeStatusView.showLoading();
            mPresenter.getCopyRightGrant(mCopyRightId, mMap);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void detail(CopyRightDetail copyRightDetail) {
        // The stored detail is overwritten even when the new data is null, in which case none of
        // the views below change.
        mData = copyRightDetail.getData();
        if (mData != null) {
            //封面图
            CommonUtil.glideImage(mCoverIv, mData.getLogo_image_url());

            //背景图
            GlideApp.with(CopyRightDetailActivity.this)
                    .asBitmap()
                    .load(mData.getLogo_image_url())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 250)))
                    .into(mBgIv);

            //版权名称
            mCopyRightNameTv.setText(mData.getProduct_name());
            //实名认证
            mRealNameTv.setText(mData.getAuth_name());
            //店铺名称
            mShopNameTv.setText(mData.getShop_name());
            //版权所属
            mCopyRightOwnTypeTv.setText(mData.getCopyright_own_name());
            //归属人
            mCopyRightOwnTv.setText(mData.getCopyright_own());
            //版权类型
            mCopyRightTypeTv.setText(mData.getCopyright_type_name());
            //产品类型
            mProductTypeTv.setText(mData.getProduct_type_name());
            //推荐
            mRecommendTv.setText(mData.getProduct_recommend());
            //类目
            List<CopyRightDetail.DataBean.CopyrightProductTagBean> copyrightProductTagBeans = mData.getCopyright_product_tag();
            // Only the first tag type and its first child tag are shown, for example
            // "TypeA-ChildB". If either list is null or empty, the category text is left
            // unchanged.
            if (copyrightProductTagBeans != null && !copyrightProductTagBeans.isEmpty()) {
                List<CopyRightDetail.DataBean.CopyrightProductTagBean.ChildTagsBean> childTagsBeans = copyrightProductTagBeans.get(0).getChild_tags();
                if (childTagsBeans != null && !childTagsBeans.isEmpty()) {
                    mProductCategoryTv.setText(copyrightProductTagBeans.get(0).getTag_type_name() + "-" + childTagsBeans.get(0).getTag_name());
                }
            }
            //首次发表
            if (mData.getFirst_public_time() <= 0) {
                mCopyRightTimeTv.setText("无");
            } else {
                mCopyRightTimeTv.setText(TimeUtil.getDate_y_M_d(mData.getFirst_public_time()));
            }
            //版权简介
            mIntroTv.setText(mData.getProduct_intro());
            //版权声明
            mDeclarationTv.setText(mData.getCopyright_notice());
            //查看详情
            if (TextUtils.isEmpty(mData.getProduct_detail())) {
                mIntroDetailTv.setVisibility(View.GONE);
            }
            //查看原品
            if (mData.getProduct_id() <= 0) {
                mProductViewTv.setVisibility(View.GONE);
            }
            //是否已评论
            if (mData.isReview()) {
                // Puts the button in the same disabled, gray "已评论" (reviewed) state that
                // onActivityResult uses.
                mEvaluateTv.setEnabled(false);
                mEvaluateTv.setText("已评论");
                mEvaluateTv.setTextColor(getResources().getColor(R.color.colorGray));
            }

            //是否已点赞
            if (mData.isLike()) {
                // The count is formatted by CommonUtil.formatNum, and the darker divider
                // background marks the liked state.
                mLikeTagTv.setText("已点赞(" + CommonUtil.formatNum(mData.getLike_count(), true) + ")");
                mLikeLayout.setBackgroundColor(getResources().getColor(R.color.colorDivider));
            } else {
                mLikeTagTv.setText("点赞(" + CommonUtil.formatNum(mData.getLike_count(), true) + ")");
            }
        }
    }

    @Override
    public void copyRightEvaluation(CopyRightEvaluation copyRightEvaluation) {
        // Code 0 is success, 1006 means no data and gets the empty-review layout, and any other
        // code shows the error state. On code 0 with null data, the status view is left unchanged.
        if (copyRightEvaluation.getCode() == 0) {
            CopyRightEvaluation.DataBean bean = copyRightEvaluation.getData();
            if (bean != null) {
                mEvaluationAdapter.replaceData(bean.getCopyright_reviews());
                mEvaluateStatusView.showContent();
                // The "see all" link appears only when more than 5 items came back. With a page
                // size of 8, that means 6 to 8 reviews.
                if (mEvaluationAdapter.getData().size() > 5) {
                    mEvaluationAllTv.setVisibility(View.VISIBLE);
                }
            }
        } else if (copyRightEvaluation.getCode() == 1006) {
            //没有查询到数据
            mEvaluateStatusView.showEmpty(LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_review, null));
        } else {
            mEvaluateStatusView.showError();
        }
    }

    @Override
    public void copyRightEvaluationFail() {
        // Called for a failed request rather than a non-zero code, and it shows the same error
        // state as an unknown code.
        mEvaluateStatusView.showError();
    }

    @Override
    public void copyRightGrant(CopyRightGrant copyRightGrant) {
        if (copyRightGrant.getCode() == 0) {
            CopyRightGrant.DataBean bean = copyRightGrant.getData();
            if (bean != null) {
                mAuthorizeAdapter.replaceData(bean.getAccredits());
                mAuthorizeStatusView.showContent();
                if (mAuthorizeAdapter.getData().size() > 5) {
                    mAuthorizeAllTv.setVisibility(View.VISIBLE);
                }
            }
        } else if (copyRightGrant.getCode() == 1006) {
            //没有查询到数据
            mAuthorizeStatusView.showEmpty(LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_authorized, null));
        } else {
            mAuthorizeStatusView.showError();
        }
    }

    @Override
    public void copyRightGrantFail() {
        // Request failure for the grant list shows the section error, which the authorize retry
        // listener can reload.
        mAuthorizeStatusView.showError();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void likeResult(Response response) {
        // Code 201 adds one to the local count, for example 9 becomes 10, and shows "已点赞(10)".
        // Code 203 subtracts one, shows "点赞(...)" and sets the background back to the red ED2323.
        // Any other code only shows a toast and logs the response, leaving the count alone.
        if (response.getCode() == 201) {
            ToastUtil.showToast(mActivity, "已点赞");
            // The count is changed locally instead of reloading the detail, so mData and the label
            // stay consistent until the next detail call.
            mData.setLike_count(mData.getLike_count() + 1);
            mLikeTagTv.setText("已点赞(" + CommonUtil.formatNum(mData.getLike_count(), true) + ")");
            mLikeLayout.setBackgroundColor(getResources().getColor(R.color.colorDivider));
        } else if (response.getCode() == 203) {
            ToastUtil.showToast(mActivity, "已取消点赞");
            mData.setLike_count(mData.getLike_count() - 1);
            mLikeTagTv.setText("点赞(" + CommonUtil.formatNum(mData.getLike_count(), true) + ")");
            mLikeLayout.setBackgroundColor(Color.parseColor("#ED2323"));
        } else {
            ToastUtil.showToast(mActivity, "点赞失败");
            LogUtil.i(response.toString());
        }
    }

    /**
     * The browse-record result is received but not used.
     */
    @Override
    public void addRecordResult(Response response) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the requestCode, switches the evaluate button to the reviewed
        // state without reloading the detail.
        if (resultCode == RESULT_OK) {
            mEvaluateTv.setEnabled(false);
            mEvaluateTv.setText("已评论");
            mEvaluateTv.setTextColor(getResources().getColor(R.color.colorGray));
        }
    }

    /**
     * 设置界面显示状态
     */
    private void setUiVisible() {
        // Logged in: the login prompt is hidden, and the authorization section and detail link are
        // shown. Logged out: the reverse. detail may still hide the detail link afterwards.
        if (Constants.login) {
            mLoginLayout.setVisibility(View.GONE);
            mAuthorizeLayout.setVisibility(View.VISIBLE);
            mIntroDetailTv.setVisibility(View.VISIBLE);
        } else {
            mLoginLayout.setVisibility(View.VISIBLE);
            mAuthorizeLayout.setVisibility(View.GONE);
            mIntroDetailTv.setVisibility(View.GONE);
        }
    }

}
