/*
 * Lists one shop's product collections in a pull-to-refresh list that loads further pages on
 * scroll, and opens a collection when a row is tapped. The shop id comes from the arguments set by
 * newInstance and is sent with every request, alongside a shared query map holding page and size
 * 15. requestData creates that map and starts the first load; the refresh, load-more and retry
 * listeners then rewrite its page entry and reuse it. Replies come back through collection (append
 * or end paging), collectionRefresh (replace the list), loadMoreFail (undo the page bump) and
 * refreshComplete (stop the spinner).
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
import com.yc.apebusiness.data.bean.ProductCollection;
import com.yc.apebusiness.ui.adapter.CollectionAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.hierarchy.author.activity.CollectionViewActivity;
import com.yc.apebusiness.ui.hierarchy.author.contract.ShopCollectionContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.ShopProductCollectionPresenter;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;

import java.util.HashMap;
import java.util.Map;

public class ShopCollectionFragment extends MvpFragment<ShopProductCollectionPresenter> implements ShopCollectionContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * 0 unless the arguments carried shop_id; read in initView.
     */
    private int mShopId;
    /**
     * Shared by all requests and created only in requestData, which must run before any listener
     * fires.
     */
    private Map<String, Object> mMap;
    private int mPage;
    private CollectionAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    /**
     * Builds this fragment with its shop id; a plain constructor leaves mShopId at 0.
     */
    public static Fragment newInstance(int shopId) {
        ShopCollectionFragment fragment = new ShopCollectionFragment();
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
        mAdapter = new CollectionAdapter(R.layout.adapter_author_collection, null);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        //刷新
        mRefreshLayout.setOnRefreshListener(() -> {
            // Resets mPage and the map's page together, so a refresh restarts at page 1.
            mMap.put("page", mPage = 1);
            mPresenter.refreshCollection(mShopId, mMap);
        });
        //详情
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductCollection.DataBean.CollectionsBean bean = mAdapter.getData().get(position);
            // Opens the tapped collection by its name and id, passing false as the last argument.
            CollectionViewActivity.toActivity(mContext, bean.getCollection_name(), bean.getId(),false);
        });
        //更多
        mAdapter.setOnLoadMoreListener(() -> {
            // Incremented before the request. A failure rolls mPage back, so retry requests the
            // same page again.
            mMap.put("page", ++mPage);
            mPresenter.getMoreCollection(mShopId, mMap);
        }, mRecyclerview);
        //重连
        mStatusView.setOnRetryClickListener(v -> mPresenter.getCollection(mShopId, mMap));
    }

    @Override
    protected ShopProductCollectionPresenter createPresenter() {
        return new ShopProductCollectionPresenter();
    }

    @Override
    protected void requestData() {
        mMultipleStatusView = mStatusView;
        mMap = new HashMap<>();
        mMap.put("page", mPage = 1);
        mMap.put("size", 15);
        mPresenter.attachView(this);
        mPresenter.getCollection(mShopId, mMap);
    }

    @Override
    public void collection(ProductCollection collection) {
        ProductCollection.DataBean data = collection.getData();
        // A reply without data changes neither the list nor the footer.
        if (data != null) {
            // Paging stops when the reply's page is lower than the one requested, for example
            // asking for page 4 and receiving 3; an equal or higher page has its collections
            // appended.
            if (data.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(data.getCollections());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void collectionRefresh(ProductCollection collection) {
        ProductCollection.DataBean data = collection.getData();
        if (data != null) {
            // Replaces the list, and switches the status view to content unless it already shows
            // it.
            mAdapter.setNewData(data.getCollections());
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void loadMoreFail() {
        // Only the field steps back; the map keeps the raised value, and the next load-more writes
        // the same number into it again.
        mPage--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {
        // Hides the pull-to-refresh spinner.
        mRefreshLayout.setRefreshing(false);
    }
}
