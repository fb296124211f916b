/*
 * Lists the products starred under Constants.UID, fifteen per page, and lets the user open one or
 * unstar it. doBusiness builds the shared parameter map and both presenters; the listeners from
 * setListener read that map, the page counter and the row list, so they depend on doBusiness
 * having run first. The list presenter reports through displayData and loadMoreFail, and the
 * unstar presenter through unStarResult, which removes the row recorded at click time.
 */
package com.yc.apebusiness.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.mvp.contract.ProductUnStarContract;
import com.yc.apebusiness.mvp.contract.ProductsStarListContract;
import com.yc.apebusiness.mvp.presenter.ProductUnStarPresenter;
import com.yc.apebusiness.mvp.presenter.ProductsStarListPresenter;
import com.yc.apebusiness.ui.adapter.ProductsStarAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;

public class ProductsStarActivity extends BaseActivity implements ProductsStarListContract.View, ProductUnStarContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    private ProductsStarAdapter mAdapter;
    /**
     * The click handlers read rows from this list by adapter position, so it must match what the
     * adapter shows.
     */
    private List<Products.DataBean.ProductsBean> mProductsBeanList = new ArrayList<>();
    /**
     * Page number of the latest list request; advanced before each load-more and stepped back on
     * failure.
     */
    private int mPage = 1;
    private Map<String, Object> mParamsMap;
    private ProductsStarListPresenter mProductsStarListPresenter;
    private ProductUnStarPresenter mProductUnStarPresenter;
    /**
     * Position of the latest unstar click; a second click before the first reply replaces it, and
     * unStarResult removes whatever it holds at that moment.
     */
    private int unStarPosition;

    @Override
    protected int layoutId() {
        return R.layout.activity_products_star;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(ProductsStarActivity.this));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext, 10));
        mAdapter = new ProductsStarAdapter(R.layout.item_products_star, mProductsBeanList);
        View emptyView = LayoutInflater.from(ProductsStarActivity.this).inflate(R.layout.layout_status_empty_view, null);
        // The adapter shows this view in place of rows whenever the list is empty, including after
        // the last star is removed.
        mAdapter.setEmptyView(emptyView);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());

        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ProductDetailActivity.toActivity(mContext, mProductsBeanList.get(position).getProduct_id()));

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            unStarPosition = position;
            mProductUnStarPresenter.unStarProduct(mProductsBeanList.get(position).getProduct_id(), Constants.UID);
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // The pre-increment writes the next page into the shared map before the request. mPage
            // stays advanced unless the load fails, and displayData compares the reply against it.
            mParamsMap.put("page", ++mPage);
            mProductsStarListPresenter.requestData(Constants.UID, mParamsMap, false, true);
        }, mRecyclerview);

        // Retry re-sends the map as it stands, so it asks for the page last requested rather than
        // restarting from page one.
        mStatusView.setOnRetryClickListener(view ->
                mProductsStarListPresenter.requestData(Constants.UID, mParamsMap, true));
    }

    @Override
    protected void doBusiness() {
        mParamsMap = new HashMap<>();
        mParamsMap.put("page", mPage);
        mParamsMap.put("size", 15);

        mProductsStarListPresenter = new ProductsStarListPresenter();
        mProductsStarListPresenter.attachView(this);
        // 获取商品收藏列表数据
        mProductsStarListPresenter.requestData(Constants.UID, mParamsMap, true);

        mProductUnStarPresenter = new ProductUnStarPresenter();
        mProductUnStarPresenter.attachView(this);
    }

    @Override
    public void displayData(Products products) {
        switch (products.getCode()) {
            case 0:
                Products.DataBean data = products.getData();
                if (data != null) {
                    // A reply page lower than the one requested ends loading: mPage advanced to 3
                    // but a reply reporting page 2 makes the adapter stop offering more. Otherwise
                    // the rows are appended and loading can continue.
                    if (data.getPage() < mPage) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(data.getProducts());
                        mAdapter.loadMoreComplete();
                    }
                }
                break;
            // Adds nothing; refreshing the adapter lets it show its empty view if no rows exist.
            case 1006:
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadMoreFail() {
        // Steps the page back so the next scroll requests the same page again: mPage goes from 2
        // to 3 on scroll, falls back to 2 on failure, and the next attempt asks for 3 once more.
        mParamsMap.put("page", --mPage);
        mAdapter.loadMoreFail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mProductsStarListPresenter.detachView();
        mProductUnStarPresenter.detachView();
    }

    @Override
    public void unStarResult(Response response) {
        // Only code 203 shows the toast and removes the row; any other reply leaves the list
        // unchanged.
        if (response.getCode() == 203) {
            ToastUtil.showToast(mContext, getResources().getString(R.string.star_cancelled));
            mAdapter.remove(unStarPosition);
        }
    }

    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    @Override
    public void hideProgress() {
        mStatusView.showContent();
    }

    @Override
    public void error(String message) {
        mStatusView.showError();
    }
}
