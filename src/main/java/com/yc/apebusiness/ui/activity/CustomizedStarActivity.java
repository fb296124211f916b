/*
 * Shows the customizations starred by the user in Constants.UID as a paged list, and lets each row
 * be opened or un-starred. doBusiness fills mParamsMap with page 1 and size 15, attaches both
 * presenters and requests the first page. The list presenter then calls displayData or
 * loadMoreFail, and the un-star presenter calls unStarResult. Load-more and item clicks share
 * mPage, mParamsMap and mCustomizationsBeanList with those callbacks, and onDestroy detaches both
 * presenters.
 */
package com.yc.apebusiness.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.mvp.contract.CustomizedStarListContract;
import com.yc.apebusiness.mvp.contract.CustomizedUnStarContract;
import com.yc.apebusiness.mvp.presenter.CustomizedStarListPresenter;
import com.yc.apebusiness.mvp.presenter.CustomizedUnStarPresenter;
import com.yc.apebusiness.ui.adapter.CustomizedStarAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomizedStarActivity extends BaseActivity implements CustomizedStarListContract.View, CustomizedUnStarContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    private CustomizedStarListPresenter mCustomizedStarListPresenter;
    private CustomizedUnStarPresenter mCustomizedUnStarPresenter;
    private Map<String, Object> mParamsMap;
    /**
     * Backing list given to the adapter; the click handlers read customization ids from it by row
     * position.
     */
    private List<Customized.DataBean.CustomizationsBean> mCustomizationsBeanList = new ArrayList<>();
    private CustomizedStarAdapter mCustomizedStarAdapter;
    /**
     * 1-based number of the last page requested. It is set in doBusiness, advanced by load-more
     * and moved back by loadMoreFail, so a retry asks for the failed page again.
     */
    private int mPage;
    /**
     * Row of the latest un-star click, read in unStarResult to pick the row to remove; a newer
     * click replaces it.
     */
    private int unStarPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_customized_star;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext,10));
        mCustomizedStarAdapter = new CustomizedStarAdapter(R.layout.item_customized_star, mCustomizationsBeanList);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_status_empty_view, null);
        mCustomizedStarAdapter.setEmptyView(emptyView);
        mRecyclerview.setAdapter(mCustomizedStarAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mCustomizedStarAdapter.setOnLoadMoreListener(() -> {
            // Pre-increment writes the next page into the shared map before asking, so after page
            // 1 the first load-more requests page 2.
            mParamsMap.put("page", ++mPage);
            mCustomizedStarListPresenter.requestData(Constants.UID, mParamsMap, false, true);
        },mRecyclerview);
        mCustomizedStarAdapter.setOnItemClickListener((adapter, view, position) -> CustomizedDetailsActivity.toActivity(mContext, mCustomizationsBeanList.get(position).getCustomization_id()));
        mCustomizedStarAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            unStarPosition = position;
            // The row is only removed once the reply arrives, using the position kept above.
            mCustomizedUnStarPresenter.unStarCustomized(mCustomizationsBeanList.get(position).getCustomization_id(), Constants.UID);
        });
    }

    @Override
    protected void doBusiness() {
        mParamsMap = new HashMap<>();
        mPage = 1;
        // The load-more listener reads this map and mPage, so both must exist before the first
        // load-more fires.
        mParamsMap.put("page", mPage);
        mParamsMap.put("size", 15);
        mCustomizedStarListPresenter = new CustomizedStarListPresenter();
        mCustomizedStarListPresenter.attachView(this);
        mCustomizedStarListPresenter.requestData(Constants.UID, mParamsMap, true);
        mCustomizedUnStarPresenter = new CustomizedUnStarPresenter();
        mCustomizedUnStarPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCustomizedStarListPresenter.detachView();
        mCustomizedUnStarPresenter.detachView();
    }

    @Override
    public void displayData(Customized customized) {
        switch (customized.getCode()) {
            case 0:
                Customized.DataBean data = customized.getData();
                if (data != null) {
                    // Code 0 is success. A page number in the reply lower than mPage is taken as
                    // the end of the list: with mPage 3 and a reply page of 2, nothing is added
                    // and loading more stops.
                    if (data.getPage()<mPage){
                        mCustomizedStarAdapter.loadMoreEnd();
                    }else{
                        mCustomizedStarAdapter.addData(data.getCustomizations());
                        mCustomizedStarAdapter.loadMoreComplete();
                    }
                }
                break;
            case 1006:
                // For 1006 the adapter is only redrawn; no data is added and no load-more state is
                // set.
                mCustomizedStarAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void loadMoreFail() {
        // Undoes the increment made by load-more: a failed request for page 3 leaves mPage at 2,
        // and the retry raises it to 3 again.
        mPage--;
        mCustomizedStarAdapter.loadMoreFail();
    }

    @Override
    public void unStarResult(Response unStarResponse) {
        // Only reply code 203 removes the row; any other code leaves the list as it is.
        if (unStarResponse.getCode()==203){
            mCustomizedStarAdapter.remove(unStarPosition);
        }
    }

    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    @Override
    public void hideProgress() {
        mStatusView.showContent();
    }

    @Override
    public void error(String message) {
        // The message text is dropped; only the status view's error state is shown.
        mStatusView.showError();
    }
}
