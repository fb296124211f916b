/*
 * Shows the user's product history as a paged list with pull-to-refresh, tap-to-open, per-row
 * delete and a delete-all entry point. requestData fills the query map, attaches this view to the
 * presenter and requests page 1. The presenter answers through history for appended pages,
 * historyRefresh for a replacement list, loadMoreFail, refreshComplete and deleteResult. mMap and
 * mPage hold the paging state reused by every request, while mDeleteAll and mPosition remember
 * which delete is pending so its reply clears either the whole list or a single row.
 */
package com.yc.apebusiness.ui.hierarchy.user.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.ProductHistory;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.PbrIdsBody;
import com.yc.apebusiness.event.RequestUserInfoEvent;
import com.yc.apebusiness.ui.adapter.ProductHistoryAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.ui.hierarchy.user.contract.UserHistoryProductContract;
import com.yc.apebusiness.ui.hierarchy.user.presenter.UserHistoryProductPresenter;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserHistoryProductFragment extends MvpFragment<UserHistoryProductPresenter> implements UserHistoryProductContract.View {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    private ProductHistoryAdapter mAdapter;
    /**
     * Request parameters reused by every history call. "size" is fixed at 15 and "page" is
     * overwritten before each request. The map is created in requestData, and the listeners only
     * read it when triggered.
     */
    private Map<String, Object> mMap;
    /**
     * Page most recently requested. It is reset to 1 on first load and on refresh, incremented per
     * load-more, and decremented again if that load fails.
     */
    private int mPage;

    /**
     * Row of the most recently confirmed delete. deleteResult removes this index.
     */
    private int mPosition;
    /**
     * Chosen right before a delete request is sent so deleteResult knows whether to clear the
     * whole list or remove only mPosition.
     */
    boolean mDeleteAll;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext, 10));
        mAdapter = new ProductHistoryAdapter(R.layout.adapter_product_history);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        mRefreshLayout.setOnRefreshListener(() -> {
            // Refresh restarts paging at 1. The result goes to historyRefresh, which swaps in a
            // new list rather than adding to the old one.
            mMap.put("page", mPage = 1);
            mPresenter.refreshHistory(mMap);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductHistory.DataBean.ProductsBean product = mAdapter.getData().get(position);
            // Opens the product details by product id, which differs from the pbr id used when
            // deleting the row.
            ProductDetailActivity.toActivity(mContext, product.getProduct_id());
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ProductHistory.DataBean.ProductsBean product = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.delete_btn:
                    // Position and product are captured when the button is tapped, but the request
                    // is made only from onSure. onCancel does nothing.
                    new TipDialog(mContext).setMsg("确定要删除该足迹吗？删除后不可撤销").setDialogListener(new TipDialog.DialogListener() {
                        @Override
                        public void onSure() {
                            mDeleteAll = false;
                            // These assignments come before the request so the eventual reply
                            // removes this row in single-row mode.
                            mPosition = position;
                            mPresenter.deleteHistory(new PbrIdsBody(String.valueOf(product.getPbr_id())));
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                    break;
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is incremented before asking. On failure, loadMoreFail decrements it so the
            // same page is requested on the next attempt.
            mMap.put("page", ++mPage);
            mPresenter.getMoreHistory(mMap);
        }, mRecyclerview);
        // The retry button resends the current map, including whatever page number it last held.
        mStatusView.setOnRetryClickListener(v -> mPresenter.getHistory(mMap));
    }

    @Override
    protected UserHistoryProductPresenter createPresenter() {
        return new UserHistoryProductPresenter();
    }

    @Override
    protected void requestData() {
        mMultipleStatusView = mStatusView;
        mMap = new HashMap<>();
        mMap.put("size", 15);
        mMap.put("page", mPage = 1);
        // The view is attached before the first getHistory call, so the presenter holds it when
        // the request starts.
        mPresenter.attachView(this);
        mPresenter.getHistory(mMap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    public void deleteAllHistory() {
        mDeleteAll = true;
        // The body has no constructor arguments, in contrast to the per-row delete. mDeleteAll
        // tells deleteResult to empty the adapter on success.
        mPresenter.deleteHistory(new PbrIdsBody());
    }

    @Override
    public void history(ProductHistory productHistory) {
        ProductHistory.DataBean data = productHistory.getData();
        if (data != null) {
            // If the server reports a page below mPage, paging stops and nothing is added. For
            // example, requesting page 4 and receiving page 3 calls loadMoreEnd.
            if (data.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(data.getProducts());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void historyRefresh(ProductHistory productHistory) {
        ProductHistory.DataBean data = productHistory.getData();
        if (data != null) {
            mAdapter.setNewData(data.getProducts());
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void loadMoreFail() {
        // Rolls back the increment made by the load-more listener.
        mPage--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void deleteResult(Response response) {
        // Only code 203 changes the list. Other codes leave rows, status and user info untouched.
        if (response.getCode() == 203) {
            if (mDeleteAll) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.remove(mPosition);
            }
            ToastUtil.showToast(mContext, "删除成功");
            // When no rows remain after the delete, the empty state is shown.
            if (mAdapter.getData().isEmpty()) {
                mStatusView.showEmpty();
            }
            // Sent after each successful delete, whether one row or the whole list was removed.
            EventBus.getDefault().post(new RequestUserInfoEvent());
        }
    }
}
