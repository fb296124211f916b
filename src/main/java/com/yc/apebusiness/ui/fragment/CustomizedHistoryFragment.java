/*
 * Shows rows of customizations fetched for Constants.UID as a paged list; tapping a row opens its
 * details, and each row can be deleted after a confirmation. initPresenter builds the query map
 * with 15 rows per page, doBusiness loads page 1, and load-more raises the page and reuses the
 * same map; answers arrive in displayData. Deletes go through one presenter, either for a single
 * row or, through the public deleteAllHistory, for all rows. mDeleteAll tells deleteResult which
 * case it is handling, and every successful delete posts a RequestUserInfoEvent.
 */
package com.yc.apebusiness.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseMvpFragment;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.CustomizedHistory;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.RbrIdsBody;
import com.yc.apebusiness.event.RequestUserInfoEvent;
import com.yc.apebusiness.mvp.contract.CustomizedHistoryContract;
import com.yc.apebusiness.mvp.contract.CustomizedHistoryDeleteContract;
import com.yc.apebusiness.mvp.presenter.CustomizedHistoryDeletePresenter;
import com.yc.apebusiness.mvp.presenter.CustomizedHistoryPresenter;
import com.yc.apebusiness.ui.activity.CustomizedDetailsActivity;
import com.yc.apebusiness.ui.adapter.CustomizedHistoryAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CustomizedHistoryFragment extends BaseMvpFragment implements CustomizedHistoryContract.View, CustomizedHistoryDeleteContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    CustomizedHistoryAdapter mCustomizedHistoryAdapter;
    CustomizedHistoryDeletePresenter mDeletePresenter;
    private CustomizedHistoryPresenter mHistoryPresenter;
    /**
     * Built in initPresenter; "page" is rewritten before each request.
     */
    private Map<String, Object> mParamsMap;
    private int mPage;
    /**
     * mPosition and mDeleteAll are set just before each delete request, and deleteResult reads
     * them.
     */
    private int mPosition;
    boolean mDeleteAll;

    @Override
    public int layoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext, 10));
        mCustomizedHistoryAdapter = new CustomizedHistoryAdapter(R.layout.adapter_customized_history);
        mRecyclerview.setAdapter(mCustomizedHistoryAdapter);
    }

    @Override
    public void setListener() {
        mCustomizedHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // No separate list is kept, so rows are read from the adapter's own data.
            List data = mCustomizedHistoryAdapter.getData();
            CustomizedHistory.DataBean.CustomizationsBean bean = (CustomizedHistory.DataBean.CustomizationsBean) data.get(position);
            CustomizedDetailsActivity.toActivity(mContext, bean.getCustomization_id());
        });
        mCustomizedHistoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.delete_btn:
                    new TipDialog(mContext).setMsg("确定要删除该足迹吗？删除后不可撤销").setDialogListener(new TipDialog.DialogListener() {
                        @Override
                        public void onSure() {
                            mDeleteAll = false;
                            mPosition = position;
                            // The request body carries the clicked row's rbr_id as a string.
                            mDeletePresenter.deleteCustomizedHistory(Constants.UID, new RbrIdsBody(String.valueOf(mCustomizedHistoryAdapter.getData().get(position).getRbr_id())));
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).show();
                    break;
            }
        });
        mCustomizedHistoryAdapter.setOnLoadMoreListener(() -> {
            // Raised before it is written, so after page 1 the next request asks for page 2.
            mParamsMap.put("page", ++mPage);
            mHistoryPresenter.getCustomizedHistory(Constants.UID, mParamsMap, false, true);
        }, mRecyclerview);

        mStatusView.setOnRetryClickListener(v -> doBusiness());
    }

    @Override
    public void initPresenter() {
        mParamsMap = new HashMap<>();
        mParamsMap.put("size", 15);

        mHistoryPresenter = new CustomizedHistoryPresenter();
        mHistoryPresenter.attachView(this);

        mDeletePresenter = new CustomizedHistoryDeletePresenter();
        mDeletePresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        mPage = 1;
        mParamsMap.put("page", mPage);
        // Rows are cleared and the adapter notified; the first-page response appends to the
        // emptied list.
        mCustomizedHistoryAdapter.getData().clear();
        mCustomizedHistoryAdapter.notifyDataSetChanged();
        mHistoryPresenter.getCustomizedHistory(Constants.UID, mParamsMap, true);
    }

    public void deleteAllHistory() {
        mDeleteAll = true;
        // The body has no id. It is paired with mDeleteAll set to true, so on success deleteResult
        // clears every row.
        mDeletePresenter.deleteCustomizedHistory(Constants.UID, new RbrIdsBody());
    }

    @Override
    public void detachPresenter() {
        mHistoryPresenter.detachView();
        mDeletePresenter.detachView();
    }

    @Override
    public void displayData(CustomizedHistory customizedHistory) {
        switch (customizedHistory.getCode()) {
            case 0:
                CustomizedHistory.DataBean data = customizedHistory.getData();
                if (data != null) {
                    // A returned page lower than the requested one ends paging. For example,
                    // asking for page 4 and receiving page 3 calls loadMoreEnd without appending.
                    if (data.getPage() < mPage) {
                        mCustomizedHistoryAdapter.loadMoreEnd();
                    } else {
                        mCustomizedHistoryAdapter.addData(data.getCustomizations());
                        mCustomizedHistoryAdapter.loadMoreComplete();
                    }
                }

                if(mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT){
                    mStatusView.showContent();
                }
                break;

            // Other codes leave the view unchanged.
            case 1006:
                mStatusView.showEmpty();
                break;
        }
    }

    @Override
    public void deleteResult(Response response) {
        if (response.getCode() == 203) {
            if (mDeleteAll) {
                // On a delete-all, every local row is cleared instead of removing one position.
                mCustomizedHistoryAdapter.getData().clear();
                mCustomizedHistoryAdapter.notifyDataSetChanged();
            } else {
                mCustomizedHistoryAdapter.remove(mPosition);
            }
            ToastUtil.showToast(mContext, "删除成功");

            if (mCustomizedHistoryAdapter.getData().isEmpty()) {
                mStatusView.showEmpty();
            }

            // Posted after every successful delete, whether of one row or all rows.
            EventBus.getDefault().post(new RequestUserInfoEvent());
        }
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void loadMoreFail() {
        // Rolls the page back so the next load-more asks for the same page again. For example, if
        // page 3 fails, mPage returns to 2 and the next attempt raises it to 3.
        mPage--;
        mCustomizedHistoryAdapter.loadMoreFail();
    }

    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    @Override
    public void error(String message) {
        mStatusView.showError();
    }
}
