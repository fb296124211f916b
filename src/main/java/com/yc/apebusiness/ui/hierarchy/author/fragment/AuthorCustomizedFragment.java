/*
 * Shows one tab of an author's customization list, loaded through AuthorCustomizedPresenter, and
 * handles taps on its rows. initView reads the tab position from the arguments and uses it to
 * choose the request filter. The same mParamsMap, including its page entry, is reused by request,
 * refresh and requestMore, and each of them routes to a presenter call by tab. The presenter
 * answers through the contract callbacks, which fill the adapter and switch the status view. Tabs
 * -1 and 0 load everything at once and use the second flag to settle the status view only on the
 * second callback after a request.
 */
package com.yc.apebusiness.ui.hierarchy.author.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.AuthorCustomized;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.UserInfoByCustomizedId;
import com.yc.apebusiness.event.AuthorCustomizedRefreshEvent;
import com.yc.apebusiness.ui.activity.CustomizedDeliveryActivity;
import com.yc.apebusiness.ui.activity.CustomizedDetailsActivity;
import com.yc.apebusiness.ui.adapter.CustomizedAuthorAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorWalletActivity;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorCustomizedContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.AuthorCustomizedPresenter;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.ui.hierarchy.common.activity.ChatActivity;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuthorCustomizedFragment extends MvpFragment<AuthorCustomizedPresenter> implements AuthorCustomizedContract.View {

    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private CustomizedAuthorAdapter mAdapter;

    //页码
    private int mPage;

    //参数
    private Map<String, Object> mParamsMap;
    /**
     * Tab index read from the arguments: -1 is a keyword search, 0 lists all, and 1 to 5 add a
     * submit_state filter. Any other value adds no filter and makes request, refresh and
     * requestMore do nothing.
     */
    private int mTabPosition;

    //是否是第二次刷新
    private boolean second;

    //待删除的稿件
    private AuthorCustomized.DataBean.CustomizationsBean mDeleteBean;

    /**
     * Creates the tab without a search keyword, so initView reads a null keyword.
     */
    public static Fragment newInstance(int position) {
        return newInstance(position, null);
    }

    /**
     * Stores position and keyword in the arguments, which initView reads back; position -1 is the
     * only case that uses the keyword, as the title filter.
     */
    public static Fragment newInstance(int position, String keyword) {
        Fragment fragment = new AuthorCustomizedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView(@Nullable View contextView, @Nullable Bundle savedInstanceState) {

        // Without arguments mTabPosition stays 0, so the fragment behaves as the all tab.
        String keyword = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTabPosition = arguments.getInt("position");
            keyword = arguments.getString("keyword");
        }

        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext, 10));
        mAdapter = new CustomizedAuthorAdapter(null);
        mRecyclerview.setAdapter(mAdapter);

        //请求参数
        mParamsMap = new HashMap<>();
        // The default is 15 rows per page. The -1 and 0 cases below replace it with
        // Integer.MAX_VALUE, so one request returns every row and no paging is needed.
        mParamsMap.put("size", 15);
        //按发布(投稿/交付)时间排序，降序
        mParamsMap.put("sort", "pub_time,desc");

        switch (mTabPosition) {
            case -1:
                mParamsMap.put("title", keyword);
                mParamsMap.put("size", Integer.MAX_VALUE);
                break;
            case 0://全部
                mParamsMap.put("size", Integer.MAX_VALUE);
                break;
            case 1://稿件
                // Each filtered tab sends one submit_state value; tabs 1 and 5 are later fetched
                // through one presenter method and tabs 2 to 4 through another.
                mParamsMap.put("submit_state", 40);
                break;
            case 2:
                mParamsMap.put("submit_state", 41);
                break;
            case 3:
                mParamsMap.put("submit_state", 42);
                break;
            case 4:
                mParamsMap.put("submit_state", 43);
                break;
            case 5://未中标
                mParamsMap.put("submit_state", 44);
                break;
            default:
                break;
        }
    }

    @Override
    public void setListener() {
        // Registered here and unregistered in onDestroyView, so refresh events reach the fragment
        // only while its view exists.
        EventBus.getDefault().register(this);

        mRefreshLayout.setOnRefreshListener(this::refresh);

        // Load more is wired for every tab, but request and refresh switch it off for tabs -1 and
        // 0.
        mAdapter.setOnLoadMoreListener(this::requestMore, mRecyclerview);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AuthorCustomized.DataBean.CustomizationsBean customizationsBean = mAdapter.getData().get(position);
            CustomizedDetailsActivity.toActivity(mContext, customizationsBean.getCustomization_id());
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AuthorCustomized.DataBean.CustomizationsBean customizationsBean = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.chat_tv://联系客户
                    // The reply arrives in userInfo, which opens the chat with the returned user
                    // id.
                    mPresenter.getUserInfoByCustomizedId(customizationsBean.getCustomization_id());
                    break;
                case R.id.contact_platform_tv://联系平台
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:0000-0000000"));
                    startActivity(intent);
                    break;
                case R.id.re_delivery_tv://重新交付
                    // Passes 2 for re-delivery; the post button below passes 1 for a first
                    // delivery, with the same id and file type.
                    CustomizedDeliveryActivity.toActivity(mContext, 2, customizationsBean.getCustomization_id(), customizationsBean.getFile_type_code());
                    break;
                case R.id.post_tv://交付
                    CustomizedDeliveryActivity.toActivity(mContext, 1, customizationsBean.getCustomization_id(), customizationsBean.getFile_type_code());
                    break;
                case R.id.delete_tv://删除
                    new TipDialog(mContext).setMsg("确定要删除你的稿件吗？")
                            .setDialogListener(new TipDialog.DialogListener() {
                                @Override
                                public void onSure() {
                                    // Set only on confirm, so deleteResult can find this row again
                                    // when the presenter answers; cancelling leaves any earlier
                                    // value in place.
                                    mDeleteBean = customizationsBean;
                                    mPresenter.deleteContribution(customizationsBean.getCustomization_id());
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                    break;
                case R.id.income_tv://收益
                    toActivity(AuthorWalletActivity.class);
                    break;
                default:
                    break;
            }
        });

        // Retry repeats the last request with whatever page mParamsMap currently holds.
        mStatusView.setOnRetryClickListener(view -> request());
    }

    /**
     * Any posted AuthorCustomizedRefreshEvent reloads this tab from page 1.
     */
    @Subscribe
    public void refresh(AuthorCustomizedRefreshEvent event) {
        refresh();
    }

    @Override
    protected AuthorCustomizedPresenter createPresenter() {
        return new AuthorCustomizedPresenter();
    }

    @Override
    protected void requestData() {
        // The status view is handed to the base class and the presenter is attached before the
        // first request. mParamsMap must already exist here, so initView has to run first.
        mMultipleStatusView = mStatusView;
        mPresenter.attachView(this);
        mParamsMap.put("page", mPage = 1);
        request();
    }

    @Override
    public void customized(AuthorCustomized authorCustomized) {
        AuthorCustomized.DataBean data = authorCustomized.getData();
        if (data != null) {
            // A reply whose page is below the requested one ends load more, for example mPage 3
            // answered with page 2. Otherwise the rows are appended and the footer is reset for
            // the next page. Null data leaves both the list and the footer untouched.
            if (data.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(data.getCustomizations());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void customizedAll(AuthorCustomized authorCustomized) {
        // request clears second, so the first call after it only appends rows and sets the flag.
        // The next call appends as well and then chooses content or empty for the status view.
        AuthorCustomized.DataBean data = authorCustomized.getData();
        if (data != null) {
            mAdapter.addData(data.getCustomizations());
            if (second) {
                mStatusView.showContent();
            } else {
                second = true;
            }
        } else {
            // With no data on the second call, the status depends on whether the first call filled
            // the list.
            if (second) {
                if (mAdapter.getData().isEmpty()) {
                    mStatusView.showEmpty();
                } else {
                    mStatusView.showContent();
                }
            } else {
                second = true;
            }
        }
    }

    @Override
    public void customizedRefresh(AuthorCustomized authorCustomized) {
        AuthorCustomized.DataBean data = authorCustomized.getData();
        if (data != null) {
            // Replaces the list rather than appending, because a refresh starts again from page 1,
            // then scrolls back to the top.
            mAdapter.setNewData(data.getCustomizations());
            mRecyclerview.scrollToPosition(0);
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void customizedAllRefresh(AuthorCustomized authorCustomized) {
        // Refresh counterpart of customizedAll. The first call after refresh replaces the old
        // list, even when data is null; the second call appends to it, so the final list holds
        // both replies.
        AuthorCustomized.DataBean data = authorCustomized.getData();
        if (data != null) {
            if (second) {
                mAdapter.addData(data.getCustomizations());
                mStatusView.showContent();
            } else {
                mAdapter.setNewData(data.getCustomizations());
                mAdapter.setEnableLoadMore(false);
                second = true;
            }
        } else {
            if (second) {
                if (mAdapter.getData().isEmpty()) {
                    mStatusView.showEmpty();
                } else {
                    mStatusView.showContent();
                }
            } else {
                mAdapter.setNewData(null);
                mAdapter.setEnableLoadMore(false);
                second = true;
            }
        }
    }

    @Override
    public void deleteResult(Response response) {
        // Only code 203 counts as deleted; any other code shows the server message and leaves the
        // list as it is.
        if (response.getCode() == 203) {
            // Looks up the row of the confirmed order by its id, since rows may have moved.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).getCustomization_id() == mDeleteBean.getCustomization_id()) {
                    mAdapter.remove(i);
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
            ToastUtil.showToast(mContext, "删除成功");
            // Removing the last row switches to the empty view.
            if (mAdapter.getData().isEmpty()) {
                mStatusView.showEmpty();
            }
        } else {
            ToastUtil.showToast(mContext, response.getMessage());
        }
    }

    @Override
    public void userInfo(UserInfoByCustomizedId userInfoByCustomizedId) {
        // Only a code of 0 with data opens the chat; any other reply is ignored silently.
        if (userInfoByCustomizedId.getCode() == 0) {
            UserInfoByCustomizedId.DataBean data = userInfoByCustomizedId.getData();
            if (data != null) {
                UserInfoByCustomizedId.DataBean.CustomizationBean customization = data.getCustomization();
                ChatActivity.toActivity(mContext, String.valueOf(customization.getUser_id()));
            }
        }
    }

    @Override
    public void loadMoreFail() {
        // Undoes the increment from requestMore so the next attempt asks for the same page again;
        // for example, a failed page 3 sets mPage back to 2, and the retry requests 3.
        mParamsMap.put("page", --mPage);
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts the first load for the current tab using the existing mParamsMap. Tabs -1 and 0
     * switch off load more and clear second so that customizedAll can tell its first callback from
     * its second.
     */
    private void request() {
        switch (mTabPosition) {
            case -1:
            case 0://全部
                mAdapter.setEnableLoadMore(false);
                second = false;//重置为第一次
                mPresenter.getCustomizedAll(mParamsMap);
                break;
            case 1://稿件
            case 5://未中标
                mPresenter.getCustomized_Contribute_LoseBid(mParamsMap);
                break;
            case 2:
            case 3:
            case 4:
                mPresenter.getCustomized_Custom_Delivery_Complete(mParamsMap);
                break;
            default:
                break;
        }
    }

    /**
     * Advances the page before asking for it; tabs -1 and 0 have no case because their load more
     * is off.
     */
    private void requestMore() {
        mParamsMap.put("page", ++mPage);
        switch (mTabPosition) {
            case 1://稿件
            case 5://未中标
                mPresenter.getMoreCustomized_Contribute_LoseBid(mParamsMap);
                break;
            case 2:
            case 3:
            case 4:
                mPresenter.getMoreCustomized_Custom_Delivery_Complete(mParamsMap);
                break;
            default:
                break;
        }
    }

    /**
     * Same routing as request, but through the presenter's refresh methods, whose replies replace
     * the list; the page is reset to 1 first.
     */
    private void refresh() {
        mParamsMap.put("page", mPage = 1);
        switch (mTabPosition) {
            case -1:
            case 0://全部
                mAdapter.setEnableLoadMore(false);
                second = false;//重置为第一次
                mPresenter.refreshCustomizedAll(mParamsMap);
                break;
            case 1://稿件
            case 5://未中标
                mPresenter.refreshCustomized_Contribute_LoseBid(mParamsMap);
                break;
            case 2:
            case 3:
            case 4:
                mPresenter.refreshCustomized_Custom_Delivery_Complete(mParamsMap);
                break;
            default:
                break;
        }
    }
}
