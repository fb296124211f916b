/*
 * Shows one product's detail page and reacts to the account actions on it. The product id comes
 * from the launching intent and is passed to the presenter, and each result comes back through one
 * of the contract's view callbacks, which fill the views. The details callback stores the product
 * bean that most click handlers need, then starts the recommendation request itself. The bottom
 * button's action depends on the order state and in-cart flag set by other callbacks. While the
 * page scrolls, the title bar switches between a transparent and a white style, based on where the
 * cover image sits.
 */
package com.yc.apebusiness.ui.hierarchy.product.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yc.apebusiness.R;
import com.yc.apebusiness.application.GlideApp;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ProductDetail;
import com.yc.apebusiness.data.bean.ProductReviews;
import com.yc.apebusiness.data.bean.ProductState;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.event.RefreshShopCartEvent;
import com.yc.apebusiness.ui.activity.MainActivity;
import com.yc.apebusiness.ui.activity.PreviewArticleActivity;
import com.yc.apebusiness.ui.activity.PreviewAudioActivity;
import com.yc.apebusiness.ui.activity.PreviewVideoActivity;
import com.yc.apebusiness.ui.activity.ProductAllReviewsActivity;
import com.yc.apebusiness.ui.adapter.ProductAdapter;
import com.yc.apebusiness.ui.adapter.ProductReviewsAdapter;
import com.yc.apebusiness.ui.customview.ItemLayout;
import com.yc.apebusiness.ui.customview.MarqueeTextView;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.decoration.HorizontalItemDecoration;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorHomeActivity;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.common.fragment.ShareFragment;
import com.yc.apebusiness.ui.hierarchy.copy_right.activity.CopyRightAuthorizeAllActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.activity.CopyRightDetailActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.adapter.CopyRightAuthorizeAdapter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrant;
import com.yc.apebusiness.ui.hierarchy.product.adapter.ProductIntroImageAdapter;
import com.yc.apebusiness.ui.hierarchy.product.contract.ProductDetailContract;
import com.yc.apebusiness.ui.hierarchy.product.presenter.ProductDetailPresenter;
import com.yc.apebusiness.ui.hierarchy.user.activity.LoginActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserOrderActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TagsUtil;
import com.yc.apebusiness.utils.TimeUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

/**
 * The view side of the product-detail contract. The presenter from createPresenter delivers each
 * result to one of the overriding callbacks below. Those callbacks share their state only through
 * the fields declared here.
 */
public class ProductDetailActivity extends MvpActivity<ProductDetailPresenter> implements ProductDetailContract.View {

    @BindView(R.id.title_layout)
    ConstraintLayout mTitleLayout;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.cover_iv)
    ImageView mCoverIv;
    @BindView(R.id.vertical_middle_guideline)
    Guideline mVerticalMiddleGuideline;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.type_iv)
    ImageView mTypeIv;
    @BindView(R.id.length_tv)
    TextView mLengthTv;
    @BindView(R.id.try_btn)
    Button mTryBtn;
    @BindView(R.id.head_iv)
    ImageView mHeadIv;
    @BindView(R.id.head_bg_iv)
    ImageView mHeadBgIv;
    @BindView(R.id.shop_name_tv)
    TextView mShopNameTv;
    @BindView(R.id.shop_intro_tv)
    TextView mShopIntroTv;
    @BindView(R.id.copy_right_view_tv)
    TextView mCopyRightViewTv;
    @BindView(R.id.head_layout)
    ConstraintLayout mHeadLayout;
    @BindView(R.id.intro_recycler_view)
    RecyclerView mIntroRecyclerView;
    @BindView(R.id.intro_tag)
    TextView mIntroTag;
    @BindView(R.id.intro_web_layout)
    FrameLayout mIntroTvWebLayout;
    @BindView(R.id.intro_layout)
    ConstraintLayout mIntroLayout;
    @BindView(R.id.authorize_tag_tv)
    TextView mAuthorizeTagTv;
    @BindView(R.id.authorize_all_tv)
    TextView mAuthorizeAllTv;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.push_recyclerview)
    RecyclerView mPushRecyclerView;
    @BindView(R.id.collect_iv)
    ImageView mCollectIv;
    @BindView(R.id.share_iv)
    ImageView mShareIv;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.add_shop_cart_btn)
    TextView mAddShopCartBtn;
    @BindView(R.id.title_tv)
    MarqueeTextView mTitleTv;
    @BindView(R.id.bottom_divider)
    View mBottomDivider;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    @BindView(R.id.login_layout)
    ConstraintLayout mLoginLayout;
    @BindView(R.id.authorize_layout)
    ConstraintLayout mAuthorizeLayout;
    @BindView(R.id.authorize_recycler_view)
    RecyclerView mAuthorizeRecyclerView;
    @BindView(R.id.evaluation_tv)
    TextView mEvaluationTv;
    @BindView(R.id.evaluation_group)
    Group mEvaluationGroup;
    @BindView(R.id.score_tv)
    TextView mScoreTv;
    @BindView(R.id.score_tag)
    TextView mScoreTag;
    @BindView(R.id.evaluation_recyclerview)
    RecyclerView mReviewsRecyclerView;
    @BindView(R.id.evaluation_layout)
    ConstraintLayout mEvaluationLayout;
    @BindView(R.id.push_tag)
    TextView mPushTag;
    @BindView(R.id.authorize_content_layout)
    LinearLayout mAuthorizeContentLayout;
    @BindView(R.id.top_layout)
    ConstraintLayout mTopLayout;
    @BindView(R.id.sales_tv)
    TextView mSalesTv;
    @BindView(R.id.all_reviews_layout)
    ItemLayout mAllReviewsLayout;

    /**
     * Built in code rather than bound from the layout. It is attached to mIntroTvWebLayout when
     * details first arrive, reused for later products, and destroyed in onDestroy.
     */
    private WebView mWebView;
    /**
     * A style block placed before the product summary HTML. It is assigned in initView, so
     * updateDetailsUi relies on initView having run before any details arrive.
     */
    private String CSS_STYLE;
    private CopyRightAuthorizeAdapter mAuthorizeAdapter;
    private ProductAdapter mPushAdapter;
    private ProductReviewsAdapter mReviewAdapter;
    private int coverIvTopHeight  = 0;//封面view的位置，作为标题背景开始变色的临界
    /**
     * The bottom edge of the share icon, measured after layout. Subtracting it from
     * coverIvTopHeight gives the scroll offset where the title bar turns white. For example, a
     * cover top of 600 and an icon bottom of 150 switch the style at scrollY 450. Both values stay
     * 0 until the posted measurements run.
     */
    private int shareIvBottomHeight = 0;
    /**
     * Null until the first detail response with data. Every handler that reads it checks for null
     * first. onNewIntent does not clear it, so until new details arrive the handlers act on the
     * previous product.
     */
    private ProductDetail.DataBean.ProductBean mProductBean;
    /**
     * Set from the detail response, then flipped only by a star result of 201 or an unstar result
     * of 203.
     */
    private boolean isStar;//是否被收藏
    /**
     * Read from the "product_id" extra, and 0 when the intent lacks it.
     */
    private int mProductId;
    /**
     * True after a cart check returns 1020 or after a successful add. When no order state applies,
     * it makes the bottom button open the cart instead of adding the product.
     */
    private boolean mExist;
    /**
     * Formatted price text from updateDetailsUi. productState reuses it in the pending-payment
     * label.
     */
    private String mPrice;
    /**
     * Order state of the first order returned for this product. The values 16, 20 and 17 change
     * the button label and its action, and 0 means no order.
     */
    private int mStateCode;
    private ProductIntroImageAdapter mIntroImageAdapter;

    /**
     * Starts this screen with the id under "product_id", the key that initView and onNewIntent
     * read back.
     */
    public static void toActivity(Context context, int productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("product_id", productId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_details;
    }

    /**
     * Makes the status bar translucent once the base class has finished its own creation work.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //通知栏透明
        StatusBarCompat.translucentStatusBar(mActivity, true);
    }

    /**
     * Prepares views only and loads no data. It reads the id, configures the web view and the four
     * lists, and installs the scroll listener that restyles the title bar.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mProductId = getIntent().getIntExtra("product_id", 0);
        //web样式
        CSS_STYLE = "<style type=\"text/css\">" +
                "body {font-size:15px;" +
                "word-wrap:break-word;" +
                "color:#4d4d4d;" +
                "padding:0px 5px 0px 5px;" +
                "line-height:25px;}</style>";
        // Not focusable, so the summary view does not take focus from the surrounding scroll view.
        mWebView = new WebView(mActivity);
        mWebView.setFocusable(false);
        WebSettings webSettings = mWebView.getSettings();
        // Fixes text zoom at 100 percent, so the 15px size in CSS_STYLE is applied without
        // scaling.
        webSettings.setTextZoom(100);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // JavaScript is switched on only after a page finishes. The first summary load
                // therefore runs with whatever setting the view had before.
                view.getSettings().setJavaScriptEnabled(true);
            }
        });
        //产品介绍
        LinearLayoutManager intoLayoutManager = new LinearLayoutManager(mActivity);
        // Intro images scroll sideways in one row, with a decoration spaced at 10.
        intoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mIntroRecyclerView.setLayoutManager(intoLayoutManager);
        // Each of the four lists turns off nested scrolling and focus. The NestedScrollView then
        // scrolls the whole page as one, and the lists never pull focus to themselves.
        mIntroRecyclerView.setNestedScrollingEnabled(false);
        mIntroRecyclerView.setFocusable(false);
        mIntroRecyclerView.addItemDecoration(new HorizontalItemDecoration(mActivity, 10));
        mIntroImageAdapter = new ProductIntroImageAdapter(R.layout.adapter_product_intro_image);
        mIntroRecyclerView.setAdapter(mIntroImageAdapter);
        //授权
        LinearLayoutManager authorizeLayoutManager = new LinearLayoutManager(mActivity);
        mAuthorizeRecyclerView.setLayoutManager(authorizeLayoutManager);
        mAuthorizeRecyclerView.setNestedScrollingEnabled(false);
        mAuthorizeRecyclerView.setFocusable(false);
        mAuthorizeAdapter = new CopyRightAuthorizeAdapter(R.layout.adapter_copy_right_authorize);
        // The empty views appear whenever the adapter holds no data. The callbacks use this by
        // passing null to setNewData.
        mAuthorizeAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_authorized, null));
        mAuthorizeRecyclerView.setAdapter(mAuthorizeAdapter);
        //评价
        LinearLayoutManager reviewsLayoutManager = new LinearLayoutManager(mActivity);
        mReviewsRecyclerView.setLayoutManager(reviewsLayoutManager);
        mReviewsRecyclerView.setNestedScrollingEnabled(false);
        mReviewsRecyclerView.setFocusable(false);
        // The review and recommendation adapters start with no data and are filled only by
        // presenter callbacks.
        mReviewAdapter = new ProductReviewsAdapter(R.layout.adapter_product_reviews, null);
        mReviewAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_review, null));
        mReviewsRecyclerView.setAdapter(mReviewAdapter);
        //推荐
        LinearLayoutManager pushLayoutManager = new LinearLayoutManager(mActivity);
        mPushRecyclerView.setLayoutManager(pushLayoutManager);
        mPushRecyclerView.setNestedScrollingEnabled(false);
        mPushRecyclerView.setFocusable(false);
        mPushAdapter = new ProductAdapter(R.layout.adapter_product, null);
        mPushAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_recommend, null));
        mPushRecyclerView.setAdapter(mPushAdapter);
        //页面发生滚动时动态改变标题颜色和透明度
        mCoverIv.post(() ->
                //获取封面view的y坐标
                coverIvTopHeight = mCoverIv.getTop());
        mShareIv.post(() ->
                //判断标题变色临界，转成绘制的时候再判断，初始化的时候这个view的位置就是底部高度
                shareIvBottomHeight = mShareIv.getBottom());
        // The cast selects NestedScrollView's listener type for the lambda. Every scroll event
        // re-applies the full style for whichever side of the threshold it falls on.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // With the example thresholds 600 and 150, scrollY 450 or more gives the white bar
            // with visible title and divider. Anything less gives the transparent bar.
            if (scrollY >= coverIvTopHeight - shareIvBottomHeight) {
                mTitleLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                mTitleTv.setVisibility(View.VISIBLE);
                mBottomDivider.setVisibility(View.VISIBLE);
                StatusBarUtil.setLightMode(this);
                int tintWhite = getResources().getColor(R.color.colorNormal);
                mBackIv.setColorFilter(tintWhite);
                mCollectIv.setColorFilter(tintWhite);
                mShareIv.setColorFilter(tintWhite);
            } else {
                StatusBarUtil.setDarkMode(this);
                mTitleLayout.setBackgroundColor(Color.TRANSPARENT);
                mTitleTv.setVisibility(View.GONE);
                mBottomDivider.setVisibility(View.GONE);
                int tintWhite = getResources().getColor(R.color.colorWhite);
                mBackIv.setColorFilter(tintWhite);
                mCollectIv.setColorFilter(tintWhite);
                mShareIv.setColorFilter(tintWhite);
            }
        });
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> onBackPressed());
        // Retry asks again only for the details of the current mProductId.
        mStatusView.setOnRetryClickListener(v -> mPresenter.getData(mProductId));
        //加入购物车
        mAddShopCartBtn.setOnClickListener(v -> {
            // The login check comes first. Order state then takes priority over the cart flag.
            // State 16 opens order tab 1, state 20 opens tab 2 and state 17 opens tab 3. With
            // state 0 the button opens the cart if the product is already there, and otherwise
            // adds it.
            if (Constants.login) {
                if (mStateCode == 16) {//待付款
                    UserOrderActivity.toActivity(mActivity, 1);
                }else if (mStateCode == 20){//已购买
                    UserOrderActivity.toActivity(mActivity, 2);
                } else if (mStateCode == 17) {//已完成
                    UserOrderActivity.toActivity(mActivity, 3);
                } else if (mExist){
                    //去购物车
                    MainActivity.toActivity(mActivity, 3);
                    // This screen closes after the main screen is opened on tab 3.
                    finish();
                }else{
                    mPresenter.addShopCart(mProductId);
                }
            } else {
                // Not logged in, so the login screen opens and this activity's class is handed to
                // it.
                LoginActivity.toActivity(mActivity, ProductDetailActivity.class);
            }
        });
        //收藏
        mCollectIv.setOnClickListener(v -> {
            if (Constants.login) {
                // The request is chosen from the local flag, and the icon changes only when the
                // matching result code comes back.
                if (isStar) {
                    mPresenter.unStar(mProductId);
                } else {
                    mPresenter.star(mProductId);
                }
            } else {
                LoginActivity.toActivity(mActivity, ProductDetailActivity.class);
            }
        });
        //分享
        mShareIv.setOnClickListener(v -> {
            // Nothing can be shared before details have loaded.
            if (mProductBean == null) return;
            ShareFragment.ShareBean bean = new ShareFragment.ShareBean();
            bean.setTitle(mProductBean.getTitle());
            bean.setSubTitle(mProductBean.getSubtitle());
            // A product without images is shared with an empty thumbnail URL.
            bean.setThumbUrl(mProductBean.getImages() != null ? mProductBean.getImages().getSmall_file_url() : "");
            String url = "";
            //商品类型
            switch (mProductBean.getFile_type_code()) {
                case 4://文章
                    url = "articleProductDetailsPage.html?product_id=" + mProductBean.getProduct_id();
                    break;
                case 5://音频
                    url = "audioProductDetailsPage.html?product_id=" + mProductBean.getProduct_id();
                    break;
                case 6://视频
                    url = "videoProductDetailsPage.html?product_id=" + mProductBean.getProduct_id();
                    break;
                default:
                    break;
            }
            bean.setUrl(url);
            ShareFragment fragment = ShareFragment.newInstance(bean);
            fragment.show(getSupportFragmentManager(), "share");
        });
        //试听(试读)
        mTryBtn.setOnClickListener(v -> {
            // isFastClick drops rapid repeat taps, and a missing bean means details have not
            // arrived.
            if (TimeUtil.isFastClick() || mProductBean == null) return;
            //商品类型
            switch (mProductBean.getFile_type_code()) {
                case 4://文章
                    // An article with a sample resource opens the sample file URL directly.
                    // Without one, the article preview screen receives the whole bean.
                    if (mProductBean.getSample_resource() != null) {
                        String file_url = mProductBean.getSample_resource().getSample_file_url();
                        CommonUtil.openArticle(mActivity, file_url);
                    } else {
                        PreviewArticleActivity.toActivity(mActivity, mProductBean);
                    }
                    break;
                case 5://音频
                    PreviewAudioActivity.toActivity(mActivity, mProductBean);

                    break;
                case 6://视频
                    PreviewVideoActivity.toActivity(mActivity, mProductBean);
                    break;
                default:

                    break;
            }
        });
        //头像点击
        mHeadIv.setOnClickListener(view -> {
            if (mProductBean != null) AuthorHomeActivity.toActivity(mActivity, mProductBean.getAuthor_id());
        });
        //店铺名点击
        mShopNameTv.setOnClickListener(view -> {
            if (mProductBean != null) AuthorHomeActivity.toActivity(mActivity, mProductBean.getAuthor_id());
        });
        // A tapped recommendation opens the detail screen for that product's id.
        mPushAdapter.setOnItemClickListener((adapter, view, position) -> {
            //商品
            Products.DataBean.ProductsBean bean = mPushAdapter.getData().get(position);
            ProductDetailActivity.toActivity(mActivity, bean.getProduct_id());
        });
        // Uses the same preview dispatch by file type as the try button, but with the tapped
        // recommendation instead of the current product.
        mPushAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (TimeUtil.isFastClick()) return;
            Products.DataBean.ProductsBean bean = mPushAdapter.getData().get(position);
            //商品类型
            switch (bean.getFile_type_code()) {
                case 4://文章
                    if (bean.getSample_resource() != null) {
                        String file_url = bean.getSample_resource().getSample_file_url();
                        CommonUtil.openArticle(mActivity, file_url);
                    } else {
                        PreviewArticleActivity.toActivity(mActivity, bean);
                    }
                    break;
                case 5://音频
                    PreviewAudioActivity.toActivity(mActivity, bean);
                    break;
                case 6://视频
                    PreviewVideoActivity.toActivity(mActivity, bean);
                    break;
                default:
                    break;
            }
        });
        //登录
        mLoginBtn.setOnClickListener(v -> LoginActivity.toActivity(mActivity, ProductDetailActivity.class));
        //全部授权
        mAuthorizeAllTv.setOnClickListener(v -> {
            if (mProductBean != null && mProductBean.getCopyright_id() != 0) {
                CopyRightAuthorizeAllActivity.toActivity(mActivity, mProductBean.getCopyright_id());
            }
        });
        //版权查看
        mCopyRightViewTv.setOnClickListener(v -> {
            if (mProductBean != null) CopyRightDetailActivity.toActivity(mActivity, mProductBean.getCopyright_id());
        });
        //全部评价
        mAllReviewsLayout.setOnClickListener(v ->
                ProductAllReviewsActivity.toActivity(mActivity, mProductId));
        //详情预览
        mIntroImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Collects every intro image URL in adapter order, so the preview index matches the
            // tapped position.
            List<String> urls = new ArrayList<>();
            for (Products.DataBean.ProductIntroImagesBean bean : mIntroImageAdapter.getData()) {
                urls.add(bean.getIntro_image_url());
            }
            ImagePreview.getInstance()
                    .setImageList(urls)
                    .setIndex(position)
                    .setContext(mActivity)
                    .start();
        });
    }

    /**
     * Reuses this screen for another product. The order state is reset so the old product's state
     * cannot steer the bottom button. mExist keeps its old value until a new cart check replaces
     * it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mProductId = intent.getIntExtra("product_id", 0);
        mStateCode = 0;
        requestData();
    }

    @Override
    protected ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter();
    }

    /**
     * Refreshes the login-dependent sections and gives the status view to the base class. It then
     * attaches this view to the presenter before requesting the current product.
     */
    @Override
    protected void requestData() {
        setUi();
        mMultipleStatusView = mStatusView;
        mPresenter.attachView(this);
        mPresenter.getData(mProductId);
    }

    @Override
    public void productDetail(ProductDetail detail) {
        // Code 0 fills the page, and code 0 with null data changes nothing. Code 1006 shows the
        // empty state, and every other code shows the error state with its retry action.
        switch (detail.getCode()) {
            case 0:
                ProductDetail.DataBean dataBean = detail.getData();
                if (dataBean != null) {
                    updateDetailsUi(dataBean);
                }
                break;
            case 1006:
                //空
                mStatusView.showEmpty();
                break;
            default:
                mStatusView.showError();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void productState(ProductState state) {
        ProductState.DataBean data = state.getData();
        if (data == null) return;
        if (data.getOrders() == null || data.getOrders().isEmpty()) return;
        ProductState.DataBean.OrdersBean bean = data.getOrders().get(0);
        // Only the first order in the list sets the state. An empty list or missing data returns
        // early and leaves mStateCode at 0 (no order), its value at start and after onNewIntent.
        mStateCode = bean.getOrder_state_code();
        if (mStateCode == 16) {//待付款
            // With mPrice "9.9" the label reads "待付款￥9.9". States 20 and 17 share one label, and
            // other codes store the state without relabeling.
            mAddShopCartBtn.setText("待付款" + "￥" + mPrice);
        }else if (mStateCode == 20){//已购买
            mAddShopCartBtn.setText("已购买");
        } else if (mStateCode == 17) {//已完成
            mAddShopCartBtn.setText("已购买");
        }
    }

    @Override
    public void productAuthorize(CopyRightGrant grant) {
        // Code 0 with null data leaves the list as it was.
        if (grant.getCode() == 0) {
            CopyRightGrant.DataBean dataBean = grant.getData();
            if (dataBean != null) {
                mAuthorizeAdapter.setNewData(dataBean.getAccredits());
                mAuthorizeAllTv.setVisibility(View.VISIBLE);
            }
        } else {
            // On a failed or empty authorization request the list is cleared, so it shows its
            // empty view, and the "view all" link is hidden.
            mAuthorizeAdapter.setNewData(null);
            mAuthorizeAllTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void productReviews(ProductReviews reviews) {
        switch (reviews.getCode()) {
            case 0:
                ProductReviews.DataBean reviewDataBean = reviews.getData();
                if (reviewDataBean != null) {
                    mEvaluationGroup.setVisibility(View.VISIBLE);
                    // The average goes through the default NumberFormat, so 4.5 shows as "4.5" and
                    // 4.0 as "4" inside the review_avg string.
                    mScoreTv.setText(String.format(getResources().getString(R.string.review_avg), NumberFormat.getInstance().format(reviewDataBean.getReview_avg())));
                    //评价
                    mReviewAdapter.setNewData(reviewDataBean.getReviews());
                }
                break;
            case 1006:
                //空
                mEvaluationGroup.setVisibility(View.GONE);
                // 1006 means there are no reviews. Clearing the list lets the adapter show its
                // empty view.
                mReviewAdapter.setNewData(null);
                break;
            default:
                // Other failures hide the score group but keep any reviews already listed.
                mEvaluationGroup.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void productExistShopCart(Response response) {
        // Only code 1020 marks the product as in the cart, and every other code clears the flag.
        // The label changes only while no order state is known, so order labels take priority.
        mExist = response.getCode() == 1020;
        if (mExist && mStateCode == 0) {
            mAddShopCartBtn.setText("已加入购物车");
        }
    }

    @Override
    public void productPush(Products products) {
        // Code 1006 clears the list to show its empty view. Other failure codes keep the current
        // recommendations.
        switch (products.getCode()) {
            case 0:
                Products.DataBean dataBean = products.getData();
                if (dataBean != null) {
                    mPushAdapter.setNewData(dataBean.getProducts());
                }
                break;
            case 1006:
                //空
                mPushAdapter.setNewData(null);
                break;
            default:

                break;
        }
    }

    @Override
    public void startResult(Response response) {
        // Only 201 counts as starred. Any other code leaves the flag and icon unchanged and shows
        // no message.
        if (response.getCode() == 201) {
            isStar = true;
            mCollectIv.setImageResource(R.drawable.ic_collect_true);
            ToastUtil.showToast(mActivity, getResources().getString(R.string.star_already));
        }
    }

    @Override
    public void unStarResult(Response response) {
        // Only 203 counts as unstarred, mirroring the star result.
        if (response.getCode() == 203) {
            isStar = false;
            mCollectIv.setImageResource(R.drawable.ic_collect_false);
            ToastUtil.showToast(mActivity, getResources().getString(R.string.star_cancelled));
        }
    }

    @Override
    public void addShopCartResult(Response response) {
        // On 201 the product is marked as in the cart and the label is updated. A
        // RefreshShopCartEvent goes to EventBus subscribers, and a dialog offers the cart.
        // Confirming opens main tab 3 and closes this screen, while cancelling stays here.
        if (response.getCode() == 201) {
            mExist = true;
            mAddShopCartBtn.setText("已加入购物车");
            EventBus.getDefault().post(new RefreshShopCartEvent());
            TipDialog dialog = new TipDialog(this);
            dialog.setMsg("加入成功，是否前往购物车结算？").setDialogListener(new TipDialog.DialogListener() {
                @Override
                public void onSure() {
                    //去购物车
                    MainActivity.toActivity(mActivity, 3);
                    finish();
                }

                @Override
                public void onCancel() {}
            }).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
    }

    //有数据后更新ui
    @SuppressLint("SetTextI18n")
    private void updateDetailsUi(ProductDetail.DataBean data) {
        mProductBean = data.getProduct();
        //收藏
        isStar = mProductBean.isCollected();
        //使用BitmapTransformation变换图片
        GlideApp.with(this)
                .asBitmap()
                .load(mProductBean.getImages() != null ? mProductBean.getImages().getSmall_file_url() : "")
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(1, 250)))
                .into(mHeadBgIv);
        //图片
        if (mProductBean.getImages() != null) {
            CommonUtil.glideImage(mCoverIv, mProductBean.getImages().getSmall_file_url());
        } else {
            CommonUtil.glideImage(mCoverIv, "");
        }
        CommonUtil.glideImage(mHeadIv, mProductBean.getShop_logo_image_url());//logo
        mTitleTv.setText(mProductBean.getTitle());//标题
        mNameTv.setText(mProductBean.getTitle());//名字
        mSalesTv.setText(String.format(getResources().getString(R.string.sale_count), mProductBean.getSale_count()));//销量
        mShopNameTv.setText(mProductBean.getAuthor_name());//公司名
        mShopIntroTv.setText(mProductBean.getSubtitle());//简介
        // The default NumberFormat drops trailing zeros and may add grouping. A price of 9.90
        // gives "9.9" and the label "￥9.9加入购物车".
        mPrice = NumberFormat.getInstance().format(mProductBean.getPrice());
        mAddShopCartBtn.setText("￥" + mPrice + "加入购物车");//价格
        String html = CSS_STYLE + CommonUtil.htmlFormat(mProductBean.getSummary());
        // The CSS block plus the formatted summary loads with a null base URL as UTF-8 HTML.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // The view is added only once. Later calls reuse the same view already in the layout.
        if (mWebView.getParent() == null) {
            mIntroTvWebLayout.addView(mWebView);//详情
        }
        mCollectIv.setImageResource(isStar ? R.drawable.ic_collect_true : R.drawable.ic_collect_false);
        //商品类型
        switch (mProductBean.getFile_type_code()) {
            case 4://文章
                mLengthTv.setText(mActivity.getResources().getString(R.string.word, CommonUtil.formatNum(mProductBean.getFile_length(), false)));
                mTypeIv.setImageResource(R.drawable.ic_article);
                mTryBtn.setText(getResources().getString(R.string.sample_read));
                break;
            case 5://音频
                mLengthTv.setText(TimeUtil.getVideoFormatTime(mProductBean.getFile_length()));
                mTypeIv.setImageResource(R.drawable.ic_audio);
                mTryBtn.setText(getResources().getString(R.string.sample_hear));
                break;
            case 6://视频
                mLengthTv.setText(TimeUtil.getVideoFormatTime(mProductBean.getFile_length()));
                mTypeIv.setImageResource(R.drawable.ic_video);
                mTryBtn.setText(getResources().getString(R.string.sample_watch));
                break;
            default:
                break;
        }
        //所有数据回来后，scrollView直接从上开始
        mNestedScrollView.scrollTo(0, 0);
        //判断版权id
        if (mProductBean.getCopyright_id() != 0) {
            mCopyRightViewTv.setVisibility(View.VISIBLE);
        } else {
            mCopyRightViewTv.setVisibility(View.GONE);
        }
        //图片
        if (mProductBean.getProduct_intro_images() != null && !mProductBean.getProduct_intro_images().isEmpty()) {
            mIntroImageAdapter.setNewData(mProductBean.getProduct_intro_images());
        } else {
            mIntroImageAdapter.setNewData(null);
        }
        //发获取推荐请求
        Map<String, Object> pushParams = new HashMap<>();
        pushParams.put("product_id", mProductBean.getProduct_id());
        ProductDetail.DataBean.ProductBean.TagsBean bean = mProductBean.getTags().get(0);
        String tag = TagsUtil.tagsIdFormat(bean.getTag_type_code()) + TagsUtil.tagsIdFormat(bean.getChild_tags().get(0).getTag_code());
        pushParams.put("tag", tag);
        mPresenter.getProductPush(pushParams);
    }

    /**
     * Logged-in users see the authorization content. Others see the login prompt in its place.
     */
    private void setUi() {
        //登录状态
        if (Constants.login) {
            mLoginLayout.setVisibility(View.GONE);
            mAuthorizeContentLayout.setVisibility(View.VISIBLE);
        } else {
            mLoginLayout.setVisibility(View.VISIBLE);
            mAuthorizeContentLayout.setVisibility(View.GONE);
        }
    }
}
