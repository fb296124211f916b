/*
 * Lists one shop's products in a pull-to-refresh list that loads further pages on scroll. Tapping
 * a row opens the product detail; tapping a child view inside a row opens a preview chosen by the
 * product's file type code. The shop id from newInstance's arguments is sent with each request,
 * alongside one shared map of page and size 15. requestData creates that map, and the refresh,
 * load-more and retry listeners rewrite it. Replies arrive through product, productRefresh,
 * loadMoreFail and refreshComplete, which append rows, replace the list, undo a page bump and stop
 * the spinner.
 */
package com.yc.apebusiness.ui.hierarchy.author.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.ui.activity.PreviewArticleActivity;
import com.yc.apebusiness.ui.activity.PreviewAudioActivity;
import com.yc.apebusiness.ui.activity.PreviewVideoActivity;
import com.yc.apebusiness.ui.adapter.ProductAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.hierarchy.author.contract.ShopProductContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.ShopProductPresenter;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.util.HashMap;
import java.util.Map;

public class ShopProductFragment extends MvpFragment<ShopProductPresenter> implements ShopProductContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Stays 0 when no arguments were set; filled from shop_id in initView.
     */
    private int mShopId;
    private ProductAdapter mAdapter;
    private Map<String, Object> mMap;
    /**
     * Page last requested; equal to the map's page entry except right after loadMoreFail.
     */
    private int mPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    /**
     * Stores the shop id in the arguments so initView can read it back.
     */
    public static Fragment newInstance(int shopId) {
        ShopProductFragment fragment = new ShopProductFragment();
        Bundle args = new Bundle();
        args.putInt("shop_id", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mShopId = bundle.getInt("shop_id");
        }
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ProductAdapter(R.layout.adapter_product, null);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        //刷新
        mRefreshLayout.setOnRefreshListener(() -> {
            // Sets mPage to 1 and writes that 1 into the map in one step.
            mMap.put("page", mPage = 1);
            mPresenter.refreshProduct(mShopId, mMap);
        });
        //更多
        mAdapter.setOnLoadMoreListener(() -> {
            // The page advances before the request. loadMoreFail steps it back, so retry
            // asks for the same page again.
            mMap.put("page", ++mPage);
            mPresenter.getMoreProduct(mShopId, mMap);
        }, mRecyclerview);
        //详情
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Products.DataBean.ProductsBean bean = mAdapter.getData().get(position);
            ProductDetailActivity.toActivity(mContext,bean.getProduct_id());
        });
        // Handles clicks on child views inside a row, separately from the whole-row click above.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tap is dropped whenever TimeUtil.isFastClick returns true.
            if (TimeUtil.isFastClick()) return;
            Products.DataBean.ProductsBean bean = mAdapter.getData().get(position);
            // Code 4 opens the sample file URL when a sample resource exists and the article
            // preview otherwise; 5 and 6 open the audio and video previews; any other code does
            // nothing.
            switch (bean.getFile_type_code()) {
                case 4:
                    if (bean.getSample_resource() != null) {
                        String sampleFileUrl = bean.getSample_resource().getSample_file_url();
                        CommonUtil.openArticle(mContext, sampleFileUrl);
                    } else {
                        PreviewArticleActivity.toActivity(mContext, bean);
                    }
                    break;
                case 5:
                    PreviewAudioActivity.toActivity(mContext, bean);
                    break;
                case 6:
                    PreviewVideoActivity.toActivity(mContext, bean);
                    break;
                default:
                    break;
            }
        });
        //重连
        mStatusView.setOnRetryClickListener(v -> mPresenter.getProduct(mShopId, mMap));
    }

    @Override
    protected ShopProductPresenter createPresenter() {
        return new ShopProductPresenter();
    }

    @Override
    protected void requestData() {
        // Gives the base class this status view before the first request.
        mMultipleStatusView = mStatusView;
        mMap = new HashMap<>();
        mMap.put("page", mPage = 1);
        mMap.put("size", 15);
        // Attaches the view before requesting so the presenter has a view to reply to.
        mPresenter.attachView(this);
        mPresenter.getProduct(mShopId, mMap);
    }

    @Override
    public void product(Products product) {
        Products.DataBean data = product.getData();
        // A reply with no data changes nothing, and the load-more footer is not updated.
        if (data != null) {
            // When the reply names a page below the requested one, paging ends and nothing is
            // added. For example, with mPage at 2 a reply of page 1 shows the end footer, while a
            // reply of page 2 is appended.
            if (data.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(data.getProducts());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void productRefresh(Products product) {
        Products.DataBean data = product.getData();
        if (data != null) {
            // Replaces the whole list, then shows the content view if another state was on screen.
            mAdapter.setNewData(data.getProducts());
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void loadMoreFail() {
        // Undoes the load-more increment; the next load-more writes the same page number into the
        // map again.
        mPage--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {
        // Hides the pull-to-refresh spinner once the presenter reports the refresh is done.
        mRefreshLayout.setRefreshing(false);
    }
}
