/*
 * Lists an author's wallet transactions in a RecyclerView, fetched one page at a time through
 * AuthorWalletDetailPresenter with a shared map holding size and page. doBusiness sends the map
 * for the first load and on retry. The adapter's load-more callback bumps mPage and asks for the
 * next page. walletDetailData appends rows or ends loading and picks the status view state, and
 * loadMoreFail rolls the page back.
 */
package com.yc.apebusiness.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseMvpActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.WalletDetail;
import com.yc.apebusiness.mvp.contract.AuthorWalletDetailContract;
import com.yc.apebusiness.mvp.presenter.AuthorWalletDetailPresenter;
import com.yc.apebusiness.ui.adapter.WalletDetailAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class AuthorWalletDetailActivity extends BaseMvpActivity implements AuthorWalletDetailContract.View {


    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    private WalletDetailAdapter mAdapter;
    private AuthorWalletDetailPresenter mWalletDetailPresenter;
    /**
     * One-based number of the last page requested, mirrored into mParamsMap under "page".
     */
    private int mPage;
    /**
     * Reused for every request, so its page entry is whatever was last put there.
     */
    private Map<String, Object> mParamsMap;

    @Override
    protected int layoutId() {
        return R.layout.activity_author_wallet_detail;
    }

    @Override
    protected void initPresenter() {
        mPage = 1;
        mParamsMap = new HashMap<>();
        mParamsMap.put("size", 15);
        mParamsMap.put("page", mPage);
        mWalletDetailPresenter = new AuthorWalletDetailPresenter();
        mWalletDetailPresenter.attachView(this);
    }

    @Override
    protected void initView(Bundle bundle) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext, 10));
        mAdapter = new WalletDetailAdapter(R.layout.layout_adapter_wallet_detail);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        mAdapter.setOnLoadMoreListener(() -> {
            // The pre-increment writes the new number into the map before the call, for example
            // moving from 1 to 2.
            mParamsMap.put("page", ++mPage);
            mWalletDetailPresenter.getWalletDetail(Constants.AUTHOR_ID, mParamsMap, false, true);
        }, mRecyclerview);

        // Retry reruns the first-load request with the current map.
        mStatusView.setOnRetryClickListener(view -> doBusiness());

    }

    @Override
    protected void doBusiness() {
        mWalletDetailPresenter.getWalletDetail(Constants.AUTHOR_ID, mParamsMap, true);
    }

    @Override
    protected void detachPresenter() {
        mWalletDetailPresenter.detachView();
    }

    @Override
    public void walletDetailData(WalletDetail walletDetail) {
        switch (walletDetail.getCode()) {
            case 0:
                WalletDetail.DataBean data = walletDetail.getData();
                if (data != null) {
                    // A reply whose page is below the requested one means the end was passed:
                    // asking for page 3 and getting page 2 ends loading instead of adding rows.
                    if (data.getPage() < mPage) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(data.getTransactions());
                        mAdapter.loadMoreComplete();
                    }
                }
                // Skips showContent when the status view already reports STATUS_CONTENT.
                if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                    mStatusView.showContent();
                }
                break;
            // Code 1006 shows the empty state; any code other than 0 and 1006 shows the error
            // state.
            case 1006:
                mStatusView.showEmpty();
                break;
            default:
                mStatusView.showError();
                break;
        }
    }

    @Override
    public void loadMoreFail() {
        // For example, if page 2 fails, mPage drops to 1, and the next load-more writes 2 into the
        // map again.
        mPage--;
        mAdapter.loadMoreFail();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }
}
