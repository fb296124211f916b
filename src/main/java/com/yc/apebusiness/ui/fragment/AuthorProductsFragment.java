/*
 * Lists the current author's products 15 at a time, filtered by a state chosen from the tab
 * position and optionally by a title keyword. From the list the author can delete, edit or
 * republish a product, or read why it failed review. initView builds the adapter and the request
 * map from the arguments, initPresenter creates the list and delete presenters, and doBusiness
 * clears the list and fetches page 1. Load-more raises the page and fetches the next one, and
 * displayData appends results or ends paging and switches the status view. Refresh events and the
 * retry button both rerun doBusiness, and deleteResult removes the row that was confirmed in the
 * dialog.
 */
package com.yc.apebusiness.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseMvpFragment;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.AuthorProducts;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.event.AuthorProductsRefreshEvent;
import com.yc.apebusiness.mvp.contract.AuthorProductsContract;
import com.yc.apebusiness.mvp.contract.ProductDeleteContract;
import com.yc.apebusiness.mvp.presenter.AuthorProductsPresenter;
import com.yc.apebusiness.mvp.presenter.ProductDeletePresenter;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductPublishActivity;
import com.yc.apebusiness.ui.adapter.AuthorProductsAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuthorProductsFragment extends BaseMvpFragment implements AuthorProductsContract.View, ProductDeleteContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    private AuthorProductsPresenter mProductsPresenter;
    ProductDeletePresenter mDeletePresenter;
    private int mPage;
    private Map<String, Object> mParamsMap;
    private AuthorProductsAdapter mAuthorProductsAdapter;
    private List<AuthorProducts.DataBean.ProductsBean> mProductsList;
    /**
     * Item of the last child click; the dialog callbacks and the edit and review-failure branches
     * read it.
     */
    AuthorProducts.DataBean.ProductsBean mProductsBean;
    /**
     * Set only when a delete is confirmed; deleteResult removes the row at this index.
     */
    private int mDeletePosition;

    public static Fragment newInstance(int position) {
        return newInstance(position, null);
    }

    /**
     * A null title is stored too; initView adds a title filter only when it is non-null.
     */
    public static Fragment newInstance(int position, String title) {
        Fragment fragment = new AuthorProductsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("keyword", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Everything below, including the adapter and the request map, is built only when
        // arguments exist.
        if (bundle == null) {
            return;
        }

        mProductsList = new ArrayList<>();
        // The adapter is built on mProductsList, and the click listeners read items from that list
        // by position.
        mAuthorProductsAdapter = new AuthorProductsAdapter(mProductsList);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext, 10));
        mRecyclerview.setAdapter(mAuthorProductsAdapter);

        mParamsMap = new HashMap<>();
        mParamsMap.put("size", 15);

        String title = bundle.getString("keyword");
        if (title != null) {
            mParamsMap.put("title", title);
        }

        // Tab positions 0, 1 and 2 map to states 1, 2 and 3; any other position sends no state, so
        // the request carries no state filter.
        int position = bundle.getInt("position");
        switch (position) {
            case 0:
                mParamsMap.put("state", 1);
                break;
            case 1:
                mParamsMap.put("state", 2);
                break;
            case 2:
                mParamsMap.put("state", 3);
                break;
            default:
                break;
        }
    }

    @Override
    public void setListener() {
        EventBus.getDefault().register(this);

        mAuthorProductsAdapter.setOnLoadMoreListener(() -> {
            // Raises the page in the shared map before the request; loadMoreFail lowers it again
            // if that page fails.
            mParamsMap.put("page", ++mPage);
            mProductsPresenter.requestData(Constants.AUTHOR_ID, mParamsMap, false, true);
        }, mRecyclerview);


        // Only items of type 2 open the product detail; clicks on other item types do nothing.
        mAuthorProductsAdapter.setOnItemClickListener((adapter, view, position) -> {
            AuthorProducts.DataBean.ProductsBean productsBean = mProductsList.get(position);
            int itemType = productsBean.getItemType();
            switch (itemType) {
                case 2:
                    ProductDetailActivity.toActivity(mContext, productsBean.getProduct_id());
                    break;
                default:
                    break;
            }
        });

        mAuthorProductsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tapped item is kept for the dialog callback. deleteResult reads the position
            // kept when the delete is confirmed.
            mProductsBean = mProductsList.get(position);

            switch (view.getId()) {
                case R.id.delete_tv:
                    new TipDialog(mContext).setMsg("确定删除知识产品？删除后不可撤销").setDialogListener(new TipDialog.DialogListener() {
                        @Override
                        public void onSure() {
                            // The position is saved only on confirm, so cancelling the dialog
                            // leaves the previous delete position in place.
                            mDeletePosition = position;
                            mDeletePresenter.deleteProduct(mProductsBean.getProduct_id(), Constants.AUTHOR_ID);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                    break;
                case R.id.edit_tv:
                // Edit and republish both open the publish screen for the same product id.
                case R.id.republish_tv:
                    ProductPublishActivity.toActivity(mContext, mProductsBean.getProduct_id());
                    break;
                case R.id.post_fail_iv:
                    // A null or empty review result falls back to a fixed message, and this dialog
                    // hides its cancel button.
                    String reviewResult = mProductsBean.getReview_result();
                    new TipDialog(mContext)
                            .setTitle(mContext.getResources().getString(R.string.failure_reason))
                            .setMsg(TextUtils.isEmpty(reviewResult) ? "失败原因后台未返回" : reviewResult)
                            .setCancelButtonVisible(false)
                            .show();
                    break;
                default:
                    break;
            }
        });

        // Retry reruns the whole first-page load, which clears whatever rows are shown.
        mStatusView.setOnRetryClickListener(v -> doBusiness());
    }

    @Override
    public void initPresenter() {
        mProductsPresenter = new AuthorProductsPresenter();
        mProductsPresenter.attachView(this);
        mDeletePresenter = new ProductDeletePresenter();
        mDeletePresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        mPage = 1;
        mParamsMap.put("page", mPage);
        mAuthorProductsAdapter.getData().clear();
        mAuthorProductsAdapter.notifyDataSetChanged();
        mProductsPresenter.requestData(Constants.AUTHOR_ID, mParamsMap, true);
    }

    @Override
    public void detachPresenter() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mProductsPresenter.detachView();
            mDeletePresenter.detachView();
        }
    }

    @Subscribe
    public void refresh(AuthorProductsRefreshEvent event) {
        doBusiness();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void displayData(AuthorProducts authorProducts) {
        switch (authorProducts.getCode()) {
            case 0:
                AuthorProducts.DataBean dataBean = authorProducts.getData();
                if (dataBean != null) {
                    if (dataBean.getPage() < mPage) {
                        mAuthorProductsAdapter.loadMoreEnd();
                    } else {
                        mAuthorProductsAdapter.addData(dataBean.getProducts());
                        mAuthorProductsAdapter.loadMoreComplete();
                    }
                }

                // Content is shown unless the status view already reports STATUS_CONTENT.
                if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                    mStatusView.showContent();
                }
                break;
            case 1006:
                mStatusView.showEmpty();
                break;
            default:
                Log.e("tag", JSON.toJSONString(authorProducts));
                break;
        }

    }

    @Override
    public void deleteResult(Response response) {
        if (response.getCode() == 203) {
            ToastUtil.showToast(mContext, "删除成功");
            // Uses the position saved when the delete was confirmed.
            mAuthorProductsAdapter.remove(mDeletePosition);
            mAuthorProductsAdapter.notifyItemChanged(mDeletePosition);

            // Removing the last row switches the status view to empty.
            if (mAuthorProductsAdapter.getData().isEmpty()) {
                mStatusView.showEmpty();
            }
        }
    }

    @Override
    public void loadMoreFail() {
        mPage--;
        mAuthorProductsAdapter.loadMoreFail();
    }

    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    /**
     * Nothing is hidden here; displayData switches the status view to content when a page arrives.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void error(String msg) {
        mStatusView.showError();
    }
}
