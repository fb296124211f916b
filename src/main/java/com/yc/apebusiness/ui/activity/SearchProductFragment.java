/*
 * Shows products matching a search keyword in a paged list that loads more as the user scrolls,
 * with an empty view and a status view for the loading, content and error states. The keyword is
 * read once in initView, and only when the hosting context implements GetKeyword. doBusiness
 * builds the shared page/size parameter map, attaches a SearchProductPresenter and requests page
 * 1. Reaching the end of the list raises the page in that same map and asks for the next page. The
 * presenter answers through displayData, loadMoreFail and the progress/error callbacks, and the
 * load-more callback relies on doBusiness having already created the map and the presenter.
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
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.listener.GetKeyword;
import com.yc.apebusiness.mvp.contract.SearchProductContract;
import com.yc.apebusiness.mvp.presenter.SearchProductPresenter;
import com.yc.apebusiness.ui.adapter.ProductAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;

public class SearchProductFragment extends BaseFragment implements SearchProductContract.View {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    private ProductAdapter mProductAdapter;
    private List<Products.DataBean.ProductsBean> mProductsBeanList;
    private SearchProductPresenter mPresenter;
    /**
     * Request parameters shared by the first request and every load-more request; only the "page"
     * entry is overwritten each time.
     */
    private Map<String, Object> mParamsMap;
    /**
     * Page last requested, starting at 1. It is raised before each load-more request and lowered
     * again in loadMoreFail, so a retry asks for the same page.
     */
    private int mPage;
    private View mEmptyView;
    private String keyword;
    private GetKeyword mGetKeyword;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the host does not implement GetKeyword, keyword stays null and is passed to the
        // presenter as null.
        if (context instanceof GetKeyword) {
            mGetKeyword = (GetKeyword) context;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mProductsBeanList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(CommonUtil.getItemDecoration(mContext));
        mProductAdapter = new ProductAdapter(R.layout.item_product, mProductsBeanList);
        mEmptyView = getLayoutInflater().inflate(R.layout.layout_status_empty_view, null);
        mProductAdapter.setEmptyView(mEmptyView);
        mRecyclerview.setAdapter(mProductAdapter);

        if (mGetKeyword != null) {
            keyword = mGetKeyword.getKeyword();
        }

    }

    @Override
    public void setListener() {

        mProductAdapter.setOnLoadMoreListener(() -> {
            // The pre-increment puts the new page into the map, so page 1 becomes 2 before the
            // request is sent. This call passes an extra true argument that the first request in
            // doBusiness does not.
            mParamsMap.put("page", ++mPage);
            mPresenter.searchProduct(keyword, mParamsMap, false, true);
        }, mRecyclerview);

        // position indexes mProductsBeanList, the list the adapter displays, so the tapped row's
        // product id is the one opened.
        mProductAdapter.setOnItemClickListener((adapter, view, position) -> ProductDetailActivity.toActivity(mContext, mProductsBeanList.get(position).getProduct_id()));

        mProductAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A tap that TimeUtil.isFastClick reports as too quick is dropped, so a burst of taps
            // opens at most one preview.
            if (TimeUtil.isFastClick()) {
                return;
            }
            Products.DataBean.ProductsBean productsBean = mProductsBeanList.get(position);
            // File type codes 4, 5 and 6 open the article, audio and video previews; any other
            // code does nothing.
            switch (productsBean.getFile_type_code()) {
                case 4://预览文章
                    PreviewArticleActivity.toActivity(mContext, productsBean);
                    break;
                case 5://预览音频
                    PreviewAudioActivity.toActivity(mContext, productsBean);
                    break;
                case 6://预览视频
                    PreviewVideoActivity.toActivity(mContext, productsBean);
                    break;
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void doBusiness() {
        // Resets paging, so the first request asks for page 1 with 15 items per page.
        mPage = 1;

        mParamsMap = new HashMap<>();
        mParamsMap.put("page", mPage);
        mParamsMap.put("size", 15);

        mPresenter = new SearchProductPresenter();
        mPresenter.attachView(this);

        mPresenter.searchProduct(keyword, mParamsMap, true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this view from the presenter created in doBusiness when the fragment's views
        // are torn down.
        mPresenter.detachView();
    }

    @Override
    public void displayData(Products products) {
        // Code 1006 only refreshes the adapter and adds no data, code 0 carries a page of results,
        // and any other code is ignored.
        switch (products.getCode()) {
            case 1006:
                mProductAdapter.notifyDataSetChanged();
                break;
            case 0:
                Products.DataBean data = products.getData();
                if (data != null) {
                    // A returned page lower than the one requested means there is nothing more to
                    // load: asking for page 3 and getting page 2 back ends load-more. Otherwise
                    // the items are appended and load-more reopens. A null data object leaves the
                    // load-more state unchanged.
                    if (data.getPage() < mPage) {
                        mProductAdapter.loadMoreEnd();
                    } else {
                        mProductAdapter.addData(data.getProducts());
                        mProductAdapter.loadMoreComplete();
                    }
                }
                break;

        }
    }

    @Override
    public void loadMoreFail() {
        // Undoes the load-more increment. If the request for page 2 fails, mPage goes back to 1,
        // so the next attempt asks for page 2 again.
        mPage--;
        mProductAdapter.loadMoreFail();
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
     * Every error shows the same error state, and the message text is not displayed.
     */
    @Override
    public void error(String message) {
        mStatusView.showError();
    }
}
