/*
 * Shows customization reviews as a paged list for one of two cases, chosen from the shop id
 * argument: the author's own reviews or a public shop's reviews, each served by its own presenter
 * calls. requestData builds the query with size 15 and page 1 and loads the first page;
 * pull-to-refresh, a RefreshCustomizedReviewsEvent and load-more all reuse that map, changing only
 * its page. The presenter reports back through reviews, reviewsRefresh, loadMoreFail and
 * refreshComplete. The EventBus subscription is opened in setListener and closed in onDestroyView.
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
import com.yc.apebusiness.data.bean.AuthorCustomizedReviews;
import com.yc.apebusiness.event.RefreshCustomizedReviewsEvent;
import com.yc.apebusiness.ui.activity.CustomizedDetailsActivity;
import com.yc.apebusiness.ui.activity.ReviewsReplyActivity;
import com.yc.apebusiness.ui.adapter.AuthorCustomizedReviewsAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorReviewsCustomizedContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.AuthorReviewsCustomizedPresenter;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：作者中心——评价——定制 Fragment
 */
public class AuthorReviewsCustomizedFragment extends MvpFragment<AuthorReviewsCustomizedPresenter> implements AuthorReviewsCustomizedContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private AuthorCustomizedReviewsAdapter mAdapter;
    private Map<String, Object> mMap;
    private int mPage;
    private int mShopId;
    /**
     * True when the shop id differs from Constants.AUTHOR_ID; it picks the shop endpoints over the
     * author ones and is also handed to the adapter.
     */
    private boolean mIsPublic;

    /**
     * Puts the shop id into the arguments bundle, where initView reads it back under the same
     * "shop_id" key.
     */
    public static Fragment newInstance(int shopId) {
        Fragment fragment = new AuthorReviewsCustomizedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shop_id", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments mShopId stays 0 and mIsPublic stays false, so the author endpoints are
        // used.
        if (bundle != null) {
            mShopId = bundle.getInt("shop_id");
            mIsPublic = mShopId != Constants.AUTHOR_ID;
        }
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext, 10));
        // The adapter takes mIsPublic at construction, so the arguments must be read before this
        // line.
        mAdapter = new AuthorCustomizedReviewsAdapter(R.layout.adapter_author_customized_reviews, mIsPublic);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        // Paired with unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        mRefreshLayout.setOnRefreshListener(this::refresh);
        // Retry resends the current map down the same branch requestData chose.
        mStatusView.setOnRetryClickListener(view -> {
            if (mIsPublic) {
                mPresenter.getShopReviews(mShopId, mMap);
            } else {
                mPresenter.getAuthorReviews(mMap);
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Raises the page before asking; loadMoreFail lowers it again if the request fails, so
            // a retry asks for the same page.
            mMap.put("page", ++mPage);
            if (mIsPublic) {
                mPresenter.getMoreShopReviews(mShopId, mMap);
            } else {
                mPresenter.getMoreAuthorReviews(mMap);
            }
        }, mRecyclerview);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AuthorCustomizedReviews.DataBean.ReviewsBean item = mAdapter.getData().get(position);
            switch (view.getId()) {
                // 定制
                case R.id.customized_layout:
                    CustomizedDetailsActivity.toActivity(mContext, item.getCustomization().getCustomized_id());
                    break;
                // 回复
                case R.id.reply_tv:
                    // Passes false here, where the product review list passes true; the flag goes
                    // to ReviewsReplyActivity unchanged.
                    ReviewsReplyActivity.toActivity(mContext, item.getCustomizedReview().getId(), false);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Any posted RefreshCustomizedReviewsEvent reloads from page 1 exactly as a pull-down does;
     * with no thread mode given, EventBus delivers it on the posting thread.
     */
    @Subscribe
    public void refreshReviews(RefreshCustomizedReviewsEvent event) {
        refresh();
    }

    @Override
    protected AuthorReviewsCustomizedPresenter createPresenter() {
        return new AuthorReviewsCustomizedPresenter();
    }

    @Override
    protected void requestData() {
        mMultipleStatusView = mStatusView;
        mMap = new HashMap<>();
        // Page size stays 15 for every later request, since only "page" is rewritten afterwards.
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
    public void reviews(AuthorCustomizedReviews authorCustomizedReviews) {
        AuthorCustomizedReviews.DataBean data = authorCustomizedReviews.getData();
        if (data == null) {
            return;
        }
        // A page number below the requested one ends paging: asking for page 3 and getting page 2
        // back calls loadMoreEnd and appends nothing.
        if (data.getPage() < mPage) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.addData(data.getReviews());
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void reviewsRefresh(AuthorCustomizedReviews authorCustomizedReviews) {
        AuthorCustomizedReviews.DataBean data = authorCustomizedReviews.getData();
        if (data == null) {
            return;
        }
        // Replaces the list, since a refresh starts over at page 1.
        mAdapter.setNewData(data.getReviews());
        if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
            mStatusView.showContent();
        }
    }

    @Override
    public void loadMoreFail() {
        // Reverts the increment from the load-more listener.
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
        // Resets the page in both the field and the map, then uses the refresh call for whichever
        // endpoint family mIsPublic selects.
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
