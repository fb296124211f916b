package com.yc.apebusiness.ui.hierarchy.author.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.NoAnimatorRecyclerView;
import com.yc.apebusiness.ui.customview.RefreshLayout;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.ui.hierarchy.author.activity.CopyRightReviewActivity;
import com.yc.apebusiness.ui.hierarchy.author.adapter.ReviewsCopyRightAdapter;
import com.yc.apebusiness.ui.hierarchy.author.bean.ReviewsCopyRight;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorReviewsCopyRightContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.AuthorReviewsCopyRightPresenter;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.ui.hierarchy.copy_right.activity.CopyRightDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：作者中心——版权 Fragment
 */
public class AuthorReviewsCopyRightFragment extends MvpFragment<AuthorReviewsCopyRightPresenter> implements AuthorReviewsCopyRightContract.View {

    @BindView(R.id.recyclerview)
    NoAnimatorRecyclerView mRecyclerView;

    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    private ReviewsCopyRightAdapter mAdapter;
    /**
     * Query sent with every request; only its "page" entry is rewritten here. It stays null until
     * requestData runs, so the listeners set in setListener rely on requestData having run before
     * any of them fires.
     */
    private Map<String, Object> mMap;
    /**
     * Last page asked for: reset to 1 on refresh, raised by one before each load-more and
     * lowered again when that load-more fails, so the retry asks for the same page.
     */
    private int mPage;
    /**
     * Adapter index of the row last tapped; onActivityResult reads it to find the item that
     * receives the new reply.
     */
    private int mPosition;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new TopItemDecoration(mContext, 10));
        mAdapter = new ReviewsCopyRightAdapter(R.layout.adapter_author_reviews_copy_right);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setOnRefreshListener(() -> {
            // The assignment inside put both resets mPage and writes 1 into the map, so later
            // load-more steps count on from page 1.
            mMap.put("page", mPage = 1);
            mPresenter.refreshAuthorReviews(mMap);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Pre-increment writes the next page into the map: after page 2 is shown this asks for
            // 3, and if that request fails loadMoreFail brings mPage back to 2.
            mMap.put("page", ++mPage);
            mPresenter.getMoreAuthorReviews(mMap);
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ReviewsCopyRight.DataBean.CopyrightReviewsBean item = mAdapter.getData().get(position);
            // Saved here because the reply result arrives later in onActivityResult, which carries
            // no row position of its own.
            mPosition = position;
            switch (view.getId()) {
                // 版权
                case R.id.copy_right_layout:
                    CopyRightDetailActivity.toActivity(mContext, item.getCopyright_id());
                    break;
                // 回复
                case R.id.reply_tv:
                    CopyRightReviewActivity.toActivity(this, item.getReview_id());
                    break;
                default:
                    break;
            }
        });
        // Retry resends the map as it stands, so it asks for whichever page mPage last wrote.
        mStatusView.setOnRetryClickListener(view -> mPresenter.getAuthorReviews(mMap));
    }

    @Override
    protected AuthorReviewsCopyRightPresenter createPresenter() {
        return new AuthorReviewsCopyRightPresenter();
    }

    @Override
    protected void requestData() {
        // Gives the base class's mMultipleStatusView field this layout's status view.
        mMultipleStatusView = mStatusView;
        mMap = new HashMap<>();
        mMap.put("page", mPage = 1);
        // The view is attached before the first request so the presenter has a view to report
        // results to.
        mPresenter.attachView(this);
        mPresenter.getAuthorReviews(mMap);
    }

    @Override
    public void reviews(ReviewsCopyRight reviewsCopyRight) {
        ReviewsCopyRight.DataBean data = reviewsCopyRight.getData();
        // A response without data is ignored, leaving the adapter's load-more state unchanged.
        if (data == null) {
            return;
        }
        // A returned page lower than the one asked for is treated as the end of the list: with
        // mPage 4 and data.getPage() 3, loadMoreEnd runs and nothing is added; an equal page
        // appends the reviews.
        if (data.getPage() < mPage) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.addData(data.getCopyright_reviews());
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void reviewsRefresh(ReviewsCopyRight reviewsCopyRight) {
        ReviewsCopyRight.DataBean data = reviewsCopyRight.getData();
        if (data == null) {
            return;
        }
        // Replaces the whole list instead of appending, since a refresh restarts at page 1.
        mAdapter.setNewData(data.getCopyright_reviews());
        // 当前界面显示非内容界面时，显示内容
        if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
            mStatusView.showContent();
        }
    }

    @Override
    public void loadMoreFail() {
        // Undoes the increment made by the load-more listener so the next attempt requests the
        // same page again.
        mPage--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 回复
            case 1:
                String reply = data.getStringExtra("reply");
                ReviewsCopyRight.DataBean.CopyrightReviewsBean item = mAdapter.getData().get(mPosition);
                // Builds a reply holding only the returned text; the row is updated in place
                // instead of reloading the list from the server.
                ReviewsCopyRight.DataBean.CopyrightReviewsBean.CopyrightReviewReplyBean replyBean = new ReviewsCopyRight.DataBean.CopyrightReviewsBean.CopyrightReviewReplyBean();
                replyBean.setReply_content(reply);
                // 设置回复信息，并刷新
                item.setCopyright_review_reply(replyBean);
                // Redraws only the row whose reply changed.
                mAdapter.notifyItemChanged(mPosition);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

}
