/*
 * Shows the user's starred customization requests in a paged list, with
 * UserCustomizedStarPresenter answering through the View callbacks here. requestData builds the
 * shared request map and starts the first load, and customizedRefresh fills the list. Scrolling to
 * the end asks for the next page, customized appends it, and loadMoreFail rolls the page counter
 * back. Unstarring goes through a confirmation dialog and records the tapped row in
 * unStarPosition, and unStarResult removes that row once the server replies.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.event.RequestUserInfoEvent;
import com.yc.apebusiness.ui.activity.CustomizedDetailsActivity;
import com.yc.apebusiness.ui.adapter.CustomizedStarAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.user.contract.UserCustomizedStarContract;
import com.yc.apebusiness.ui.hierarchy.user.presenter.UserCustomizedStarPresenter;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserCustomizedStarActivity extends MvpActivity<UserCustomizedStarPresenter> implements UserCustomizedStarContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    private CustomizedStarAdapter mAdapter;
    /**
     * Page last requested; it starts at 1 in requestData and is raised before each load-more
     * request.
     */
    private int mPage;
    /**
     * Request parameters shared by the first load, retry and load-more; it is null until
     * requestData runs, and all three read it.
     */
    private Map<String, Object> mMap;
    private int unStarPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_customized_star;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mActivity, 10));
        mAdapter = new CustomizedStarAdapter(R.layout.adapter_customized_star);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        mAdapter.setOnLoadMoreListener(() -> {
            // Pre-increment puts the next page into the map before the request, e.g. 1 becomes 2,
            // and loadMoreFail lowers the counter again if that request fails.
            mMap.put("page", ++mPage);
            mPresenter.getMoreCustomized(mMap);
        }, mRecyclerview);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Customized.DataBean.CustomizationsBean customizationsBean = mAdapter.getData().get(position);
            //跳转到定制需求
            CustomizedDetailsActivity.toActivity(mActivity, customizationsBean.getCustomization_id());
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row whose unstar was confirmed is remembered. unStarResult removes the position
            // stored then when the reply arrives.
            Customized.DataBean.CustomizationsBean customizationsBean = mAdapter.getData().get(position);
            new TipDialog(mActivity).setMsg("确认要取消该需求的收藏吗？").setDialogListener(new TipDialog.DialogListener() {
                @Override
                public void onSure() {
                    unStarPosition = position;
                    mPresenter.unStar(customizationsBean.getCustomization_id());
                }

                @Override
                public void onCancel() {

                }
            }).show();
        });
        // Retry resends the current request map through the full-load path rather than the
        // load-more path.
        mStatusView.setOnRetryClickListener(view -> mPresenter.getCustomized(mMap));
    }

    @Override
    protected UserCustomizedStarPresenter createPresenter() {
        return new UserCustomizedStarPresenter();
    }

    @Override
    protected void requestData() {
        // Hands the bound status view to the inherited mMultipleStatusView field.
        mMultipleStatusView = mStatusView;
        mMap = new HashMap<>();
        mPage = 1;
        mMap.put("page", mPage);
        mMap.put("size", 15);
        // The view is attached before the first request so the presenter has a view to deliver the
        // reply to.
        mPresenter.attachView(this);
        mPresenter.getCustomized(mMap);
    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void customized(Customized customized) {
        Customized.DataBean data = customized.getData();
        if (data != null) {
            // A reply whose page is below the one requested means there is nothing further, e.g.
            // asking for page 3 and getting page 2 back ends loading; otherwise the rows are
            // appended and the footer is reset.
            if (data.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(data.getCustomizations());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void customizedRefresh(Customized customized) {
        Customized.DataBean data = customized.getData();
        if (data != null) {
            mAdapter.setNewData(data.getCustomizations());
            // Switches to content only when another state, such as loading or error, is showing.
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void loadMoreFail() {
        // Rolls the counter back so the next scroll asks for the same page again, e.g. a failed
        // page 2 leaves mPage at 1 and the next load-more requests 2.
        mPage--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void unStarResult(Response response) {
        // Code 203 counts as a successful unstar; any other code shows the server's message and
        // keeps the row.
        if (response.getCode() == 203) {
            mAdapter.remove(unStarPosition);
            // Removing the last row leaves the list empty, so the empty state replaces it.
            if (mAdapter.getData().isEmpty()) {
                mStatusView.showEmpty();
            }
            // Subscribers to RequestUserInfoEvent are told to reload user info after a successful
            // unstar.
            EventBus.getDefault().post(new RequestUserInfoEvent());
        } else {
            ToastUtil.showToast(mActivity, response.getMessage());
        }
    }
}
