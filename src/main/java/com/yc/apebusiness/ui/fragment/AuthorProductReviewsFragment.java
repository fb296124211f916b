/*
 * Shows a paged list of product reviews for one shop, using the shop presenter when the shop id
 * differs from Constants.AUTHOR_ID and the author presenter otherwise. doBusiness builds the
 * shared request map (size 15, page 1) and fetches the first page. The adapter's load-more
 * listener raises the page and fetches the next one, and displayData either appends the results or
 * ends paging. loadMoreFail rolls the page back. A RefreshProductReviewsEvent clears the list and
 * restarts from page 1. The fragment registers on EventBus in initView, and onDestroyView
 * unregisters it and detaches whichever presenter was made.
 */
package com.yc.apebusiness.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseFragment;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.AuthorProductReviews;
import com.yc.apebusiness.event.RefreshProductReviewsEvent;
import com.yc.apebusiness.mvp.contract.AuthorProductReviewsContract;
import com.yc.apebusiness.mvp.contract.ShopProductReviewsContract;
import com.yc.apebusiness.mvp.presenter.AuthorProductReviewsPresenter;
import com.yc.apebusiness.mvp.presenter.ShopProductReviewsPresenter;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.ui.activity.ReviewsReplyActivity;
import com.yc.apebusiness.ui.adapter.AuthorProductReviewsAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuthorProductReviewsFragment extends BaseFragment implements AuthorProductReviewsContract.View, ShopProductReviewsContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    /**
     * Page number last requested. The load-more listener raises it before each request and
     * loadMoreFail lowers it again, so a failed page is asked for again on the next scroll.
     */
    private int mPage;
    /**
     * Query parameters shared by every request. The map is created in doBusiness, so the load-more
     * listener and resetRequest depend on doBusiness having run first.
     */
    private Map<String, Object> mParamsMap;
    private AuthorProductReviewsAdapter mReviewsAdapter;
    private AuthorProductReviewsPresenter mReviewsPresenter;
    private int mShopId;
    // true when showing another shop's reviews instead of the current author's own
    private boolean mIsPublic;
    /**
     * Created only when mIsPublic is set, otherwise mReviewsPresenter is created, so after
     * doBusiness exactly one of the two is non-null.
     */
    private ShopProductReviewsPresenter mShopProductReviewsPresenter;

    /**
     * Stores the shop id under "shop_id"; initView reads it back and compares it with
     * Constants.AUTHOR_ID to pick the presenter.
     */
    public static Fragment newInstance(int shopId) {
        AuthorProductReviewsFragment fragment = new AuthorProductReviewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shop_id", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();

        // Without arguments mShopId stays 0 and mIsPublic stays false, so the author presenter is
        // used.
        if (bundle != null) {
            mShopId = bundle.getInt("shop_id");
            mIsPublic = mShopId != Constants.AUTHOR_ID;
        }

        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext, 10));
        // The adapter also receives mIsPublic, so it must be built after the flag is read from the
        // arguments.
        mReviewsAdapter = new AuthorProductReviewsAdapter ( R.layout.adapter_author_product_reviews, mIsPublic );
        mReviewsAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_status_empty_view, null));
        mRecyclerview.setAdapter(mReviewsAdapter);
    }

    @Override
    public void setListener() {

        mReviewsAdapter.setOnLoadMoreListener(() -> {
            // The pre-increment turns page 1 into 2 in the map before the request, so the next
            // page is fetched rather than the one already shown; the four-argument call is used
            // only for load-more.
            mParamsMap.put("page", ++mPage);
            if (mIsPublic) {
                mShopProductReviewsPresenter.getShopProductReviews( mShopId, mParamsMap, false, true );
            } else {
                mReviewsPresenter.getAuthorProductReviews ( mShopId, mParamsMap, false, true );
            }
        }, mRecyclerview);

        // Both branches look up the adapter's current data by the clicked position: product_layout
        // opens that product and reply_tv opens the reply screen for that review's id.
        mReviewsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();

            switch (viewId) {
                case R.id.product_layout:
                    ProductDetailActivity.toActivity(mContext, mReviewsAdapter .getData().get(position).getProduct().getId());
                    break;
                case R.id.reply_tv:
                    ReviewsReplyActivity.toActivity(mContext, mReviewsAdapter .getData().get(position).getProductReview().getId(), true);
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * With the default thread mode this runs on the thread that posted the event, and it changes
     * the adapter.
     */
    @Subscribe
    public void refreshReviews(RefreshProductReviewsEvent event) {
        resetRequest();
    }

    /**
     * Empties the list before asking for page 1 again, so refreshed results are not appended after
     * the old ones.
     */
    private void resetRequest() {
        mReviewsAdapter.getData().clear();
        mReviewsAdapter.notifyDataSetChanged();
        mPage = 1;
        mParamsMap.put("page", mPage);
        if (mIsPublic) {
            mShopProductReviewsPresenter.getShopProductReviews ( mShopId, mParamsMap, true );
        } else {
            mReviewsPresenter.getAuthorProductReviews ( mShopId, mParamsMap, true );
        }
    }

    @Override
    public void doBusiness() {


        mPage = 1;
        mParamsMap = new HashMap<>();
        mParamsMap.put("size", 15);
        mParamsMap.put("page", mPage);

        if (mIsPublic) {
            mShopProductReviewsPresenter = new ShopProductReviewsPresenter();
            mShopProductReviewsPresenter.attachView ( this );
            mShopProductReviewsPresenter.getShopProductReviews ( mShopId, mParamsMap, true );
        } else {
            mReviewsPresenter = new AuthorProductReviewsPresenter();
            mReviewsPresenter.attachView ( this );
            mReviewsPresenter.getAuthorProductReviews ( mShopId, mParamsMap, true );
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_recyclerview;
    }

    /**
     * Detaches whichever presenter doBusiness made; the null checks skip the one that was never
     * created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mReviewsPresenter != null) {
            mReviewsPresenter.detachView();
        }
        if (mShopProductReviewsPresenter != null) {
            mShopProductReviewsPresenter.detachView();
        }
        mReviewsAdapter.getData().clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Code 0 with data either appends a page or, when the returned page number is below the one
     * asked for, ends paging. For example, asking for page 3 and getting page 2 calls loadMoreEnd
     * and adds nothing. Code 1006 only redraws the current list, and any other code leaves it
     * unchanged.
     */
    @Override
    public void displayData(AuthorProductReviews authorProductReviews) {
        switch (authorProductReviews.getCode()){
            case 0:
                AuthorProductReviews.DataBean dataBean = authorProductReviews.getData();
                if (dataBean != null ) {
                    if (dataBean.getPage() < mPage) {
                        mReviewsAdapter.loadMoreEnd();
                    } else {
                        mReviewsAdapter.addData(dataBean.getReviews());
                        mReviewsAdapter.loadMoreComplete();
                    }
                }
                break;
            case 1006:
                mReviewsAdapter.notifyDataSetChanged();
                break;
        }


    }

    /**
     * Undoes the increment from the load-more listener: if page 3 fails, mPage goes back to 2 and
     * the next scroll asks for 3 again.
     */
    @Override
    public void loadMoreFail() {
        mPage--;
        mReviewsAdapter.loadMoreFail();
    }

    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    @Override
    public void hideProgress() {
        mStatusView.showContent();
    }

    @Override
    public void error(String errorMsg) {
        mStatusView.showError();
    }
}
