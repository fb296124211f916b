package com.yc.apebusiness.ui.hierarchy.copy_right.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.event.CopyRightMineRefreshEvent;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.NoAnimatorRecyclerView;
import com.yc.apebusiness.ui.customview.RefreshLayout;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.ui.hierarchy.copy_right.activity.CopyRightAuthListActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.activity.CopyRightDetailActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.activity.CopyRightPublishActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.adapter.CopyRightMineAdapter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightMine;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightMineContract;
import com.yc.apebusiness.ui.hierarchy.copy_right.presenter.CopyRightMinePresenter;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 版权管理 版权
 */
public class CopyRightMineFragment extends MvpFragment<CopyRightMinePresenter> implements CopyRightMineContract.View {


    @BindView(R.id.recyclerview)
    NoAnimatorRecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    private CopyRightMineAdapter mAdapter;
    /**
     * Query parameters shared by every request. It is null until requestData creates it, and the
     * refresh, load-more, retry and event handlers all write the page key into it.
     */
    private Map<String, Object> mMap;
    /**
     * Current page, starting at 1. The load-more listener raises it before sending, and
     * loadMoreFail lowers it again so a retry asks for the same page.
     */
    private int mPage;
    /**
     * Audit-state filter sent as audit_state_code; -1 means no filter, and the key is then left
     * out of mMap.
     */
    private int mStateCode =-1;
    private String mKeyword;
    /**
     * Id of the entry confirmed for deletion, kept so deleteResult can find its row when the
     * presenter answers.
     */
    private int mDeleteId;

    /**
     * flag picks the audit-state filter and keyword, when non-empty, filters by product_name; both
     * are read back in initView.
     */
    public static Fragment newInstance(int flag, String keyword) {
        CopyRightMineFragment fragment = new CopyRightMineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            int flag = getArguments().getInt("flag");
            mKeyword = getArguments().getString("keyword");
            // flag 0 maps to -1 (no filter), and 1, 2 and 3 map to the same code. Any other value
            // leaves the initial -1.
            switch (flag) {
                case 0:
                    mStateCode = -1;
                    break;
                case 1:
                    mStateCode = 1;
                    break;
                case 2:
                    mStateCode = 2;
                    break;
                case 3:
                    mStateCode = 3;
                    break;
                default:
                    break;
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new TopItemDecoration(mContext, 10));
        // Starts with no rows; data arrives later through addData or setNewData.
        mAdapter = new CopyRightMineAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        // Unregistered in onDestroyView, so refresh events are handled only while the view exists.
        EventBus.getDefault().register(this);

        mRefreshLayout.setOnRefreshListener(() -> {
            // The assignment inside put resets mPage to 1 and stores 1 under page in one step.
            mMap.put("page", mPage = 1);
            mPresenter.refreshCopyRightMine(mMap);
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // Pre-increment, so after the first load the request carries page 2, then 3, and so
            // on.
            mMap.put("page", ++mPage);
            mPresenter.getMoreCopyRightMine(mMap);
        }, mRecyclerView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CopyRightMine.DataBean.CopyrightsBean bean = mAdapter.getData().get(position);
            // Only entries with audit state 2 open the detail screen; taps on any other entry do
            // nothing.
            if (bean.getAudit_state_code() == 2) {
                CopyRightDetailActivity.toActivity(mContext, bean.getCopyright_id());
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CopyRightMine.DataBean.CopyrightsBean bean = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.edit_tv:
                    CopyRightPublishActivity.toActivity(mContext, bean.getCopyright_id());
                    break;
                case R.id.auth_tv:
                    CopyRightAuthListActivity.toActivity(mContext, bean.getCopyright_id());
                    break;
                case R.id.delete_tv:
                    new TipDialog(mContext)
                            .setMsg("确定要删除吗？")
                            .setDialogListener(new TipDialog.DialogListener() {
                                @Override
                                public void onSure() {
                                    // Saved before the request so deleteResult knows which row to
                                    // drop.
                                    mDeleteId = bean.getCopyright_id();
                                    mPresenter.deleteCopyRight(bean.getCopyright_id());
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                    break;
                case R.id.publish_fail_iv:
                    // Uses a fixed message when the entry has no reason (null or empty).
                    String reason = TextUtils.isEmpty(bean.getReason()) ? "不符合平台发布要求" : bean.getReason();
                    new TipDialog(mContext)
                            .setTitle("发布失败")
                            .setMsg(reason)
                            .setCancelButtonVisible(false)
                            .show();
                    break;
                default:
                    break;
            }
        });

        // Retry sends mMap as it stands, with whatever page value it currently holds.
        mStatusView.setOnRetryClickListener(view -> mPresenter.getCopyRightMine(mMap));
    }

    @Override
    protected CopyRightMinePresenter createPresenter() {
        return new CopyRightMinePresenter();
    }

    @Override
    protected void requestData() {
        // Sets the inherited status-view field to this layout's view before the first request.
        mMultipleStatusView = mStatusView;
        mMap = new HashMap<>();
        mMap.put("page", mPage = 1);
        // With flag 2, for example, mMap becomes {page=1, audit_state_code=2}; with flag 0 only
        // page is sent.
        if (mStateCode != -1) {
            mMap.put("audit_state_code", mStateCode);
        }
        if (!TextUtils.isEmpty(mKeyword)) {
            Log.e("tag", mKeyword);
            mMap.put("product_name",mKeyword);
        }
        // The view is attached before the first request, so the presenter's callbacks have a
        // target.
        mPresenter.attachView(this);
        mPresenter.getCopyRightMine(mMap);
    }

    @Subscribe
    public void refresh(CopyRightMineRefreshEvent event) {
        // Same path as pull-to-refresh: back to page 1, and the result replaces the whole list.
        mMap.put("page", mPage = 1);
        mPresenter.refreshCopyRightMine(mMap);
    }

    @Override
    public void copyRightMine(CopyRightMine mine) {
        CopyRightMine.DataBean body = mine.getData();
        if (body != null) {
            // If the page in the response is below mPage, load-more is ended with no rows added.
            // For example, mPage 3 against a response page of 2 ends paging. A null data body
            // leaves the load-more state untouched.
            if (body.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(body.getCopyrights());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void copyRightMineRefresh(CopyRightMine mine) {
        CopyRightMine.DataBean body = mine.getData();
        if (body != null) {
            // Replaces all rows and scrolls to the top, then switches any empty or error state
            // back to content.
            mAdapter.setNewData(body.getCopyrights());
            mRecyclerView.scrollToPosition(0);
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void loadMoreFail() {
        // Undoes the increment made in the load-more listener, so the next attempt requests the
        // same page again.
        mPage--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void deleteResult(Response response) {
        // Code 203 counts as success. With any other code the list stays as it is and a failure
        // toast is shown.
        if (response.getCode() == 203) {
            ToastUtil.showToast(mContext, "删除成功");
            // Linear search for the saved id; only the first matching row is removed.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).getCopyright_id() == mDeleteId) {
                    mAdapter.remove(i);
                    break;
                }
            }
            // Deleting the last remaining row switches the status view to its empty state.
            if (mAdapter.getData().isEmpty()) {
                mStatusView.showEmpty();
            }
        } else {
            ToastUtil.showToast(mContext, "删除失败");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
