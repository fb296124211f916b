/*
 * Shows a paged list of products that match a search keyword, loaded through ProductPresenter into
 * a RecyclerView with pull-to-refresh and load-more. The keyword comes from the hosting activity
 * when it implements GetKeyword, captured in onAttach. requestData builds one query map (page,
 * size 15, optional title) that every later request reuses and changes in place. Refresh resets
 * the page to 1, load-more increments it, and a failed load-more decrements it back, so mPage and
 * the map's "page" entry move together. The presenter reports back through product,
 * productRefresh, loadMoreFail and refreshComplete.
 */
package com.yc.apebusiness.ui.hierarchy.product.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.listener.GetKeyword;
import com.yc.apebusiness.ui.activity.PreviewArticleActivity;
import com.yc.apebusiness.ui.activity.PreviewAudioActivity;
import com.yc.apebusiness.ui.activity.PreviewVideoActivity;
import com.yc.apebusiness.ui.adapter.ProductAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.ui.hierarchy.product.contract.ProductContract;
import com.yc.apebusiness.ui.hierarchy.product.presenter.ProductPresenter;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.util.HashMap;
import java.util.Map;

public class ProductSearchFragment extends MvpFragment<ProductPresenter> implements ProductContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private ProductAdapter mAdapter;
    /**
     * Set only when the host context implements GetKeyword; otherwise it stays null and the search
     * is sent with no title filter.
     */
    private GetKeyword mGetKeyword;
    /**
     * Query parameters shared by every request from this screen; created in requestData, so the
     * listeners that use it depend on requestData having run before they fire.
     */
    private Map<String, Object> mMap;
    /**
     * Page last requested, kept equal to the map's "page" value by each place that changes it.
     */
    private int mPage;

    public ProductSearchFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GetKeyword) {
            mGetKeyword = ((GetKeyword) context);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; rows arrive later through addData on load-more or first load, or
        // setNewData on refresh.
        mAdapter = new ProductAdapter(R.layout.adapter_product, null);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        mRefreshLayout.setOnRefreshListener(() -> {
            // The assignment expression sets mPage to 1 and stores that same 1 in the map in one
            // step, so the next load-more asks for page 2.
            mMap.put("page", mPage = 1);
            mPresenter.refreshProduct(mMap);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Pre-increment: from page 1 this stores and requests page 2; loadMoreFail undoes the
            // step if the request fails.
            mMap.put("page", ++mPage);
            mPresenter.getMoreProduct(mMap);
        }, mRecyclerview);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Products.DataBean.ProductsBean productsBean = mAdapter.getData().get(position);
            ProductDetailActivity.toActivity(mContext, productsBean.getProduct_id());
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Drops the click when TimeUtil.isFastClick returns true.
            if (TimeUtil.isFastClick()) {
                return;
            }
            Products.DataBean.ProductsBean data = mAdapter.getData().get(position);
            // Picks the preview by file type code: 4 opens an article (the sample file URL when a
            // sample resource exists, else the article preview screen), 5 the audio preview, 6 the
            // video preview; any other code does nothing.
            switch (data.getFile_type_code()) {
                case 4:
                    if (data.getSample_resource() != null) {
                        String sampleFileUrl = data.getSample_resource().getSample_file_url();
                        CommonUtil.openArticle(mContext, sampleFileUrl);
                    } else {
                        PreviewArticleActivity.toActivity(mContext, data);
                    }
                    break;
                case 5:
                    PreviewAudioActivity.toActivity(mContext, data);
                    break;
                case 6:
                    PreviewVideoActivity.toActivity(mContext, data);
                    break;
            }
        });
        // Retry repeats the full first-load request with the current map, including whatever page
        // number it now holds.
        mStatusView.setOnRetryClickListener(v -> mPresenter.getProduct(mMap));
    }

    @Override
    protected ProductPresenter createPresenter() {
        return new ProductPresenter();
    }

    @Override
    protected void requestData() {
        // Hands the bound status view to the inherited field before any request is made.
        mMultipleStatusView = mStatusView;
        mMap = new HashMap<>();
        // First request asks for page 1 with 15 items per page.
        mMap.put("page", mPage = 1);
        mMap.put("size", 15);
        if (mGetKeyword != null) {
            String keyword = mGetKeyword.getKeyword();
            mMap.put("title", keyword);
        }
        // The view must be attached before getProduct, because the presenter calls
        // mView.showLoading at once.
        mPresenter.attachView(this);
        mPresenter.getProduct(mMap);
    }

    @Override
    public void product(Products products) {
        Products.DataBean dataBean = products.getData();
        if (dataBean != null) {
            // When the response's page value is lower than the page asked for, paging is treated
            // as finished and nothing is appended; e.g. asking for page 3 and getting 2 back ends
            // load-more. Otherwise the rows are appended and the footer reset.
            if (dataBean.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(dataBean.getProducts());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void productRefresh(Products products) {
        Products.DataBean dataBean = products.getData();
        if (dataBean != null) {
            mAdapter.setNewData(dataBean.getProducts());
            // Switches to the content view only when another state is showing, such as empty or
            // error left by an earlier load.
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void loadMoreFail() {
        // Rolls back the load-more increment so the next attempt asks for the same page again;
        // e.g. page 3 failed returns mPage to 2.
        mMap.put("page", --mPage);
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }
}
