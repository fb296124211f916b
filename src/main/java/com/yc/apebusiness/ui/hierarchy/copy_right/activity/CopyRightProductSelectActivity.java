/*
 * Lets the user pick one knowledge product from a paged list and returns it to the caller as the
 * activity result. requestData builds the shared parameter map and asks the presenter for page 1.
 * Results come back through productRefresh, which replaces the list, and through product, which
 * appends a page; loadMoreFail undoes a failed page step. The item listener tracks a single
 * checked row, and the OK button packs that row into the result intent, which callers read back
 * with getData.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.adapter.CopyRightProductSelectAdapter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.ProductNoAssociated;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightProductSelectContract;
import com.yc.apebusiness.ui.hierarchy.copy_right.presenter.CopyRightProductSelectPresenter;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class CopyRightProductSelectActivity extends MvpActivity<CopyRightProductSelectPresenter> implements CopyRightProductSelectContract.View {
    private static final String EXTRA_DATA = "data";
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.ok_btn)
    Button mOkBtn;
    private CopyRightProductSelectAdapter mAdapter;
    /**
     * Current page number; it is raised before each load-more request and lowered again by
     * loadMoreFail.
     */
    private int mPage;
    /**
     * Request parameters shared by the first load, the retry and load-more. They are only created
     * in requestData, so the listeners that read them expect that method to have run.
     */
    private Map<String, Object> mMap;
    private int mLastSelectPosition = -1; //上一个被选项的位置
    private int mCurrentSelectPosition = -1; //当前选择的条目位置

    public static void toActivity(Activity activity, int reqCode) {
        Intent intent = new Intent(activity, CopyRightProductSelectActivity.class);
        activity.startActivityForResult(intent, reqCode);
    }

    public static void toActivity(Fragment fragment, int reqCode) {
        Intent intent = new Intent(fragment.getContext(), CopyRightProductSelectActivity.class);
        fragment.startActivityForResult(intent, reqCode);
    }

    /**
     * Returns null when the result intent is null, for example when the screen was closed with the
     * back icon and no result was set.
     */
    public static ProductNoAssociated.DataBean.CopyrightsBean getData(Intent data) {
        return data != null ? data.getParcelableExtra(EXTRA_DATA) : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new CopyRightProductSelectAdapter(R.layout.adapter_product_select);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mStatusView.setOnRetryClickListener(v -> mPresenter.getProduct(mMap));
        mAdapter.setOnLoadMoreListener(() -> {
            // Pre-increments, so starting from page 1 the first scroll to the end requests page 2.
            mMap.put("page", ++mPage);
            mPresenter.getMoreProduct(mMap);
        }, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCurrentSelectPosition = position;
            // For example, a first tap on row 2 checks it and sets the last position to 2. A tap
            // on row 5 then checks 5, unchecks 2 and sets the last position to 5. Tapping 5 again
            // changes nothing, so a row cannot be unchecked.
            if (mLastSelectPosition != mCurrentSelectPosition) {
                mAdapter.getData().get(position).setChecked(true);
                mAdapter.notifyItemChanged(position);
                if (mLastSelectPosition != -1) {
                    mAdapter.getData().get(mLastSelectPosition).setChecked(false);
                    mAdapter.notifyItemChanged(mLastSelectPosition);
                }
                mLastSelectPosition = position;
            }
        });
        mOkBtn.setOnClickListener(v -> {
            // A value of -1 means no row has been tapped yet, so the user gets a toast instead of
            // a result.
            if (mCurrentSelectPosition != -1) {
                ProductNoAssociated.DataBean.CopyrightsBean data = mAdapter.getData().get(mCurrentSelectPosition);
                Intent intent = new Intent();
                intent.putExtra(EXTRA_DATA, data);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.showToast(mActivity, "请选择知识产品");
            }
        });
    }

    @Override
    protected CopyRightProductSelectPresenter createPresenter() {
        return new CopyRightProductSelectPresenter();
    }

    @Override
    protected void requestData() {
        mMultipleStatusView = mStatusView;
        mMap = new HashMap<>();
        mPage = 1;
        mMap.put("page", 1);
        mPresenter.attachView(this);
        mPresenter.getProduct(mMap);
    }

    @Override
    public void product(ProductNoAssociated data) {
        ProductNoAssociated.DataBean dataBean = data.getData();
        if (dataBean != null) {
            // If the server's page number is below the requested one, for example 2 returned for a
            // request of 3, the list is treated as exhausted and nothing is appended.
            if (dataBean.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(dataBean.getCopyrights());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void productRefresh(ProductNoAssociated data) {
        ProductNoAssociated.DataBean dataBean = data.getData();
        if (dataBean != null) {
            mAdapter.setNewData(dataBean.getCopyrights());
            // Calls showContent only when some other status is on screen.
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void loadMoreFail() {
        // Steps the page back so the next load-more asks for the same page again: a failed request
        // for page 3 sets mPage to 2, and the next increment yields 3.
        mPage--;
        mMap.put("page", mPage);
        mAdapter.loadMoreFail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right_product_select;
    }

    @Override
    public void refreshComplete() {

    }
}
