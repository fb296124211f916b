package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.adapter.CopyRightAuthorizeAdapter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrant;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightAuthorizeAllContract;
import com.yc.apebusiness.ui.hierarchy.copy_right.presenter.CopyRightAuthorizeAllPresenter;

import java.util.HashMap;
import java.util.Map;

public class CopyRightAuthorizeAllActivity extends MvpActivity<CopyRightAuthorizeAllPresenter> implements CopyRightAuthorizeAllContract.View {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    private CopyRightAuthorizeAdapter mAdapter;
    private int mCopyRightId;
    /**
     * Query map sent with every request. The only key set here is "page", which is kept equal to
     * mPage.
     */
    private Map<String, Object> mMap;
    /**
     * Page most recently requested, starting at 1.
     */
    private int mPage;

    /**
     * Uses plain startActivity, so nothing is returned to the caller.
     */
    public static void toActivity(Context context, int id) {
        Intent intent = new Intent(context, CopyRightAuthorizeAllActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCopyRightId = getIntent().getIntExtra("id", 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CopyRightAuthorizeAdapter(R.layout.adapter_copy_right_authorize);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is incremented before the request, so while it is pending mPage is the page
            // asked for, not the last page received; a failed request steps it back.
            mMap.put("page", ++mPage);
            mPresenter.getMoreCopyRightGrant(mCopyRightId, mMap);
        }, mRecyclerView);
        // Retry reuses mMap, so it asks again for whatever page the map holds.
        mStatusView.setOnRetryClickListener(v -> mPresenter.getCopyRightGrant(mCopyRightId, mMap));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right_authorize_all;
    }

    @Override
    protected void requestData() {
        mMultipleStatusView = mStatusView;
        mMap = new HashMap<>();
        // Resets mPage and the map entry to 1 together so the two start in step.
        mMap.put("page", mPage = 1);
        mPresenter.attachView(this);
        mPresenter.getCopyRightGrant(mCopyRightId, mMap);
    }

    @Override
    protected CopyRightAuthorizeAllPresenter createPresenter() {
        return new CopyRightAuthorizeAllPresenter();
    }

    /**
     * Handles load-more replies. If the reply's page is below mPage (for example, page 3 was asked
     * and page 2 came back), paging ends. Otherwise the grants are appended and the adapter may
     * ask for the next page.
     */
    @Override
    public void copyRightGrant(CopyRightGrant grant) {
        CopyRightGrant.DataBean data = grant.getData();
        if (data != null) {
            if (data.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(data.getAccredits());
                mAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Replaces the whole list, scrolls to the top, and switches the status view to content unless
     * it already shows content.
     */
    @Override
    public void copyRightGrantRefresh(CopyRightGrant grant) {
        CopyRightGrant.DataBean data = grant.getData();
        if (data != null) {
            mAdapter.setNewData(data.getAccredits());
            mRecyclerView.scrollToPosition(0);
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                mStatusView.showContent();
            }
        }
    }

    /**
     * Undoes the increment so the next load-more asks for the same page again. For example, a
     * failed page 4 leaves mPage at 3, and the next attempt raises it back to 4.
     */
    @Override
    public void loadMoreFail() {
        mMap.put("page", --mPage);
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {

    }
}
