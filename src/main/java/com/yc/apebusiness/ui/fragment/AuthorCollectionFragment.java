/*
 * Lists a shop's product collections, 15 per page, in a vertical RecyclerView; tapping one opens
 * its collection view screen. doBusiness builds the shared page/size map and requests page 1. Each
 * load-more raises mPage and rewrites that same map entry. displayData either appends the returned
 * rows or ends paging, and loadMoreFail moves the counter back so the same page is asked for
 * again. The shop id comes from the arguments set by newInstance.
 */
package com.yc.apebusiness.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseFragment;
import com.yc.apebusiness.data.bean.ProductCollection;
import com.yc.apebusiness.mvp.contract.ShopProductCollectionContract;
import com.yc.apebusiness.mvp.presenter.ShopProductCollectionPresenter;
import com.yc.apebusiness.ui.hierarchy.author.activity.CollectionViewActivity;
import com.yc.apebusiness.ui.adapter.CollectionAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.decoration.MiddleItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe :工作室主页产品系列列表
 */

public class AuthorCollectionFragment extends BaseFragment implements ShopProductCollectionContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    private ShopProductCollectionPresenter mCollectionPresenter;
    private List<ProductCollection.DataBean.CollectionsBean> mCollectionsBeanList;//数据
    private CollectionAdapter mCollectionAdapter;//Adapter
    private int mShopId;//shop id
    /**
     * Page last requested. It starts at 1 in doBusiness and is mirrored in mParamsMap's page
     * entry.
     */
    private int mPage;//加载更多参数
    /**
     * Created in doBusiness; the load-more listener writes into it, so it must exist before the
     * first load-more fires.
     */
    private Map<String, Object> mParamsMap;


    public static Fragment newInstance(int shopId) {
        AuthorCollectionFragment fragment = new AuthorCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shop_id", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments mShopId stays 0.
            mShopId = arguments.getInt("shop_id");
        }
        // Handed to the adapter and indexed by position in the item-click handler.
        mCollectionsBeanList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new MiddleItemDecoration(mContext));
        mCollectionAdapter = new CollectionAdapter(R.layout.item_author_collection, mCollectionsBeanList);
        // The adapter shows this view while it holds no rows.
        mCollectionAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_status_empty_view, null));
        mRecyclerview.setAdapter(mCollectionAdapter);
    }

    @Override
    public void setListener() {
        mCollectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductCollection.DataBean.CollectionsBean collection = mCollectionsBeanList.get(position);
            CollectionViewActivity.toActivity(mContext, collection.getCollection_name(), collection.getId(), false);
        });
        //加载更多
        mCollectionAdapter.setOnLoadMoreListener(() -> {
            // Raised before the request is sent. For example, after page 2 has loaded, the next
            // load-more asks for page 3.
            mPage++;
            mParamsMap.put("page", mPage);
            mCollectionPresenter.getShopProductCollection(mShopId, mParamsMap, false, true);
        }, mRecyclerview);
    }

    @Override
    public void doBusiness() {
        mPage = 1;
        mParamsMap = new HashMap<>();
        mParamsMap.put("page", mPage);
        mParamsMap.put("size", 15);
        mCollectionPresenter = new ShopProductCollectionPresenter();
        mCollectionPresenter.attachView(this);
        // First request: page 1, size 15.
        mCollectionPresenter.getShopProductCollection(mShopId, mParamsMap, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCollectionPresenter.detachView();
        mCollectionsBeanList.clear();
    }

    @Override
    public void displayData(ProductCollection collection) {
        switch (collection.getCode()) {
            case 0:
                ProductCollection.DataBean dataBean = collection.getData();
                if (dataBean != null) {
                    // A returned page number below the one requested means nothing further exists.
                    // Asking for page 4 and getting page 3 back ends load-more without adding
                    // rows.
                    if (dataBean.getPage() < mPage) {
                        mCollectionAdapter.loadMoreEnd();
                    } else {
                        mCollectionAdapter.addData(dataBean.getCollections());
                        mCollectionAdapter.loadMoreComplete();
                    }
                }
                break;
            case 1006:
                // Code 1006 only redraws the list; no rows are added and mPage is left as it is.
                mCollectionAdapter.notifyDataSetChanged();
                break;
        }

    }


    @Override
    public void loadMoreFail() {
        // Undoes the listener's increment so the retry asks for the same page again.
        mPage--;
        mCollectionAdapter.loadMoreFail();
    }

    //加载进度
    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    //隐藏进度
    @Override
    public void hideProgress() {
        mStatusView.showContent();
    }

    //请求失败
    @Override
    public void error(String value) {
        // Replaces the list with the status view's error state.
        mStatusView.showError();
    }
}
