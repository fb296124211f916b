/*
 * Lists customization requests that match the host activity's keyword, fetched page by page with
 * load-more. The keyword comes through the GetKeyword host captured in onAttach and is copied in
 * initView. doBusiness sends page 1 with size 15, and the adapter's load-more listener requests
 * each next page. displayData either appends a page or ends paging, and loadMoreFail steps the
 * counter back so a retry repeats the failed page.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseFragment;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.listener.GetKeyword;
import com.yc.apebusiness.mvp.contract.SearchCustomizedContract;
import com.yc.apebusiness.mvp.presenter.SearchCustomizedPresenter;
import com.yc.apebusiness.ui.adapter.CustomizedAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCustomizedFragment extends BaseFragment implements SearchCustomizedContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    /**
     * Set only when the host implements GetKeyword; otherwise the searches run with a null
     * keyword.
     */
    private GetKeyword mGetKeyword;
    private String keyword;
    /**
     * Number of the page most recently requested, mirrored into the "page" entry of mParamsMap.
     */
    private int mPage;
    /**
     * Shared across requests: "size" stays 15 and "page" follows mPage.
     */
    private Map<String, Object> mParamsMap;
    private SearchCustomizedPresenter mSearchCustomizedPresenter;
    private List<Customized.DataBean.CustomizationsBean> mCustomizationsBeanList;
    private CustomizedAdapter mCustomizedAdapter;
    private View mEmptyView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GetKeyword) {
            mGetKeyword = (GetKeyword) context;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mCustomizationsBeanList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(CommonUtil.getItemDecoration(mContext));
        mCustomizedAdapter = new CustomizedAdapter(R.layout.item_customized, mCustomizationsBeanList);
        // Inflated without a parent and handed to the adapter to display while no customizations
        // are loaded.
        mEmptyView = getLayoutInflater().inflate(R.layout.layout_status_empty_view, null);
        mCustomizedAdapter.setEmptyView(mEmptyView);
        mRecyclerview.setAdapter(mCustomizedAdapter);

        // Captured once during view setup; later keyword changes are not picked up by this
        // instance.
        if (mGetKeyword != null) {
            keyword = mGetKeyword.getKeyword();
        }
    }

    @Override
    public void setListener() {
        // Pre-increments so the request carries the next page: after page 2, it sends 3.
        mCustomizedAdapter.setOnLoadMoreListener(() -> {
            mParamsMap.put("page", ++mPage);
            mSearchCustomizedPresenter.searchCustomized(keyword, mParamsMap, false, true);
        }, mRecyclerview);

        // position maps into mCustomizationsBeanList, and the details screen opens for that item's
        // customization id.
        mCustomizedAdapter.setOnItemClickListener((adapter, view, position) -> {
            CustomizedDetailsActivity.toActivity(mContext, mCustomizationsBeanList.get(position).getCustomization_id());
        });
    }

    /**
     * Resets paging to page 1 and attaches the view before the first search so that results can be
     * delivered.
     */
    @Override
    public void doBusiness() {
        mPage = 1;
        mParamsMap = new HashMap<>();
        mParamsMap.put("page", mPage);
        mParamsMap.put("size", 15);
        mSearchCustomizedPresenter = new SearchCustomizedPresenter();
        mSearchCustomizedPresenter.attachView(this);
        mSearchCustomizedPresenter.searchCustomized(keyword, mParamsMap, true);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter attached in doBusiness once the view is gone.
        mSearchCustomizedPresenter.detachView();
    }

    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    @Override
    public void hideProgress() {
        mStatusView.showContent();
    }

    /**
     * Any failure shows the status view's error state; msg is not displayed.
     */
    @Override
    public void error(String msg) {
        mStatusView.showError();
    }

    /**
     * With code 0 and data present, a returned page below mPage ends paging: with mPage at 4 and a
     * response page of 3, loadMoreEnd is called. Otherwise the customizations are appended and the
     * load-more state completes. Code 1006 only refreshes the adapter, and other codes change
     * nothing.
     */
    @Override
    public void displayData(Customized customized) {
        switch (customized.getCode()) {
            case 0:
                Customized.DataBean data = customized.getData();
                if (data != null) {
                    if (data.getPage() < mPage) {
                        mCustomizedAdapter.loadMoreEnd();
                    } else {
                        mCustomizedAdapter.addData(data.getCustomizations());
                        mCustomizedAdapter.loadMoreComplete();
                    }
                }
                break;
            case 1006:
                mCustomizedAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Decrements the counter that the load-more listener incremented, so a failure on page 2
     * leaves mPage at 1 and the next attempt requests page 2 again.
     */
    @Override
    public void loadMoreFail() {
        mPage--;
        mCustomizedAdapter.loadMoreFail();
    }
}
