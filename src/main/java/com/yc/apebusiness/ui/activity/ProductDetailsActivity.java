/*
 * Shows the detail page for one product. It takes a product id from an explicit extra or from a
 * deep-link URI, asks presenters for the product's details, reviews and recommendations, and fills
 * the header, intro, review list and recommendation list from their callbacks. doBusiness creates
 * and attaches five presenters, and onNewIntent and onDestroy detach them. onNewIntent also clears
 * both lists and runs doBusiness again, so one instance can switch to another product. The
 * recommendation request waits for the detail response, because its tag filter comes from the
 * loaded product. The fields mProductId, mProductBean and isStar tie the click handlers to the
 * last loaded product, and the static Constants.IS_WEB decides whether Back first returns to the
 * main screen.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.application.GlideApp;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ProductDetail;
import com.yc.apebusiness.data.bean.ProductReviews;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.event.RefreshShopCartEvent;
import com.yc.apebusiness.mvp.contract.ProductDetailContract;
import com.yc.apebusiness.mvp.contract.ProductRecommendContract;
import com.yc.apebusiness.mvp.contract.ProductStarContract;
import com.yc.apebusiness.mvp.contract.ProductUnStarContract;
import com.yc.apebusiness.mvp.contract.ShoppingCartAddContract;
import com.yc.apebusiness.mvp.presenter.ProductDetailPresenter;
import com.yc.apebusiness.mvp.presenter.ProductRecommendPresenter;
import com.yc.apebusiness.mvp.presenter.ProductStarPresenter;
import com.yc.apebusiness.mvp.presenter.ProductUnStarPresenter;
import com.yc.apebusiness.mvp.presenter.ShoppingCartAddPresenter;
import com.yc.apebusiness.ui.adapter.ProductAdapter;
import com.yc.apebusiness.ui.adapter.ProductReviewsAdapter;
import com.yc.apebusiness.ui.customview.ItemLayout;
import com.yc.apebusiness.ui.customview.MarqueeTextView;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.customview.moneyview.CurrencyTextView;
import com.yc.apebusiness.ui.decoration.BottomItemDecoration;
import com.yc.apebusiness.ui.decoration.MiddleItemDecoration;
import com.yc.apebusiness.ui.fragment.ShareFragment;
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

/**
 * Serves as the view for five contracts, so the result callback of every presenter arrives on this
 * one activity and updates the same widgets.
 */
public class ProductDetailsActivity extends BaseActivity implements ProductDetailContract.View, ProductStarContract.View, ProductUnStarContract.View, ShoppingCartAddContract.View, ProductRecommendContract.View {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.share_iv)
    ImageView mShareIv;
    @BindView(R.id.collect_iv)
    ImageView mCollectIv;
    @BindView(R.id.title_layout)
    ConstraintLayout mTitleLayout;
    @BindView(R.id.type_iv)
    ImageView mTypeIv;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.cover_iv)
    ImageView mCoverIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.sales_tv)
    TextView mSalesTv;
    @BindView(R.id.head_iv)
    ImageView mHeadIv;
    @BindView(R.id.shop_name_tv)
    TextView mShopNameTv;
    @BindView(R.id.shop_intro_tv)
    TextView mShopIntroTv;
    @BindView(R.id.add_shop_cart_btn)
    CurrencyTextView mAddShopCartBtn;
    @BindView(R.id.already_add_cart_tv)
    TextView mAlreadyAddCartTv;

    @BindView(R.id.title_tv)
    MarqueeTextView mTitleTv;
    @BindView(R.id.length_tv)
    TextView mLengthTv;
    @BindView(R.id.knowledge_intro_tv)
    ReadMoreTextView mKnowledgeIntroTv;
    @BindView(R.id.try_btn)
    Button mTryBtn;
    @BindView(R.id.bottom_divider)
    View mBottomDivider;
    @BindView(R.id.head_bg_iv)
    ImageView mHeadBgIv;
    @BindView(R.id.evaluation_layout)
    ConstraintLayout mEvaluationLayout;
    @BindView(R.id.evaluation_tv)
    TextView mEvaluationTv;
    @BindView(R.id.score_tv)
    TextView mScoreTv;
    @BindView(R.id.evaluation_recyclerview)
    RecyclerView mReviewsRecyclerview;
    @BindView(R.id.evaluation_group)
    Group mEvaluationGroup;
    @BindView(R.id.all_reviews_layout)
    ItemLayout mAllReviewsLayout;
    @BindView(R.id.push_tag)
    TextView mPushTag;
    @BindView(R.id.recyclerview)
    RecyclerView mProductRecyclerview;
    @BindView(R.id.score_tag)
    TextView mScoreTag;
    @BindView(R.id.intro_tag)
    TextView mIntroTag;

    /**
     * These stay null until doBusiness runs. onNewIntent and onDestroy detach all of them without
     * null checks, so doBusiness must have run before either is called.
     */
    private ProductDetailPresenter mPresenter;
    private ShoppingCartAddPresenter mCartAddPresenter;
    private ProductStarPresenter mProductStarPresenter;
    private ProductUnStarPresenter mProductUnStarPresenter;

    @BindView(R.id.top_layout)
    ConstraintLayout mTopLayout;
    @BindView(R.id.intro_layout)
    ConstraintLayout mIntroLayout;
    @BindView(R.id.push_recyclerview)
    ConstraintLayout mPushRecyclerview;

    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.head_layout)
    ConstraintLayout mHeadLayout;

    /**
     * Backs the review adapter. onNewIntent clears it and notifies that adapter, so reviews from a
     * previous product are dropped before new ones are appended.
     */
    private List<ProductReviews.DataBean.ReviewsBean> mReviewsBeanList;

    private ProductReviewsAdapter mProductReviewsAdapter;

    /**
     * Backs the recommendation adapter. Both item click handlers index into it by the adapter
     * position they receive.
     */
    private List<Products.DataBean.ProductsBean> mProductsBeanList;

    private ProductAdapter mProductAdapter;

    /**
     * Set only by handleIntent. An explicit launch with no extra keeps the current value, which is
     * 0 on first launch because getIntExtra uses this field as its default.
     */
    private int mProductId;
    private ProductRecommendPresenter mProductRecommendPresenter;
    /**
     * Created empty in doBusiness. updateDetailsUi then fills in product_id and tag before it
     * requests recommendations.
     */
    private Map<String, Object> mProductParamsMap;

    /**
     * Starts from the product's collected flag and is flipped only by the success codes in
     * starResult and unStarResult. The collect icon uses it to choose between star and unstar.
     */
    private boolean isStar;
    /**
     * Stays null until a detail response with data arrives. The try, avatar and shop-name handlers
     * return early while it is null.
     */
    private ProductDetail.DataBean.ProductBean mProductBean;
    @BindView(R.id.fab_btn)
    FloatingActionButton mFabBtn;

    /**
     * Convenience overload that marks the launch as not coming from the web.
     */
    public static void toActivity(Context context, int productId) {
        toActivity(context, productId, false);
    }

    /**
     * handleIntent reads the extras back under these same keys, product_id and is_web.
     */
    public static void toActivity(Context context, int productId, boolean isWeb) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);

        intent.putExtra("product_id", productId);
        intent.putExtra("is_web", isWeb);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDarkStatusBar();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mReviewsBeanList = new ArrayList<>();
        // Both lists have nested scrolling and focus turned off. They then scroll along with the
        // outer NestedScrollView, and they do not take focus and make the page jump.
        mReviewsRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mReviewsRecyclerview.addItemDecoration(new BottomItemDecoration(mContext));
        mReviewsRecyclerview.setNestedScrollingEnabled(false);
        mReviewsRecyclerview.setFocusable(false);

        mProductReviewsAdapter = new ProductReviewsAdapter(R.layout.item_product_reviews, mReviewsBeanList);
        // The inflated empty view is shown by the adapter when the review list has no items, for
        // example after a 1006 response triggers notifyDataSetChanged.
        View emptyReviewView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_review, null);
        mProductReviewsAdapter.setEmptyView(emptyReviewView);

        mReviewsRecyclerview.setAdapter(mProductReviewsAdapter);

        mProductsBeanList = new ArrayList<>();
        mProductRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mProductRecyclerview.addItemDecoration(new MiddleItemDecoration(mContext));
        mProductRecyclerview.setNestedScrollingEnabled(false);
        mProductRecyclerview.setFocusable(false);

        mProductAdapter = new ProductAdapter(R.layout.item_product, mProductsBeanList);
        View view = getLayoutInflater().inflate(R.layout.layout_empty_recommend, null);
        mProductAdapter.setEmptyView(view);
        mProductRecyclerview.setAdapter(mProductAdapter);

        // post runs after layout, so getTop and getBottom return laid-out positions rather than 0.
        // Their difference sets the scroll offset at which the title bar turns opaque; for
        // example, cover top 600 and share bottom 150 give 450.
        mCoverIv.post(() -> {
            coverIvTopHeight = mCoverIv.getTop();
        });

        mShareIv.post(() -> {
            shareIvBottomHeight = mShareIv.getBottom();
        });

        // At or past the threshold the title bar turns white, shows the title and divider, and
        // tints the icons dark. Below it the bar is transparent with white icons over the cover.
        // While both measurements are still 0 the threshold is 0, so any scroll event picks the
        // opaque branch.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY >= (coverIvTopHeight - shareIvBottomHeight)) {
                mTitleLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                mTitleTv.setVisibility(View.VISIBLE);
                mBottomDivider.setVisibility(View.VISIBLE);

                // A light status bar mode is used here so the status bar icons stay visible
                // against the white title background.
                StatusBarUtil.setLightMode(this);

                int color = getResources().getColor(R.color.colorNormal);
                mBackIv.setColorFilter(color);
                mCollectIv.setColorFilter(color);
                mShareIv.setColorFilter(color);
            } else {
                StatusBarUtil.setDarkMode(this);

                mTitleLayout.setBackgroundColor(Color.TRANSPARENT);
                mTitleTv.setVisibility(View.GONE);
                mBottomDivider.setVisibility(View.GONE);

                int color = getResources().getColor(R.color.colorWhite);
                mBackIv.setColorFilter(color);
                mCollectIv.setColorFilter(color);
                mShareIv.setColorFilter(color);
            }
        });

        // Runs last in initView, so mProductId is set before doBusiness sends requests with it.
        handleIntent(getIntent());
    }

    /**
     * A URI means a deep link, and its product_id query parameter is parsed. A missing or
     * non-numeric value makes Integer.valueOf throw. Any intent without data is treated as an
     * explicit launch.
     */
    private void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        if (null != uri) {
            String product_id = uri.getQueryParameter("product_id");
            mProductId = Integer.valueOf(product_id);

            // Marks the web origin so that onBackPressed opens the main screen before leaving.
            Constants.IS_WEB = true;

            //如果用户没有登录就跳转登录
            if (!Constants.login) {
                // Keeps the requested id in a static field before the login screen opens.
                // Finishing here closes this detail page, so it does not stay in the back stack
                // without a logged-in user.
                Constants.PRODUCT_ID = mProductId;

                Intent loginIntent = new Intent(mContext, LoginActivity.class);
                startActivity(loginIntent);
                finish();
            }
        } else {
            // Intents from toActivity carry both extras. A missing is_web falls back to false,
            // which also clears a web flag left by an earlier deep link.
            mProductId = intent.getIntExtra("product_id", mProductId);
            Constants.IS_WEB = intent.getBooleanExtra("is_web", false);
        }
    }

    @Override
    protected void setListener() {
        // Uses mProductAdapter, which initView creates, so initView must run before this method.
        mBackIv.setOnClickListener(v -> onBackPressed());

        // A logged-in user's UID and the current product id go to the cart presenter, and
        // addResult handles the answer. Without login, the login screen opens with the argument 1.
        mAddShopCartBtn.setOnClickListener(v -> {
            if (Constants.login) {
                mCartAddPresenter.addShoppingCart(Constants.UID, mProductId);
            } else {
                LoginActivity.toActivity(mContext, 1);
            }
        });

        // Shown once the product is in the cart. It opens MainActivity with index 3 and closes
        // this page.
        mAlreadyAddCartTv.setOnClickListener(v -> {
            MainActivity.toActivity(mContext, 3);
            finish();
        });

        // isStar picks the action: a starred product is unstarred and otherwise starred. The icon
        // changes only when starResult or unStarResult reports success.
        mCollectIv.setOnClickListener(v -> {
            if (Constants.login) {
                if (isStar) {
                    mProductUnStarPresenter.unStarProduct(mProductId, Constants.UID);
                } else {
                    mProductStarPresenter.starProduct(mProductId, Constants.UID);
                }
            } else {
                LoginActivity.toActivity(mContext, 1);
            }
        });

        // Passes the current mProductBean, which is null until a detail response has arrived.
        mShareIv.setOnClickListener(v -> ShareFragment.newInstance(mProductBean).show(getSupportFragmentManager(), "share"));

        mTryBtn.setOnClickListener(v -> {
            // isFastClick drops rapid repeat taps, so one tap does not open several preview
            // screens.
            if (TimeUtil.isFastClick()) {
                return;
            }

            if (mProductBean == null) {
                return;
            }

            // File type code 4 opens the article preview, 5 the audio preview and 6 the video
            // preview, matching the icons chosen in updateDetailsUi. Any other code does nothing.
            switch (mProductBean.getFile_type_code()) {
                case 4: {
                    //文学试读
                    PreviewArticleActivity.toActivity(mContext, mProductBean);
                }
                break;
                case 5: {
                    //音频试读
                    PreviewAudioActivity.toActivity(mContext, mProductBean);
                }
                break;
                case 6:
                    //视频试读
                    PreviewVideoActivity.toActivity(mContext, mProductBean);
                    break;
            }
        });

        // The avatar and the shop name both open the author's home page for the loaded product.
        mHeadIv.setOnClickListener(v -> {
            if (mProductBean == null) {
                return;
            }
            AuthorHomeActivity.toActivity(mContext, mProductBean.getAuthor_id());
        });

        mShopNameTv.setOnClickListener(v -> {
            if (mProductBean == null) {
                return;
            }
            AuthorHomeActivity.toActivity(mContext, mProductBean.getAuthor_id());
        });

        // A recommended item opens another detail page for that item's product id. When this
        // instance is reused, onNewIntent reloads it.
        mProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            Products.DataBean.ProductsBean productsBean = mProductsBeanList.get(position);

            ProductDetailsActivity.toActivity(mContext, productsBean.getProduct_id());
        });

        // Uses the same type-code dispatch as the try button, but for the tapped recommendation
        // and guarded only by isFastClick.
        mProductAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (TimeUtil.isFastClick()) {
                return;
            }

            Products.DataBean.ProductsBean productsBean = mProductsBeanList.get(position);

            switch (productsBean.getFile_type_code()) {
                case 4: {
                    //文学试读
                    PreviewArticleActivity.toActivity(mContext, productsBean);
                }
                break;
                case 5: {
                    //音频试读
                    PreviewAudioActivity.toActivity(mContext, productsBean);
                }
                break;
                case 6:
                    //视频试读
                    PreviewVideoActivity.toActivity(mContext, productsBean);
                    break;
            }
        });

        mAllReviewsLayout.setOnClickListener(v -> ProductAllReviewsActivity.toActivity(mContext, mProductId));
    }

    /**
     * For web launches the main screen with index 0 is started first, so Back leads into the app
     * instead of out of it. The normal back handling then finishes this page.
     */
    @Override
    public void onBackPressed() {
        if (Constants.IS_WEB) {
            MainActivity.toActivity(mContext, 0);
        }

        super.onBackPressed();
    }

    /**
     * Clears both lists and refreshes their adapters before the new id is read, so no rows from
     * the old product remain. mProductBean and isStar keep the old product's values until the new
     * detail response arrives.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        mReviewsBeanList.clear();
        mProductsBeanList.clear();
        mProductReviewsAdapter.notifyDataSetChanged();
        mProductAdapter.notifyDataSetChanged();

        handleIntent(intent);

        // The old presenters are detached before doBusiness replaces them with new attached
        // instances. A late reply from an old request then has no view to update.
        mPresenter.detachView();
        mProductRecommendPresenter.detachView();
        mProductStarPresenter.detachView();
        mProductUnStarPresenter.detachView();
        mCartAddPresenter.detachView();

        doBusiness();
    }

    /**
     * Measured after layout by the post callbacks in initView. Both stay 0 until then.
     */
    private int coverIvTopHeight = 0;
    private int shareIvBottomHeight = 0;

    @Override
    protected void doBusiness() {
        // A size of 5 is sent with the detail request.
        Map<String, Object> map = new HashMap<>();
        map.put("size", 5);

        mPresenter = new ProductDetailPresenter();
        mPresenter.attachView(this);
        // Logged-in users send their UID with the request, and guests use the overload without it.
        if (Constants.login) {
            mPresenter.requestData(mProductId, Constants.UID, map);
        } else {
            mPresenter.requestData(mProductId, map);
        }

        // The detail request above is sent before this map and the recommendation presenter are
        // assigned. updateDetailsUi uses both of them when the detail response is handled.
        mProductParamsMap = new HashMap<>();
        mProductRecommendPresenter = new ProductRecommendPresenter();
        mProductRecommendPresenter.attachView(this);

        mProductStarPresenter = new ProductStarPresenter();
        mProductStarPresenter.attachView(this);

        mProductUnStarPresenter = new ProductUnStarPresenter();
        mProductUnStarPresenter.attachView(this);

        mCartAddPresenter = new ShoppingCartAddPresenter();
        mCartAddPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches every presenter so that callbacks which finish after the activity is destroyed
        // do not touch its views.
        mPresenter.detachView();
        mProductRecommendPresenter.detachView();
        mProductStarPresenter.detachView();
        mProductUnStarPresenter.detachView();
        mCartAddPresenter.detachView();
    }

    @Override
    public void displayData(ProductDetail productDetail) {
        // Code 0 shows the content even when data is null, and fills the page only when data is
        // present. Code 1006 shows the empty state. Any other code leaves the status view
        // unchanged, for example still loading.
        switch (productDetail.getCode()) {
            case 0: {
                ProductDetail.DataBean dataBean = productDetail.getData();

                if (null != dataBean) {
                    updateDetailsUi(dataBean);
                }

                if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                    mStatusView.showContent();
                }

            } break;

            case 1006: {
                mStatusView.showEmpty();
            } break;

            default:
                break;
        }
    }

    private void updateDetailsUi(ProductDetail.DataBean dataBean) {
        // Throws if the response's product is null. Every later step reads from this bean.
        mProductBean = dataBean.getProduct();

        isStar = mProductBean.isCollected();

        // The header background is a blurred bitmap of the same small image used for the cover.
        GlideApp.with(this)
                .asBitmap()
                .load(mProductBean.getImages().getSmall_file_url())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(1, 250)))
                .into(mHeadBgIv);

        CommonUtil.glideImage(mCoverIv, mProductBean.getImages().getSmall_file_url());
        CommonUtil.glideImage(mHeadIv, mProductBean.getShop_logo_image_url());

        mTitleTv.setText(mProductBean.getTitle());
        mNameTv.setText(mProductBean.getTitle());

        mSalesTv.setText(String.format(getResources().getString(R.string.sale_count), mProductBean.getSale_count()));
        mShopNameTv.setText(mProductBean.getAuthor_name());
        mShopIntroTv.setText(mProductBean.getSubtitle());

        // The price is formatted with the default locale; in an English locale 1234.5 becomes
        // "1,234.5".
        mAddShopCartBtn.setText(NumberFormat.getInstance().format(mProductBean.getPrice()), "", "加入购物车");
        mKnowledgeIntroTv.setText(mProductBean.getSummary());
        mCollectIv.setImageResource(isStar ? R.drawable.ic_collect_true : R.drawable.ic_collect_false);

        // Only codes 4, 5 and 6 set the length, type icon and try-button label. Code 4 shows a
        // formatted word count, and codes 5 and 6 show a time format of the file length. Other
        // codes keep whatever text the layout or an earlier product left.
        switch (mProductBean.getFile_type_code()) {
            case 4: {
                mLengthTv.setText(mContext.getResources().getString(R.string.word, CommonUtil.formatNum(mProductBean.getFile_length(), false)));
                mTypeIv.setImageResource(R.drawable.ic_article);
                mTryBtn.setText(getResources().getString(R.string.sample_read));
            }
            break;
            case 5: {
                mLengthTv.setText(com.kk.taurus.playerbase.utils.TimeUtil.getTimeFormat2(mProductBean.getFile_length()));
                mTypeIv.setImageResource(R.drawable.ic_audio);
                mTryBtn.setText(getResources().getString(R.string.sample_hear));
            }
            break;
            case 6:
                mLengthTv.setText(com.kk.taurus.playerbase.utils.TimeUtil.getTimeFormat2(mProductBean.getFile_length()));
                mTypeIv.setImageResource(R.drawable.ic_video);
                mTryBtn.setText(getResources().getString(R.string.sample_watch));
                break;
            default:
                break;
        }

        //滚动到顶
        mNestedScrollView.scrollTo(0, 0);

        // The recommendation query is keyed by this product's id.
        mProductParamsMap.put("product_id", mProductBean.getProduct_id());

        // Needs at least one tag with at least one child tag, because get(0) on an empty list
        // throws. The tag value is the formatted type code of the first tag followed by the
        // formatted code of its first child tag.
        ProductDetail.DataBean.ProductBean.TagsBean tagsBean = mProductBean.getTags().get(0);
        String idFormat = TagsUtil.tagsIdFormat(tagsBean.getTag_type_code()) + TagsUtil.tagsIdFormat(tagsBean.getChild_tags().get(0).getTag_code());

        mProductParamsMap.put("tag", idFormat);

        // Recommendations are requested only after details arrive, because the tag filter depends
        // on them.
        mProductRecommendPresenter.requestData(mProductParamsMap);
    }

    @Override
    public void displayData(ProductReviews productReviews) {
        // Code 0 with data shows the review section, formats the count and average into their
        // strings and appends the reviews. Appending is why onNewIntent clears the list first.
        // Code 1006 hides the section and refreshes the adapter so its empty view appears. Any
        // other code just hides the section.
        switch (productReviews.getCode()) {
            case 0: {
                ProductReviews.DataBean dataBean = productReviews.getData();

                if (null != dataBean) {
                    mEvaluationGroup.setVisibility(View.VISIBLE);

                    mEvaluationTv.setText(String.format(getResources().getString(R.string.review_num), dataBean.getReview_count()));
                    mScoreTv.setText(String.format(getResources().getString(R.string.review_avg), NumberFormat.getInstance().format(dataBean.getReview_avg())));

                    mProductReviewsAdapter.addData(dataBean.getReviews());
                }
            }
            break;

            case 1006: {
                mEvaluationGroup.setVisibility(View.GONE);
                mProductReviewsAdapter.notifyDataSetChanged();
            } break;

            default:
                mEvaluationGroup.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void productRecommendData(Products products) {
        // Code 0 appends the returned products. Code 1006 refreshes the adapter so the empty
        // recommendation view shows. Other codes change nothing.
        switch (products.getCode()) {
            case 0: {
                Products.DataBean dataBean = products.getData();

                if (null != dataBean) {
                    mProductAdapter.addData(dataBean.getProducts());
                }
            }
            break;

            case 1006:
                mProductAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    @Override
    public void existShopCart(Response response) {
        // Code 1020 means the product is already in the cart, so the add button is replaced by the
        // already-added text. Any other code shows the button again.
        boolean res = response.getCode() == 1020;

        mAddShopCartBtn.setVisibility(res ? View.GONE : View.VISIBLE);
        mAlreadyAddCartTv.setVisibility(res ? View.VISIBLE : View.GONE);
    }

    @Override
    public void starResult(Response response) {
        // Only code 201 counts as success. Any other code leaves isStar and the icon unchanged and
        // shows no message.
        if (response.getCode() == 201) {
            isStar = true;

            mCollectIv.setImageResource(R.drawable.ic_collect_true);

            ToastUtil.showToast(mContext, getResources().getString(R.string.star_already));
        }
    }

    @Override
    public void unStarResult(Response response) {
        // Only code 203 counts as success here, and other codes change nothing.
        if (response.getCode() == 203) {
            isStar = false;

            mCollectIv.setImageResource(R.drawable.ic_collect_false);

            ToastUtil.showToast(mContext, getResources().getString(R.string.star_cancelled));
        }
    }

    @Override
    public void addResult(Response response) {
        // Only code 201 swaps the button for the already-added text. It also posts
        // RefreshShopCartEvent for any EventBus subscribers, then offers to go to the cart.
        // Confirming opens MainActivity with index 3 and closes this page, and cancelling keeps
        // the user here.
        if (response.getCode() == 201) {
            mAddShopCartBtn.setVisibility(View.GONE);
            mAlreadyAddCartTv.setVisibility(View.VISIBLE);

            EventBus.getDefault().post(new RefreshShopCartEvent());

            TipDialog tipDialog = new TipDialog(this)
                    .setMsg("加入成功，是否前往购物车结算？")
                    .setDialogListener(new TipDialog.DialogListener() {
                        @Override
                        public void onSure() {
                            MainActivity.toActivity(mContext, 3);
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            tipDialog.show();
        }
    }

    @Override
    public void showProgress() {
        // Covers the page with the loading state. hideProgress does nothing, so loading ends only
        // when displayData shows content or empty, or when error runs.
        mStatusView.showLoading();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void error(String e) {
        // All five presenters share this view, so a failure reported by any of them replaces the
        // whole page with the error state.
        mStatusView.showError();
    }
}
