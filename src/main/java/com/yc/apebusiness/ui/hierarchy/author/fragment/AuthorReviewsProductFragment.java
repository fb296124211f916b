/*
 * Shows reviews of derivative products as a paged list, either for the author's own products or
 * for a public shop, depending on whether the shop id argument equals Constants.AUTHOR_ID. The
 * query map is built once in requestData with size 15 and page 1; refresh, load-more, retry and
 * the RefreshProductReviewsEvent handler all reuse it, changing only "page". Results come back
 * from the presenter through reviews, reviewsRefresh, loadMoreFail and refreshComplete. The
 * fragment subscribes to EventBus in setListener and unsubscribes in onDestroyView.
 */
package com.yc.apebusiness.ui.hierarchy.author.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.AuthorProductReviews;
import com.yc.apebusiness.event.RefreshProductReviewsEvent;
import com.yc.apebusiness.ui.activity.ReviewsReplyActivity;
import com.yc.apebusiness.ui.adapter.AuthorProductReviewsAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorReviewsProductContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.AuthorReviewsProductPresenter;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：作者中心——评价——衍生品 Fragment
 */
public class AuthorReviewsProductFragment extends MvpFragment<AuthorReviewsProductPresenter> implements AuthorReviewsProductContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private AuthorProductReviewsAdapter mAdapter;
    private Map<String, Object> mMap;
    private int mPage;
    private int mShopId;
    /**
     * Derived from the shop id: false for the author's own id, true for any other shop; it selects
     * the presenter calls and configures the adapter.
     */
    private boolean mIsPublic;

    /**
     * The shop id travels in the arguments bundle under "shop_id", which initView reads back.
     */
    public static Fragment newInstance(int shopId) {
        Fragment fragment = new AuthorReviewsProductFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shop_id", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // If no arguments were set, the id stays 0 and the author endpoints are used.
        if (bundle != null) {
            mShopId = bundle.getInt("shop_id");
            mIsPublic = mShopId != Constants.AUTHOR_ID;
        }
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext, 10));
        // mIsPublic is fixed before the adapter is built because the adapter receives it in its
        // constructor.
        mAdapter = new AuthorProductReviewsAdapter(R.layout.adapter_author_product_reviews, mIsPublic);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        // Must stay balanced with the unregister in onDestroyView, because EventBus refuses a
        // second registration of the same object.
        EventBus.getDefault().register(this);
        mRefreshLayout.setOnRefreshListener(this::refresh);
        // Retrying resends the unchanged map to the same endpoint family the first load used.
        mStatusView.setOnRetryClickListener(view -> {
            if (mIsPublic) {
                mPresenter.getShopReviews(mShopId, mMap);
            } else {
                mPresenter.getAuthorReviews(mMap);
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // The next page is written into the map before the request; if it fails, loadMoreFail
            // steps mPage back by one.
            mMap.put("page", ++mPage);
            if (mIsPublic) {
                mPresenter.getMoreShopReviews(mShopId, mMap);
            } else {
                mPresenter.getMoreAuthorReviews(mMap);
            }
        }, mRecyclerview);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AuthorProductReviews.DataBean.ReviewsBean item = mAdapter.getData().get(position);
            switch (view.getId()) {
                // 衍生品
                case R.id.product_layout:
                    ProductDetailActivity.toActivity(mContext, item.getProduct().getId());
                    break;
                case R.id.reply_tv:
                    // 回复
                    ReviewsReplyActivity.toActivity(mContext, item.getProductReview().getId(), true);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * A posted RefreshProductReviewsEvent triggers the same reload from page 1 as pulling down the
     * list.
     */
    @Subscribe
    public void refreshReviews(RefreshProductReviewsEvent event) {
        refresh();
    }

    @Override
    protected AuthorReviewsProductPresenter createPresenter() {
        return new AuthorReviewsProductPresenter();
    }

    @Override
    protected void requestData() {
        mMultipleStatusView = mStatusView;
        mMap = new HashMap<>();
        // The size of 15 is set once and kept, since later requests only overwrite "page".
        mMap.put("size", 15);
        mMap.put("page", mPage = 1);
        mPresenter.attachView(this);
        // 公共页面与作者中心页面的接口不同
        if (mIsPublic) {
            mPresenter.getShopReviews(mShopId, mMap);
        } else {
            mPresenter.getAuthorReviews(mMap);
        }
    }

    @Override
    public void reviews(AuthorProductReviews authorProductReviews) {
        AuthorProductReviews.DataBean data = authorProductReviews.getData();
        if (data == null) {
            return;
        }
        // Paging ends when the returned page is lower than the requested one: for mPage 5 and a
        // reply of page 4, loadMoreEnd is called and no reviews are added.
        if (data.getPage() < mPage) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.addData(data.getReviews());
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void reviewsRefresh(AuthorProductReviews authorProductReviews) {
        AuthorProductReviews.DataBean data = authorProductReviews.getData();
        if (data == null) {
            return;
        }
        // A refresh swaps in the new first page instead of appending to the old list.
        mAdapter.setNewData(data.getReviews());
        if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
            mStatusView.showContent();
        }
    }

    @Override
    public void loadMoreFail() {
        // Puts back the page the load-more listener raised, so the retry fetches it again.
        mPage--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void refresh() {
        // Page 1 is written to both the field and the map before the refresh call for the current
        // endpoint family.
        mMap.put("page", mPage = 1);
        if (mIsPublic) {
            mPresenter.refreshShopReviews(mShopId, mMap);
        } else {
            mPresenter.refreshAuthorReviews(mMap);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

}
