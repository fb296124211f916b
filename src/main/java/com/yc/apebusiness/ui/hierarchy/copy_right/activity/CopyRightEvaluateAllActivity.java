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
import com.yc.apebusiness.ui.hierarchy.copy_right.adapter.CopyRightEvaluationAdapter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightEvaluation;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightEvaluateAllContract;
import com.yc.apebusiness.ui.hierarchy.copy_right.presenter.CopyRightEvaluateAllPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe:全部评论
 */
public class CopyRightEvaluateAllActivity extends MvpActivity<CopyRightEvaluateAllPresenter> implements CopyRightEvaluateAllContract.View {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    private CopyRightEvaluationAdapter mAdapter;
    /**
     * Number of the page last requested; mirrors the "page" value in mMap.
     */
    private int mPage;
    /**
     * Query parameters handed to the presenter on every request. The map is created in
     * requestData, so the load-more and retry listeners rely on that having run before they fire.
     */
    private Map<String, Object> mMap;
    private int mCopyRightId;

    public static void toActivity(Context context, int id) {
        Intent intent = new Intent(context, CopyRightEvaluateAllActivity.class);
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
        mAdapter = new CopyRightEvaluationAdapter(R.layout.adapter_copy_right_evaluation);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());

        // Pre-increments so the map carries the next page: after page 1 has loaded, the trigger
        // sets mPage and "page" to 2 before the request goes out.
        mAdapter.setOnLoadMoreListener(() -> {
            mMap.put("page", ++mPage);
            mPresenter.getMoreCopyRightEvaluation(mCopyRightId, mMap);
        }, mRecyclerView);

        // Retry reuses the map as it is, so it requests whatever page is currently stored, not
        // necessarily page 1.
        mStatusView.setOnRetryClickListener(v -> mPresenter.getCopyRightEvaluation(mCopyRightId, mMap));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right_evaluate_all;
    }

    @Override
    protected CopyRightEvaluateAllPresenter createPresenter() {
        return new CopyRightEvaluateAllPresenter();
    }

    @Override
    protected void requestData() {
        // Hands this screen's status view to the base activity's mMultipleStatusView field.
        mMultipleStatusView=mStatusView;
        mMap = new HashMap<>();
        mMap.put("page", mPage = 1);
        mPresenter.attachView(this);
        mPresenter.getCopyRightEvaluation(mCopyRightId, mMap);
    }

    @Override
    public void copyRightEvaluation(CopyRightEvaluation bean) {
        CopyRightEvaluation.DataBean data = bean.getData();
        if (data != null) {
            // A response page lower than the one requested is taken as running past the end. With
            // mPage 3 and a reply for page 2, nothing is added and load-more is switched off. Null
            // data leaves the load-more state untouched.
            if (data.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(data.getCopyright_reviews());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void copyRightEvaluationRefresh(CopyRightEvaluation bean) {
        CopyRightEvaluation.DataBean data = bean.getData();
        if (data != null) {
            // Replaces all items and scrolls back to the top before the status view check below.
            mAdapter.setNewData(data.getCopyright_reviews());
            mRecyclerView.scrollToPosition(0);
            // 0: content is currently shown
            if (mStatusView.getViewStatus()!=MultipleStatusView.STATUS_CONTENT){
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void loadMoreFail() {
        // Undoes the increment from the load-more listener: a failed page 3 puts both values back
        // to 2, so the next trigger asks for page 3 again.
        mMap.put("page", --mPage);
        mAdapter.loadMoreFail();
    }
}
