/*
 * Shows the user's product browsing history as a paged list. It loads pages through one presenter
 * and deletes entries through another, then updates the list from their callbacks. initPresenter
 * builds the shared query map, with page size 15, and attaches both presenters. doBusiness
 * restarts from page 1 with an empty list, and scrolling to the end asks for the next page. A
 * delete first records which kind of delete is pending, then sends the request. deleteResult later
 * uses that record to remove one row or clear the whole list.
 */
package com.yc.apebusiness.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseMvpFragment;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ProductHistory;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.PbrIdsBody;
import com.yc.apebusiness.event.RequestUserInfoEvent;
import com.yc.apebusiness.mvp.contract.ProductHistoryContract;
import com.yc.apebusiness.mvp.contract.ProductHistoryDeleteContract;
import com.yc.apebusiness.mvp.presenter.ProductHistoryDeletePresenter;
import com.yc.apebusiness.mvp.presenter.ProductHistoryPresenter;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.ui.adapter.ProductHistoryAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品 - 浏览历史
 */

public class ProductHistoryFragment extends BaseMvpFragment implements ProductHistoryContract.View, ProductHistoryDeleteContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    /**
     * Its data list is the single source for click positions, delete ids and the empty check after
     * a delete.
     */
    ProductHistoryAdapter mProductHistoryAdapter;

    private ProductHistoryPresenter mHistoryPresenter;
    /**
     * The page number last requested. doBusiness sets it to 1, load-more raises it, loadMoreFail
     * lowers it back, and displayData compares it with the page the server returns.
     */
    private int mPage;
    /**
     * Query parameters reused by every history request. "size" stays 15, and "page" is overwritten
     * before each call.
     */
    private Map<String, Object> mParamsMap;

    ProductHistoryDeletePresenter mDeletePresenter;
    /**
     * The row index and the all-or-one flag below describe the delete waiting for an answer.
     * deleteResult receives only the Response, so it reads them to decide what to remove. A second
     * delete sent before the first answers overwrites them.
     */
    private int mPosition;
    boolean mDeleteAll;

    @Override
    public void initView(Bundle savedInstanceState) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext, 10));
        mProductHistoryAdapter = new ProductHistoryAdapter(R.layout.adapter_product_history);
        mRecyclerview.setAdapter(mProductHistoryAdapter);
    }

    @Override
    public void setListener() {
        mProductHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, so the row clicked is the product
            // opened.
            ProductHistory.DataBean.ProductsBean productsBean = mProductHistoryAdapter.getData().get(position);
            ProductDetailActivity.toActivity(mContext, productsBean.getProduct_id());
        });

        mProductHistoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete_btn) {
                new TipDialog(mContext).setMsg("确定要删除该足迹吗？删除后不可撤销").setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
                        mDeleteAll = false;
                        // The position is saved now because the delete answer does not say which
                        // row it was for.
                        mPosition = position;
                        mDeletePresenter.deleteProductHistory(Constants.UID,
                                new PbrIdsBody(String.valueOf(mProductHistoryAdapter.getData().get(position)
                                        .getPbr_id())));
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
            }
        });

        mProductHistoryAdapter.setOnLoadMoreListener(() -> {
            // The pre-increment turns page 1 into 2 on the first load-more. If the load fails,
            // loadMoreFail steps it back so the same page is asked for again.
            mParamsMap.put("page", ++mPage);
            // This uses the four-argument call with flags false and true, unlike the
            // three-argument call doBusiness uses for the first page.
            mHistoryPresenter.getProductHistory(Constants.UID, mParamsMap, false, true);
        }, mRecyclerview);

        // Retry reruns the full first-page load, including clearing the list.
        mStatusView.setOnRetryClickListener(v -> doBusiness());
    }

    @Override
    public void initPresenter() {
        mParamsMap = new HashMap<>();
        mParamsMap.put("size", 15);
        mHistoryPresenter = new ProductHistoryPresenter();
        mHistoryPresenter.attachView(this);
        mDeletePresenter = new ProductHistoryDeletePresenter();
        mDeletePresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        // Resetting the page and clearing rows makes a reload replace the list instead of
        // appending to it.
        mPage = 1;
        mParamsMap.put("page", mPage);
        mProductHistoryAdapter.getData().clear();
        mProductHistoryAdapter.notifyDataSetChanged();
        mHistoryPresenter.getProductHistory(Constants.UID, mParamsMap, true);
    }

    public void deleteAllHistory() {
        mDeleteAll = true;
        // An empty id body is sent, and the all flag makes a successful answer clear every row.
        mDeletePresenter.deleteProductHistory(Constants.UID, new PbrIdsBody());
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void detachPresenter() {
        mHistoryPresenter.detachView();
        mDeletePresenter.detachView();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void error(String message) {
        // Any error replaces the list with the error view, whose retry calls doBusiness.
        mStatusView.showError();
    }

    @Override
    public void displayData(ProductHistory productHistory) {
        // Only code 0, data, and code 1006, empty, are handled. Any other code leaves the screen
        // unchanged.
        switch (productHistory.getCode()) {
            case 0:
                ProductHistory.DataBean result = productHistory.getData();
                if (result != null) {
                    // A returned page below the one asked for means there is no more data. For
                    // example, asking for page 3 and getting page 2 ends loading without adding
                    // rows.
                    if (result.getPage() < mPage) {
                        mProductHistoryAdapter.loadMoreEnd();
                    } else {
                        mProductHistoryAdapter.addData(result.getProducts());
                        mProductHistoryAdapter.loadMoreComplete();
                    }
                }
                // showContent is skipped when the status view already reports STATUS_CONTENT.
                if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                    mStatusView.showContent();
                }
                break;
            case 1006:
                mStatusView.showEmpty();
                break;
        }
    }

    @Override
    public void deleteResult(Response response) {
        // Only code 203 counts as a successful delete. Other codes change nothing and show no
        // message.
        if (response.getCode() == 203) {
            if (mDeleteAll) {
                mProductHistoryAdapter.getData().clear();
                mProductHistoryAdapter.notifyDataSetChanged();
            } else {
                mProductHistoryAdapter.remove(mPosition);
            }
            ToastUtil.showToast(mContext, "删除成功");
            // Removing the last row, or clearing all rows, switches to the empty view.
            if (mProductHistoryAdapter.getData().isEmpty()) {
                mStatusView.showEmpty();
            }
            // Other listeners are told to request user info again after any successful delete.
            EventBus.getDefault().post(new RequestUserInfoEvent());
        }
    }

    @Override
    public void loadMoreFail() {
        mPage--;
        mProductHistoryAdapter.loadMoreFail();
    }

    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }
}
