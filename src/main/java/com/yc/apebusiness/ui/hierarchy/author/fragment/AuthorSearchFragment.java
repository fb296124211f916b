/*
 * Searches authors by a keyword taken from the host activity and shows the results in a
 * pull-to-refresh list that loads further pages as the user scrolls. requestData builds one shared
 * query map (page, size 15, shop_name) and starts the first load. The refresh, load-more and retry
 * listeners then reuse and rewrite that same map. The presenter answers through author to append,
 * authorRefresh to replace the list, loadMoreFail to undo a page bump and refreshComplete to stop
 * the spinner.
 */
package com.yc.apebusiness.ui.hierarchy.author.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Authors;
import com.yc.apebusiness.data.listener.GetKeyword;
import com.yc.apebusiness.ui.adapter.AuthorAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorHomeActivity;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorSearchContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.AuthorSearchPresenter;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.utils.CommonUtil;

import java.util.HashMap;
import java.util.Map;

public class AuthorSearchFragment extends MvpFragment<AuthorSearchPresenter> implements AuthorSearchContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Query parameters shared by every request; created only in requestData, so the listeners
     * below rely on requestData having run before any of them fires.
     */
    private Map<String, Object> mMap;
    /**
     * Last page asked for: set to 1 on a reset, raised by load-more and lowered again by
     * loadMoreFail.
     */
    private int mPage;
    private GetKeyword mGetKeyword;
    private String mKeyword;
    private AuthorAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements GetKeyword supplies the search term; otherwise mKeyword
        // stays null and the request carries a null shop_name.
        if (context instanceof GetKeyword) {
            mGetKeyword = (GetKeyword) context;
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(CommonUtil.getItemDecoration(mContext));
        // Starts with no rows; rows arrive through author or authorRefresh.
        mAdapter = new AuthorAdapter(R.layout.adapter_author, null);
        mRecyclerview.setAdapter(mAdapter);
        if (mGetKeyword != null) {
            // The keyword is read once here, so a term changed later in the host is not seen by
            // this fragment instance.
            mKeyword = mGetKeyword.getKeyword();
        }
    }

    @Override
    public void setListener() {
        //刷新
        mRefreshLayout.setOnRefreshListener(() -> {
            // The assignment both resets mPage to 1 and stores that 1 in the map, so a refresh
            // always restarts from the first page.
            mMap.put("page", mPage = 1);
            mPresenter.refreshAuthor(mMap);
        });
        //更多
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is bumped before the request. A failed load rolls mPage back in
            // loadMoreFail, so the retry asks for the same page again.
            mMap.put("page", ++mPage);
            mPresenter.getMoreAuthor(mMap);
        }, mRecyclerview);
        //点击跳转
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current list, which author appends to and
            // authorRefresh replaces.
            Authors.DataBean.AuthorsBean authorsBean = mAdapter.getData().get(position);
            AuthorHomeActivity.toActivity(mContext,authorsBean.getShop_id());
        });
        //重连
        mStatusView.setOnRetryClickListener(v -> mPresenter.getAuthor(mMap));
    }

    @Override
    protected AuthorSearchPresenter createPresenter() {
        return new AuthorSearchPresenter();
    }

    @Override
    protected void requestData() {
        // Hands this status view to the base class field before any request is made.
        mMultipleStatusView = mStatusView;
        mMap = new HashMap<>();
        mMap.put("page", mPage = 1);
        mMap.put("size", 15);
        mMap.put("shop_name", mKeyword);
        // The view is attached before the first request so the presenter has somewhere to deliver
        // the reply.
        mPresenter.attachView(this);
        mPresenter.getAuthor(mMap);
    }

    @Override
    public void author(Authors authors) {
        Authors.DataBean data = authors.getData();
        // A reply without data leaves both the list and the load-more footer untouched.
        if (data != null) {
            // A reported page below the requested one ends paging: with mPage at 3 and a reply of
            // page 2 the footer shows the end and nothing is added, while a reply of page 3 is
            // appended and the footer reset for the next load.
            if (data.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(data.getAuthors());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void authorRefresh(Authors authors) {
        Authors.DataBean data = authors.getData();
        if (data != null) {
            // Replaces the whole list rather than appending, then switches the status view to
            // content if another state was showing.
            mAdapter.setNewData(data.getAuthors());
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void loadMoreFail() {
        // Only the field steps back; the map keeps the raised page until the next load-more writes
        // the same number into it again.
        mPage--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {
        // Hides the pull-to-refresh spinner once the presenter reports the refresh has finished.
        mRefreshLayout.setRefreshing(false);
    }
}
