/*
 * Shows search results for customization requests, backed by CustomizedPresenter. The query map
 * holds page, size and an optional title taken from the host activity's keyword. requestData
 * builds the map, attaches the view and starts the first load. Pull-to-refresh resets the page to
 * 1 and replaces the list, load-more advances the page and appends, and a failed load-more steps
 * the page back. Tapping a row opens the details screen for that item's id.
 */
package com.yc.apebusiness.ui.hierarchy.customized.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.listener.GetKeyword;
import com.yc.apebusiness.ui.activity.CustomizedDetailsActivity;
import com.yc.apebusiness.ui.adapter.CustomizedAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.ui.hierarchy.customized.contract.CustomizedContract;
import com.yc.apebusiness.ui.hierarchy.customized.presenter.CustomizedPresenter;
import com.yc.apebusiness.utils.CommonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 约稿的搜索页
 */

public class CustomizedSearchFragment extends MvpFragment<CustomizedPresenter> implements CustomizedContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private CustomizedAdapter mAdapter;
    /**
     * Page last requested, kept in step with the "page" entry of mMap, which every request sends.
     */
    private int mPage;
    private Map<String, Object> mMap;
    private GetKeyword mGetKeyword;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A search title is supplied only when the host implements GetKeyword; otherwise the query
        // goes out without one.
        if (context instanceof GetKeyword){
            mGetKeyword = (GetKeyword) context;
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(CommonUtil.getItemDecoration(mContext));
        mAdapter = new CustomizedAdapter(R.layout.adapter_customized,null);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        // These lambdas read mMap when they fire, so they depend on requestData having created it.
        mRefreshLayout.setOnRefreshListener(() -> {
            mMap.put("page", mPage = 1);
            mPresenter.refreshCustomized(mMap);
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // The pre-increment both stores and sends the next page, so 1 becomes 2 before the
            // request.
            mMap.put("page", ++mPage);
            mPresenter.getMoreCustomized(mMap);
        },mRecyclerview);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Customized.DataBean.CustomizationsBean customizations = mAdapter.getData().get(position);
            CustomizedDetailsActivity.toActivity(mContext,customizations.getCustomization_id());
        });

        // Retry re-sends the map as it stands, including the current page.
        mStatusView.setOnRetryClickListener(view -> mPresenter.getCustomized(mMap));
    }

    @Override
    protected CustomizedPresenter createPresenter() {
        return new CustomizedPresenter();
    }

    @Override
    protected void requestData() {
        mMultipleStatusView = mStatusView;
        mMap = new HashMap<>();
        mMap.put("page", mPage = 1);
        mMap.put("size", 15);
        if (mGetKeyword!=null){
            mMap.put("title",mGetKeyword.getKeyword());
        }

        mPresenter.attachView(this);
        mPresenter.getCustomized(mMap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void customized(Customized customized) {

        Customized.DataBean data = customized.getData();
        if (null != data) {
            // A response page below the one requested ends load-more without adding rows. For
            // example, asking for page 3 and getting page 2 back shows the no-more footer.
            if(data.getPage()  < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(data.getCustomizations());
                mAdapter.loadMoreComplete();
           }
      }

    }

    @Override
    public void customizedRefresh(Customized customized) {
        Customized.DataBean data = customized.getData();
        if ( null != data ) {
            mAdapter.setNewData(data.getCustomizations());
            // After an error or empty state, a successful refresh switches back to the list.
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT){
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void loadMoreFail() {
        // Undoes the load-more increment so the next attempt asks for the same page: 2 became 3,
        // the request fails and it returns to 2, so the next scroll requests 3 again.
        mPage--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {
        // The presenter calls this after every refresh outcome to stop the spinner.
        mRefreshLayout.setRefreshing(false);
    }
}
