/*
 * Shows one shop's products in a paged list; a row tap opens the product's details, and a
 * child-view tap opens an article, audio or video preview chosen by the product's file type.
 * initView reads the shop id and builds the adapter over mProductsBeanList. doBusiness then
 * creates the parameter map and the presenter and requests page 1. The load-more listener set in
 * setListener reuses that map with an incremented page, so it relies on doBusiness having run
 * first.
 */
package com.yc.apebusiness.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseFragment;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.mvp.contract.ShopProductContract;
import com.yc.apebusiness.mvp.presenter.ShopProductPresenter;
import com.yc.apebusiness.ui.activity.PreviewArticleActivity;
import com.yc.apebusiness.ui.activity.PreviewAudioActivity;
import com.yc.apebusiness.ui.activity.PreviewVideoActivity;
import com.yc.apebusiness.ui.activity.ProductDetailsActivity;
import com.yc.apebusiness.ui.adapter.ProductAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.decoration.MiddleItemDecoration;
import com.yc.apebusiness.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthorProductFragment extends BaseFragment implements ShopProductContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    private ShopProductPresenter mShopProductPresenter;
    private Map<String, Object> mParamsMap;
    private int mPage;
    private ProductAdapter mProductAdapter;
    private List<Products.DataBean.ProductsBean> mProductsBeanList;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int mShopId;

    public static Fragment newInstance(int shopId) {
        Fragment fragment = new AuthorProductFragment();
        Bundle mArguments = new Bundle();
        mArguments.putInt("shop_id", shopId);
        fragment.setArguments(mArguments);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle mArguments = getArguments();
        if (mArguments != null) {
            mShopId = mArguments.getInt("shop_id");
        }
        mProductsBeanList = new ArrayList<>();
        //线性样式
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new MiddleItemDecoration(mContext));
        mProductAdapter = new ProductAdapter(R.layout.item_product, mProductsBeanList);
        // The adapter shows this empty view whenever the list has no rows, which is how a 1006
        // response ends up looking empty, since displayData only calls notifyDataSetChanged then.
        mProductAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_status_empty_view, null));
        mRecyclerview.setAdapter(mProductAdapter);
    }

    @Override
    public void setListener() {
        mProductAdapter.setOnLoadMoreListener(() -> {
            // The page is incremented before being stored, so after page 1 the first load-more
            // asks for page 2; loadMoreFail steps it back after a failure.
            mParamsMap.put("page", ++mPage);
            mShopProductPresenter.getShopProduct(mShopId, mParamsMap, false, true);
        }, mRecyclerview);
        mProductAdapter.setOnItemClickListener((adapter, view, position) -> ProductDetailsActivity.toActivity(mContext, mProductsBeanList.get(position).getProduct_id()));
        mProductAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps that TimeUtil.isFastClick rejects are ignored before any activity is opened.
            if (TimeUtil.isFastClick()) return;
            Products.DataBean.ProductsBean productsBean = mProductsBeanList.get(position);
            // File type codes 4, 5 and 6 open the article, audio and video previews; any other
            // code does nothing.
            switch (productsBean.getFile_type_code()) {
                case 4:
                    PreviewArticleActivity.toActivity(mContext, productsBean);
                    break;
                case 5:
                    PreviewAudioActivity.toActivity(mContext, productsBean);
                    break;
                case 6:
                    PreviewVideoActivity.toActivity(mContext, productsBean);
                    break;
            }
        });
    }

    @Override
    public void doBusiness() {
        mPage = 1;
        // The map and presenter are created anew on every call, so each call restarts at page 1
        // with a freshly attached presenter.
        mParamsMap = new HashMap<>();
        mParamsMap.put("page", mPage);
        mParamsMap.put("size", 15);
        mShopProductPresenter = new ShopProductPresenter();
        mShopProductPresenter.attachView(this);
        mShopProductPresenter.getShopProduct(mShopId, mParamsMap, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mShopProductPresenter.detachView();
        // Empties the list the adapter shares, after the presenter is detached.
        mProductsBeanList.clear();
    }

    @Override
    public void displayData(Products products) {
        switch (products.getCode()) {
            case 0:
                Products.DataBean data = products.getData();
                if (null != data) {
                    // A response page lower than the requested one, for example 2 for a request of
                    // 3, ends load-more without adding rows; otherwise the products are appended.
                    if (data.getPage() < mPage) {
                        mProductAdapter.loadMoreEnd();
                    } else {
                        mProductAdapter.addData(data.getProducts());
                        mProductAdapter.loadMoreComplete();
                    }
                }
                break;
            case 1006:
                mProductAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadMoreFail() {
        mPage--;
        mProductAdapter.loadMoreFail();
    }

    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    @Override
    public void hideProgress() {
        // Unlike the order list, this fragment switches the status view to content as soon as
        // progress ends.
        mStatusView.showContent();
    }

    @Override
    public void error(String msg) {
        mStatusView.showError();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_recyclerview;
    }

}
