package com.yc.apebusiness.ui.hierarchy.author.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.RefreshLayout;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorCopyRightContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.AuthorCopyRightPresenter;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.ui.hierarchy.copy_right.activity.CopyRightDetailActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.adapter.CopyRightAdapter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRight;

import java.util.HashMap;
import java.util.Map;

public class AuthorCopyRightFragment extends MvpFragment<AuthorCopyRightPresenter> implements AuthorCopyRightContract.View {

    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private CopyRightAdapter mAdapter;
    private int mPage;
    private Map<String, Object> mMap;
    /**
     * Shop id taken from the arguments; stays 0 when none were set.
     */
    private int mShopId;

    /**
     * Stores the shop id under the key initView reads back.
     */
    public static Fragment newInstance(int id){
        Fragment fragment = new AuthorCopyRightFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getArguments() != null){
            mShopId = getArguments().getInt("id");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CopyRightAdapter(R.layout.adapter_copy_right);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        // Writes into mMap, which requestData creates, so a refresh expects that to have run
        // first.
        mRefreshLayout.setOnRefreshListener(() -> {
            mPage = 1;
            mMap.put("page", mPage);
            mPresenter.refreshAuthorCopyRight(mShopId, mMap);
        });
        // The page is raised before the request; loadMoreFail lowers it again if the request
        // fails.
        mAdapter.setOnLoadMoreListener(() -> {
            mMap.put("page", ++mPage);
            mPresenter.getMoreAuthorCopyRight(mShopId, mMap);
        }, mRecyclerView);
        // Retry repeats the request with whatever page mMap currently holds.
        mStatusView.setOnRetryClickListener(view -> mPresenter.getAuthorCopyRight(mShopId, mMap));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CopyRight.DataBean.CopyrightsBean copyrightsBean = mAdapter.getData().get(position);
            CopyRightDetailActivity.toActivity(mContext, copyrightsBean.getCopyright_id());
        });
    }

    @Override
    protected AuthorCopyRightPresenter createPresenter() {
        return new AuthorCopyRightPresenter();
    }

    @Override
    protected void requestData() {
        // Passes the status view to the base class field before the first request is made.
        mMultipleStatusView = mStatusView;
        mMap = new HashMap<>();
        mPage = 1;
        mMap.put("page", mPage);

        mPresenter.attachView(this);
        mPresenter.getAuthorCopyRight(mShopId, mMap);
    }

    @Override
    public void authorCopyRight(CopyRight copyRight) {
        CopyRight.DataBean data = copyRight.getData();
        if (data != null) {
            // If the returned page value is below the page just asked for, for example 4 against
            // mPage 5, load-more is closed and nothing is appended.
            if (data.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            }
            else {
                mAdapter.addData(data.getCopyrights());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void authorCopyRightRefresh(CopyRight copyRight) {
        CopyRight.DataBean data = copyRight.getData();
        if (data != null) {
            // Replaces every row, then jumps to the top so the refreshed list starts at its first
            // item.
            mAdapter.setNewData(data.getCopyrights());
            mRecyclerView.scrollToPosition(0);
            // Leaves any error or empty state for the content view once refreshed data has
            // arrived.
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT){
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreFail() {
        // Steps back the page the load-more listener raised, so the same page is requested on the
        // next load-more.
        mPage--;
        mAdapter.loadMoreFail();
    }
}
