package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.RefreshLayout;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.adapter.CopyRightGrantedAdapter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrant;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrantDeleteBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightAuthListContract;
import com.yc.apebusiness.ui.hierarchy.copy_right.presenter.CopyRightAuthListPresenter;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 版权授权管理: the grants of one copyright. Add and open a grant go to their own screens, which
 * answer RESULT_OK when something changed, and the list is then refreshed. 管理 switches to delete
 * mode, where taps check rows and 删除 deletes the checked ones in one request.
 */
public class CopyRightAuthListActivity extends MvpActivity<CopyRightAuthListPresenter> implements CopyRightAuthListContract.View {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.manager_tv)
    TextView mManagerTv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.add_tv)
    TextView mAddTv;
    @BindView(R.id.delete_btn)
    Button mDeleteBtn;

    private CopyRightGrantedAdapter mAdapter;
    /**
     * Read from the "id" extra in initView; 0 when the screen is opened without it.
     */
    private int mCopyRightId;
    /**
     * Created in requestData, so the load-more and retry listeners depend on requestData having
     * run before they fire.
     */
    private Map<String, Object> mMap;
    /**
     * The page last asked for; it always matches the "page" entry of mMap.
     */
    private int mPage;
    private boolean mDeleteMode;

    /**
     * Puts the id under the "id" key that initView reads back.
     */
    public static void toActivity(Context context, int copyrightId) {
        Intent intent = new Intent(context, CopyRightAuthListActivity.class);
        intent.putExtra("id", copyrightId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate creates the presenter first, before the screen setup that follows.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right_auth_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCopyRightId = getIntent().getIntExtra("id", 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CopyRightGrantedAdapter(R.layout.adapter_copy_right_granted);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        // The same button enters and leaves delete mode; setDeleteMode swaps its label and the
        // visible buttons.
        mManagerTv.setOnClickListener(v -> setDeleteMode(!mDeleteMode));
        // Request code 1 is the one the detail screen uses, so both results refresh the same way.
        mAddTv.setOnClickListener(v -> CopyRightAuthorizeAddActivity.toActivity(mActivity, mCopyRightId, 1));
        mDeleteBtn.setOnClickListener(v -> deleteChecked());
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is raised before the request, and loadMoreFail lowers it again. For
            // example, if page 2 fails, mPage drops back to 1 and the next load asks for 2 again.
            mMap.put("page", ++mPage);
            mPresenter.getMoreCopyRightGrant(mCopyRightId, mMap);
        }, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CopyRightGrant.DataBean.AccreditsBean bean = mAdapter.getData().get(position);
            // In delete mode a tap only toggles that row's check, and only that row is redrawn.
            if (mDeleteMode) {
                bean.setChecked(!bean.isChecked());
                mAdapter.notifyItemChanged(position);
            } else {
                CopyRightAuthorizeDetailActivity.toActivity(mActivity, bean.getAccredit_id());
            }
        });
        // Retry resends mMap as it stands, with whatever page it currently holds.
        mStatusView.setOnRetryClickListener(v -> mPresenter.getCopyRightGrant(mCopyRightId, mMap));
    }

    @Override
    protected void requestData() {
        // Assigned before the first request so the base show methods the presenter calls can
        // switch this status view.
        mMultipleStatusView = mStatusView;
        mMap = new HashMap<>();
        // Sets mPage and the map entry together so the two start equal.
        mMap.put("page", mPage = 1);
        // Attached before the first request, because the presenter reports back to this view.
        mPresenter.attachView(this);
        mPresenter.getCopyRightGrant(mCopyRightId, mMap);
    }

    @Override
    protected CopyRightAuthListPresenter createPresenter() {
        return new CopyRightAuthListPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request 1 reloads the list; a cancelled add or detail screen
        // leaves it as is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            refresh();
        }
    }

    private void refresh() {
        // Back to page 1, so the next load more asks for page 2.
        mMap.put("page", mPage = 1);
        mPresenter.refreshCopyRightGrant(mCopyRightId, mMap);
    }

    /**
     * Leaving delete mode clears every check.
     */
    private void setDeleteMode(boolean deleteMode) {
        mDeleteMode = deleteMode;
        if (!deleteMode) {
            // Clearing the checks on leaving stops old selections from being deleted in a later
            // delete session.
            for (CopyRightGrant.DataBean.AccreditsBean bean : mAdapter.getData()) {
                bean.setChecked(false);
            }
        }
        mManagerTv.setText(deleteMode ? "完成" : "管理");
        mAddTv.setVisibility(deleteMode ? View.GONE : View.VISIBLE);
        mDeleteBtn.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        mAdapter.setDeleteMode(deleteMode);
    }

    private void deleteChecked() {
        // Builds the request from the rows checked at tap time; nothing is sent until the dialog
        // is confirmed.
        List<CopyRightGrantDeleteBody.AccreditBean> accredits = new ArrayList<>();
        for (CopyRightGrant.DataBean.AccreditsBean bean : mAdapter.getData()) {
            if (bean.isChecked()) {
                CopyRightGrantDeleteBody.AccreditBean accredit = new CopyRightGrantDeleteBody.AccreditBean();
                accredit.setAccredit_id(bean.getAccredit_id());
                accredits.add(accredit);
            }
        }
        // With no row checked only a toast is shown, and no dialog or request follows.
        if (accredits.isEmpty()) {
            ToastUtil.showToast(mActivity, "请选择要删除的授权");
            return;
        }
        new TipDialog(mActivity)
                .setMsg("确定要删除选中的授权吗？")
                .setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
                        CopyRightGrantDeleteBody body = new CopyRightGrantDeleteBody();
                        body.setAccredit(accredits);
                        // The outcome comes back through deleteResult.
                        mPresenter.deleteCopyRightGrant(body);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    @Override
    public void copyRightGrant(CopyRightGrant grant) {
        CopyRightGrant.DataBean data = grant.getData();
        if (data != null) {
            // A page below the one asked for means there is no more.
            if (data.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(data.getAccredits());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void copyRightGrantRefresh(CopyRightGrant grant) {
        CopyRightGrant.DataBean data = grant.getData();
        if (data != null) {
            // Replaces the whole list and scrolls to the top. The status view is switched to
            // content only when it is not already there, such as after refreshing from the empty
            // or error state.
            mAdapter.setNewData(data.getAccredits());
            mRecyclerView.scrollToPosition(0);
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                mStatusView.showContent();
            }
        }
    }

    /**
     * Only code 203 counts as deleted; the checked rows are then removed and delete mode ends.
     */
    @Override
    public void deleteResult(Response response) {
        if (response.getCode() == 203) {
            ToastUtil.showToast(mActivity, "删除成功");
            // Rows are removed from the end backwards, so each removal leaves the indexes still to
            // be visited unchanged. With rows 1 and 3 checked, row 3 goes first and row 1 keeps
            // its index.
            for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
                if (mAdapter.getData().get(i).isChecked()) {
                    mAdapter.remove(i);
                }
            }
            // Runs after the removals, so the remaining rows are unchecked and redrawn out of
            // delete mode; an emptied list then shows the empty state.
            setDeleteMode(false);
            if (mAdapter.getData().isEmpty()) {
                mStatusView.showEmpty();
            }
        } else {
            ToastUtil.showToast(mActivity, response.getMessage());
        }
    }

    @Override
    public void refreshComplete() {
        // Stops the pull-to-refresh spinner once the presenter reports the refresh finished.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreFail() {
        // Undoes the increment made when the load started, keeping mPage and the failed page in
        // step for the next try.
        mPage--;
        mAdapter.loadMoreFail();
    }
}
