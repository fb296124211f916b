/*
 * Lists the author's wallet transactions page by page, 15 to a page. requestData builds the shared
 * query map, attaches the presenter and requests page 1, and walletDetailRefresh fills the list
 * with that result. Scrolling to the end bumps mPage and asks for the next page. That page comes
 * back through walletDetail, or a failure comes through loadMoreFail, which rolls mPage back.
 * mPage and the "page" entry of mMap are always changed together, so they match.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.WalletDetail;
import com.yc.apebusiness.ui.adapter.WalletDetailAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.ui.hierarchy.author.contract.WalletDetailContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.WalletDetailPresenter;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;

import java.util.HashMap;
import java.util.Map;

public class AuthorWalletDetailActivity extends MvpActivity<WalletDetailPresenter> implements WalletDetailContract.View {


    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    private WalletDetailAdapter mAdapter;
    /**
     * Page last requested; requestData starts it at 1.
     */
    private int mPage;
    private Map<String, Object> mMap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_author_wallet_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);//状态栏字体为黑色
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mActivity, 10f));
        // The list starts with no items; the first page arrives through walletDetailRefresh.
        mAdapter = new WalletDetailAdapter(null);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is incremented before the request is sent, so a failed request must undo it
            // in loadMoreFail.
            mMap.put("page", ++mPage);
            mPresenter.getMoreWalletDetail(Constants.AUTHOR_ID, mMap);
        }, mRecyclerview);
        mStatusView.setOnRetryClickListener(v -> mPresenter.getWalletDetail(Constants.AUTHOR_ID, mMap));
        mStatusView.setOnRetryClickListener(v -> mPresenter.getWalletDetail(Constants.AUTHOR_ID, mMap));
    }

    @Override
    protected WalletDetailPresenter createPresenter() {
        return new WalletDetailPresenter();
    }

    @Override
    protected void requestData() {
        mMap = new HashMap<>();
        mMap.put("size", 15);
        mMap.put("page", mPage = 1);
        // Hands the status view to the base class field mMultipleStatusView.
        mMultipleStatusView = mStatusView;
        mPresenter.attachView(this);
        mPresenter.getWalletDetail(Constants.AUTHOR_ID, mMap);
    }

    @Override
    public void walletDetail(WalletDetail walletDetail) {
        WalletDetail.DataBean data = walletDetail.getData();
        if (data != null) {
            // A response whose page number is below the requested one ends paging. With mPage 3
            // and a returned page of 2, no items are added and load-more stops.
            if (data.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(data.getTransactions());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void walletDetailRefresh(WalletDetail walletDetail) {
        WalletDetail.DataBean data = walletDetail.getData();
        if (data != null) {
            mAdapter.setNewData(data.getTransactions());
            // Switches from the loading or error state to the content view, but only if content is
            // not already showing.
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void loadMoreFail() {
        // Restores the previous page number so the next load-more asks for the same page again.
        // For example, page 3 fails, mPage goes back to 2, and the next scroll requests 3.
        mMap.put("page", --mPage);
        mAdapter.loadMoreFail();
    }
}
