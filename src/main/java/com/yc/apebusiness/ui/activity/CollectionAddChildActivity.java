/*
 * Lists the author's products page by page and lets the user tick some of them to add to the
 * collection named by the "collection_id" and "collection_name" extras. mChildOtherPresenter loads
 * pages into mProductsBeanList, which the adapter displays, and ticked items are tracked in
 * mSparseArray by list position. On OK, the ticked product ids are wrapped in a ProductIdListBody
 * and sent through mChildAddPresenter; a 201 reply opens the collection view. mParamsMap and mPage
 * are the shared paging state that load-more, failure and retry all read or change.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductId;
import com.yc.apebusiness.data.body.ProductIdListBody;
import com.yc.apebusiness.mvp.contract.CollectionChildAddContract;
import com.yc.apebusiness.mvp.contract.CollectionChildOtherContract;
import com.yc.apebusiness.mvp.presenter.CollectionChildAddPresenter;
import com.yc.apebusiness.mvp.presenter.CollectionChildOtherPresenter;
import com.yc.apebusiness.ui.adapter.ProductSelectAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.ui.hierarchy.author.activity.CollectionViewActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionAddChildActivity extends BaseActivity implements CollectionChildOtherContract.View,
        CollectionChildAddContract.View {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.ok_btn)
    Button mOkBtn;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    /**
     * Owned by the activity but handed to the adapter, so click positions index straight into it.
     */
    private List<Products.DataBean.ProductsBean> mProductsBeanList;
    private ProductSelectAdapter mProductSelectAdapter;
    private CollectionChildOtherPresenter mChildOtherPresenter;
    private Map<String, Object> mParamsMap;
    private int mPage;
    private LoadingDialog mLoadingDialog;
    private int mCollectionId;
    private CollectionChildAddPresenter mChildAddPresenter;
    /**
     * Keyed by adapter position; each position is present at most once and only while its item is
     * ticked.
     */
    private SparseArray<Products.DataBean.ProductsBean> mSparseArray;
    private String mCollectionName;

    public static void toActivity(Context context, int collectionId, String collectionName) {
        Intent intent = new Intent(context, CollectionAddChildActivity.class);
        intent.putExtra("collection_id", collectionId);
        intent.putExtra("collection_name", collectionName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCollectionId = getIntent().getIntExtra("collection_id", 0);
        mCollectionName = getIntent().getStringExtra("collection_name");
        mLoadingDialog = new LoadingDialog(mContext);
        mProductsBeanList = new ArrayList<>();
        mSparseArray = new SparseArray<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(CommonUtil.getItemDecoration(mContext));
        mProductSelectAdapter = new ProductSelectAdapter(R.layout.adapter_product_select, mProductsBeanList);
        mRecyclerview.setAdapter(mProductSelectAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        // Resends whatever page mParamsMap currently holds, which is read at click time.
        mStatusView.setOnRetryClickListener(view -> mChildOtherPresenter.getCollectionChildOther(Constants.AUTHOR_ID, mParamsMap, true));
        mProductSelectAdapter.setOnLoadMoreListener(() -> {
            // The page is incremented before the request, so mPage holds the page in flight;
            // loadMoreFail undoes this.
            mParamsMap.put("page", ++mPage);
            mChildOtherPresenter.getCollectionChildOther(Constants.AUTHOR_ID, mParamsMap, false, true);
        }, mRecyclerview);
        mProductSelectAdapter.setOnItemClickListener((adapter, view, position) -> ProductDetailActivity.toActivity(mContext, mProductsBeanList.get(position).getProduct_id()));
        mProductSelectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Products.DataBean.ProductsBean productsBean = mProductsBeanList.get(position);
            if (view.getId() == R.id.check_iv) {
                ImageView checkIv = (ImageView) view;
                // The tick state lives on the bean, so it survives the row being scrolled away and
                // rebound.
                productsBean.setChecked(!productsBean.isChecked());
                if (productsBean.isChecked()) {
                    checkIv.setImageResource(R.drawable.ic_checked);
                    mSparseArray.put(position, productsBean);
                } else {
                    checkIv.setImageResource(R.drawable.ic_uncheck);
                    // Removal uses the same position as put, so toggling an item twice leaves no
                    // entry.
                    mSparseArray.remove(position);
                }
                checkComplete();
            }
        });
        mOkBtn.setOnClickListener(v -> {
            List<ProductId> productIds = new ArrayList<>();
            // valueAt walks the entries in ascending key order, so ids are sent in list-position
            // order.
            for (int i = 0; i < mSparseArray.size(); i++) {
                productIds.add(new ProductId(mSparseArray.valueAt(i).getProduct_id()));
            }
            ProductIdListBody body = new ProductIdListBody(productIds);
            Log.e("tag", JSON.toJSONString(body));
            mChildAddPresenter.addCollectionChild(mCollectionId, Constants.AUTHOR_ID, body);
        });
    }

    private void checkComplete() {
        // OK is enabled only while at least one product is ticked.
        mOkBtn.setEnabled(mSparseArray.size() != 0);
    }

    @Override
    protected void doBusiness() {
        // Paging starts at page 1 with 15 items per page. This single map is later mutated in
        // place by load-more and by failures.
        mPage = 1;
        mParamsMap = new HashMap<>();
        mParamsMap.put("page", mPage);
        mParamsMap.put("size", 15);
        mChildOtherPresenter = new CollectionChildOtherPresenter();
        mChildOtherPresenter.attachView(this);
        mChildOtherPresenter.getCollectionChildOther(Constants.AUTHOR_ID, mParamsMap, true);
        mChildAddPresenter = new CollectionChildAddPresenter();
        mChildAddPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are created in doBusiness, which must have run before the activity is
        // destroyed.
        mChildOtherPresenter.detachView();
        mChildAddPresenter.detachView();
    }

    @Override
    public void displayData(Products products) {
        switch (products.getCode()) {
            case 0:
                Products.DataBean dataBean = products.getData();
                if (dataBean != null) {
                    // If the page echoed by the server is below the one requested, nothing new is
                    // left. For example, if page 3 is asked for and page 2 comes back, load-more
                    // is ended. Otherwise the products are appended through the adapter.
                    if (dataBean.getPage() < mPage) {
                        mProductSelectAdapter.loadMoreEnd();
                    } else {
                        List<Products.DataBean.ProductsBean> productsBeans = dataBean.getProducts();
                        mProductSelectAdapter.addData(productsBeans);
                        mProductSelectAdapter.loadMoreComplete();
                    }
                }
                // The status view is switched to content only when its status is not
                // STATUS_CONTENT. Codes other than 0 and 1006 change nothing.
                if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                    mStatusView.showContent();
                }
                break;
            // An empty result replaces the list area with the empty view.
            case 1006:
                mStatusView.showEmpty();
                break;
        }
    }

    @Override
    public void loadMoreFail() {
        // Rolls back the increment from the load-more listener, so the next attempt asks for the
        // same page again. For example, if page 3 fails, mPage returns to 2 and the next scroll
        // requests 3.
        mParamsMap.put("page", --mPage);
        mProductSelectAdapter.loadMoreFail();
    }

    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void error(String msg) {
        mStatusView.showError();
    }

    @Override
    public void addResult(Response response) {
        // Only code 201 is treated as success. The toast and navigation happen only then, and
        // other codes give no feedback here.
        if (response.getCode() == 201) {
            ToastUtil.showToast(mContext,"添加成功");
            // This activity is not finished, so it stays beneath the collection view.
            CollectionViewActivity.toActivity(mContext, mCollectionName, mCollectionId, true);
        }
    }

    @Override
    public void showLoadingDialog() {
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        mLoadingDialog.dismiss();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_collection_add_child;
    }
}
