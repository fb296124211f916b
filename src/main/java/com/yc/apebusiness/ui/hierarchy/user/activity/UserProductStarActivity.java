/*
 * Shows the user's starred products as a paged list and lets them unstar items. requestData builds
 * the shared query map (page, size) and asks the presenter for the first page. The presenter then
 * calls back productRefresh for that page, product for each later page, and loadMoreFail when a
 * page request fails. mPage is advanced before each load-more request and rolled back on failure,
 * so it tracks the last page asked for. Unstarring goes through a confirm dialog, then the
 * presenter's unStar, then unStarResult, which drops the row and may switch to the empty state.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.event.RequestUserInfoEvent;
import com.yc.apebusiness.ui.adapter.ProductsStarAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.ui.hierarchy.user.contract.UserProductStarContract;
import com.yc.apebusiness.ui.hierarchy.user.presenter.UserProductStarPresenter;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserProductStarActivity extends MvpActivity<UserProductStarPresenter> implements UserProductStarContract.View {


    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;


    /**
     * Query sent with every product request; after setup only "page" changes, and the listeners
     * below read the map when they fire, so requestData must have built it first.
     */
    private Map<String, Object> mMap;
    private int mPage;
    private ProductsStarAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mActivity, 10));
        mAdapter = new ProductsStarAdapter(R.layout.adapter_products_star);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener((view) -> finish());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Products.DataBean.ProductsBean productsBean = mAdapter.getData().get(position);
            ProductDetailActivity.toActivity(mActivity, productsBean.getProduct_id());
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position of the confirmed unstar is kept. unStarResult removes that row.
            Products.DataBean.ProductsBean bean = mAdapter.getData().get(position);
            new TipDialog(mActivity).setMsg("确认要取消该需求的收藏吗？")
                    .setDialogListener(new TipDialog.DialogListener() {
                        @Override
                        public void onSure() {
                            unStarPosition = position;
                            mPresenter.unStar(bean.getProduct_id());
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // The counter is bumped before the request so the map carries the next page: from page
            // 1 the first scroll asks for page 2, and loadMoreFail undoes the step.
            mMap.put("page", ++mPage);
            mPresenter.getMoreProduct(mMap);
        }, mRecyclerview);
        //点击加载重试
        mStatusView.setOnRetryClickListener((view) -> mPresenter.getProduct(mMap));

    }

    @Override
    protected UserProductStarPresenter createPresenter() {
        return new UserProductStarPresenter();
    }

    @Override
    protected void requestData() {
        // Hands the status view to the base-class field mMultipleStatusView before any request is
        // made.
        mMultipleStatusView = mStatusView;
        mMap = new HashMap<>();
        mPage = 1;
        mMap.put("page", mPage);
        mMap.put("size", 15);
        // The view is attached before the first request so the presenter's callbacks have a
        // target.
        mPresenter.attachView(this);
        mPresenter.getProduct(mMap);
    }

    @Override
    public void product(Products products) {
        Products.DataBean data = products.getData();
        if (data != null) {
            // A page number below the one requested means there is no further page. With mPage at
            // 3 and a reply for page 2, nothing is added and loading stops, and mPage stays at 3.
            if (data.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(data.getProducts());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void productRefresh(Products products) {
        Products.DataBean data = products.getData();
        if (data != null) {
            // Replaces the whole list, so reloading the first page after an error does not
            // duplicate rows.
            mAdapter.setNewData(data.getProducts());
            // The status view switches to content only when it is showing something else, such as
            // an error state.
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void loadMoreFail() {
        // Rolls the counter back so the next load-more asks for the same page again; a failed
        // request for page 2 leaves mPage at 1.
        mPage--;
        mAdapter.loadMoreFail();
    }

    private int unStarPosition;

    @Override
    public void unStarResult(Response response) {
        // Only response code 203 is treated as a successful unstar; any other code shows the
        // server's message and leaves the list unchanged.
        if (response.getCode() == 203) {
            ToastUtil.showToast(mActivity, getResources().getString(R.string.star_cancelled));
            mAdapter.remove(unStarPosition);
            // Removing the last row leaves nothing to show, so the empty state replaces the list.
            if(mAdapter.getData().isEmpty()){
                mStatusView.showEmpty();
            }
            // Posted on every successful unstar, after the row is gone.
            EventBus.getDefault().post(new RequestUserInfoEvent());
        } else {
            ToastUtil.showToast(mActivity, response.getMessage());
        }
    }

    @Override
    public void refreshComplete() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_product_star;
    }

}
