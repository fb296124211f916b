/*
 * Lists an author's customization orders for one tab, chosen by the "position" argument, in a
 * paged RecyclerView backed by a status view. initView fills one shared query map by tab.
 * doBusiness resets it to page 1 and routes the request to one of three presenters, whose answers
 * come back through displayData or displayDataAll and are appended to the adapter; load-more
 * raises the page and reuses the same map. Row buttons open the details, wallet or delivery
 * screens, look up the customer to open a chat, delete a contribution after a confirmation, or
 * open the dialer. An AuthorCustomizedRefreshEvent on EventBus reloads the tab; the subscription
 * is made in setListener and dropped in onDestroyView.
 */
package com.yc.apebusiness.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseMvpFragment;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.AuthorCustomized;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.UserInfoByCustomizedId;
import com.yc.apebusiness.data.body.AuthorId;
import com.yc.apebusiness.event.AuthorCustomizedRefreshEvent;
import com.yc.apebusiness.mvp.contract.AuthorCustomizedAllContract;
import com.yc.apebusiness.mvp.contract.AuthorCustomizedContract;
import com.yc.apebusiness.mvp.contract.AuthorCustomizedEmployContract;
import com.yc.apebusiness.mvp.contract.ContributionDeleteContract;
import com.yc.apebusiness.mvp.contract.UserInfoByCustomizedIdContract;
import com.yc.apebusiness.mvp.presenter.AuthorCustomizedAllPresenter;
import com.yc.apebusiness.mvp.presenter.AuthorCustomizedEmployPresenter;
import com.yc.apebusiness.mvp.presenter.AuthorCustomizedPresenter;
import com.yc.apebusiness.mvp.presenter.ContributionDeletePresenter;
import com.yc.apebusiness.mvp.presenter.UserInfoByCustomizedIdPresenter;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorWalletActivity;
import com.yc.apebusiness.ui.activity.ChatActivity;
import com.yc.apebusiness.ui.activity.CustomizedDeliveryActivity;
import com.yc.apebusiness.ui.activity.CustomizedDetailsActivity;
import com.yc.apebusiness.ui.adapter.CustomizedAuthorAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.ProgressDialog;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomizedAuthorFragment extends BaseMvpFragment implements AuthorCustomizedContract.View, AuthorCustomizedEmployContract.View, AuthorCustomizedAllContract.View, ContributionDeleteContract.View, UserInfoByCustomizedIdContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    private ProgressDialog mProgressDialog;

    private CustomizedAuthorAdapter mCustomizedAuthorAdapter;
    /**
     * Passed to the adapter's constructor; the click listeners index this list with the adapter
     * position, so they rely on it being the list the adapter displays.
     */
    private List<AuthorCustomized.DataBean.CustomizationsBean> mCustomizationsBeanList;
    private AuthorCustomizedPresenter mAuthorCustomizedPresenter; // 进行中，已完成
    private AuthorCustomizedEmployPresenter mAuthorCustomizedEmployPresenter; // 待修改，待提交，成功修改文件
    private AuthorCustomizedAllPresenter mAuthorCustomizedAllPresenter;
    /**
     * Query parameters shared by the first-page load and every load-more. Size, sort and filter
     * are set once in initView, and "page" is rewritten before each request.
     */
    private Map<String, Object> mParamsMap;
    /**
     * Page last requested: 1 after doBusiness, incremented before each load-more request.
     */
    private int mPage;
    /**
     * Tab taken from the arguments: -1 is a keyword search, 0 is all orders, and 1 to 5 filter by
     * submit_state.
     */
    private int mTabPosition;
    ContributionDeletePresenter mContributionDeletePresenter;
    private UserInfoByCustomizedIdPresenter mUserInfoByCustomizedIdPresenter;
    /**
     * Adapter position captured when a delete is confirmed; deleteResult removes this row.
     */
    private int mPosition;
    /**
     * Read only by displayDataAll. It stays false until that method handles its first code 0 or
     * 1006 answer, which only sets it; only later answers update the status view.
     */
    boolean flag;

    /**
     * Passes a null keyword; only tab -1 reads the keyword.
     */
    public static Fragment newInstance(int arg) {
        return CustomizedAuthorFragment.newInstance(arg, null);
    }

    public static Fragment newInstance(int arg, String keyword) {
        Fragment fragment = new CustomizedAuthorFragment();
        Bundle args = new Bundle();
        args.putInt("position", arg);
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments the method returns before the dialog, list, adapter and query map
        // exist; detachPresenter checks the same condition.
        if (arguments == null) return;

        mProgressDialog = new ProgressDialog(mContext, R.style.ProgressDialogStyle);

        mCustomizationsBeanList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext, 10));
        mCustomizedAuthorAdapter = new CustomizedAuthorAdapter(mCustomizationsBeanList);
        mRecyclerview.setAdapter(mCustomizedAuthorAdapter);

        mParamsMap = new HashMap<>();
        // Default is 15 rows per page, newest first by pub_time. Tabs -1 and 0 replace the size
        // with Integer.MAX_VALUE so one request returns everything, and doBusiness turns load-more
        // off for them.
        mParamsMap.put("size", 15);
        mParamsMap.put("sort", "pub_time,desc");

        mTabPosition = arguments.getInt("position");
        // Tabs 1 to 5 map to submit_state 40 to 44; for example, tab 3 sends submit_state=42. Any
        // other value adds no filter.
        switch (mTabPosition) {
            case -1:
                mParamsMap.put("title", arguments.getString("keyword"));
                mParamsMap.put("size", Integer.MAX_VALUE);
                break;
            case 0: // 总待约
                mParamsMap.put("size", Integer.MAX_VALUE);
                break;
            case 1: // 进行中
                mParamsMap.put("submit_state", 40);
                break;
            case 2: // 待修改
                mParamsMap.put("submit_state", 41);
                break;
            case 3: // 待提交
                mParamsMap.put("submit_state", 42);
                break;
            case 4: // 成功修改文件
                mParamsMap.put("submit_state", 43);
                break;
            case 5: // 已完成
                mParamsMap.put("submit_state", 44);
                break;
        }
    }

    @Override
    public void setListener() {
        EventBus.getDefault().register(this);

        // The page is raised before it is written, so after page 1 the next request asks for page
        // 2. Tabs -1 and 0 have no branch here because load-more is off for them.
        mCustomizedAuthorAdapter.setOnLoadMoreListener(() -> {
            mParamsMap.put("page", ++mPage);
            switch (mTabPosition) {
                case 1:
                case 5:
                    mAuthorCustomizedPresenter.getAuthorCustomized(Constants.AUTHOR_ID, mParamsMap);
                    break;
                case 2:
                case 3:
                case 4:
                    mAuthorCustomizedEmployPresenter.getAuthorCustomizedEmploy(Constants.AUTHOR_ID, mParamsMap);
                    break;
            }
        }, mRecyclerview);

        mCustomizedAuthorAdapter.setOnItemClickListener((adapter, view, position) -> {
            CustomizedDetailsActivity.toActivity(mContext, mCustomizationsBeanList.get(position).getCustomization_id());
        });
        // Child clicks are dispatched by view id. Each case works on the bean at the clicked
        // position.
        mCustomizedAuthorAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AuthorCustomized.DataBean.CustomizationsBean bean = mCustomizationsBeanList.get(position);
            switch (view.getId()) {
                case R.id.income_tv:
                    toActivity(AuthorWalletActivity.class);
                    break;

                case R.id.re_delivery_tv:
                    CustomizedDeliveryActivity.toActivity(mContext, 2, bean.getCustomization_id(), bean.getFile_type_code());
                    break;

                case R.id.post_tv:
                    CustomizedDeliveryActivity.toActivity(mContext, 1, bean.getCustomization_id(), bean.getFile_type_code());
                    break;

                case R.id.chat_tv:
                    mUserInfoByCustomizedIdPresenter.getUserInfoByCustomizedId(bean.getCustomization_id());
                    break;

                case R.id.delete_tv:
                    // The position is stored only when the user confirms, so cancelling leaves the
                    // previous mPosition untouched.
                    new TipDialog(mContext).setMsg("确定要删除你的稿件吗？").setDialogListener(new TipDialog.DialogListener() {
                        @Override
                        public void onSure() {
                            mPosition = position;
                            mContributionDeletePresenter.deleteContribution(bean.getCustomization_id(), new AuthorId(Constants.AUTHOR_ID));
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                    break;
                case R.id.contact_platform_tv:
                    // ACTION_DIAL opens the dialer with the number filled in; the user still has
                    // to place the call.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + "0000-0000000"));
                    startActivity(intent);
                    break;
            }
        });

        // Retry reloads the current tab from page 1.
        mStatusView.setOnRetryClickListener(v -> doBusiness());
    }

    @Override
    public void hideProgress() {

    }

    @Subscribe
    public void refresh(AuthorCustomizedRefreshEvent refreshEvent) {
        // @Subscribe without a threadMode uses EventBus's default POSTING mode, so the reload runs
        // on the thread that posted the event.
        doBusiness();
    }

    @Override
    public void initPresenter() {
        // Each presenter is attached with this fragment as its view, so its results arrive through
        // the matching View callback below.
        mAuthorCustomizedPresenter = new AuthorCustomizedPresenter();
        mAuthorCustomizedPresenter.attachView(this);

        mAuthorCustomizedEmployPresenter = new AuthorCustomizedEmployPresenter();
        mAuthorCustomizedEmployPresenter.attachView(this);

        mAuthorCustomizedAllPresenter = new AuthorCustomizedAllPresenter();
        mAuthorCustomizedAllPresenter.attachView(this);

        mContributionDeletePresenter = new ContributionDeletePresenter();
        mContributionDeletePresenter.attachView(this);

        mUserInfoByCustomizedIdPresenter = new UserInfoByCustomizedIdPresenter();
        mUserInfoByCustomizedIdPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        // A reload always restarts at page 1 and empties the list first. The rows are cleared
        // and the adapter notified, and the response appends to the emptied list.
        mPage = 1;
        mParamsMap.put("page", mPage);
        mCustomizedAuthorAdapter.getData().clear();
        mCustomizedAuthorAdapter.notifyDataSetChanged();
        // Tabs 1 and 5 use the in-progress/finished presenter, tabs 2 to 4 use the employ
        // presenter, and -1 and 0 use the all-orders presenter.
        switch (mTabPosition) {
            case -1:
            case 0:
                mCustomizedAuthorAdapter.setEnableLoadMore(false);
                mAuthorCustomizedAllPresenter.getAuthorCustomizedAll(Constants.AUTHOR_ID, mParamsMap, true);
                break;
            case 1:
            case 5:
                mAuthorCustomizedPresenter.getAuthorCustomized(Constants.AUTHOR_ID, mParamsMap, true);
                break;
            case 2:
            case 3:
            case 4:
                mAuthorCustomizedEmployPresenter.getAuthorCustomizedEmploy(Constants.AUTHOR_ID, mParamsMap, true);
                break;
        }
    }

    @Override
    public void detachPresenter() {
        // Uses the same no-arguments check as initView; without arguments it returns before any
        // presenter is detached.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        mAuthorCustomizedPresenter.detachView();
        mAuthorCustomizedEmployPresenter.detachView();
        mAuthorCustomizedAllPresenter.detachView();
        mContributionDeletePresenter.detachView();
        mUserInfoByCustomizedIdPresenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in setListener.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void displayData(AuthorCustomized authorCustomized) {
        // Code 0 carries rows, 1006 shows the empty view, and any other code is only logged.
        switch (authorCustomized.getCode()) {
            case 0:
                AuthorCustomized.DataBean data = authorCustomized.getData();
                if (data != null) {
                    int p = data.getPage();
                    // If the server returns a page lower than the one requested, paging is over.
                    // For example, asking for page 3 and receiving page 2 ends load-more without
                    // appending anything.
                    if (p < mPage) {
                        mCustomizedAuthorAdapter.loadMoreEnd();
                    } else {
                        mCustomizedAuthorAdapter.addData(data.getCustomizations());
                        mCustomizedAuthorAdapter.loadMoreComplete();
                    }
                }
                // STATUS_CONTENT is left alone; any other status switches to content.
                if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                    mStatusView.showContent();
                }
                break;
            case 1006:
                mStatusView.showEmpty();
                break;
            default:
                Log.e("tag", JSON.toJSONString(authorCustomized));
                break;
        }
    }

    @Override
    public void displayDataAll(AuthorCustomized authorCustomized) {
        // Rows are appended without the page check used in displayData, since these tabs load
        // everything in one request.
        switch (authorCustomized.getCode()) {
            case 0:
                AuthorCustomized.DataBean data = authorCustomized.getData();
                if (data != null) {
                    mCustomizedAuthorAdapter.addData(data.getCustomizations());
                }
                if (flag) {
                    if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                        mStatusView.showContent();
                    }
                } else {
                    flag = true;
                }
                break;
            case 1006:
                if (flag) {
                    // On a later 1006 answer, the empty view is shown only if no rows have been
                    // loaded.
                    if (mCustomizedAuthorAdapter.getData().isEmpty()) {
                        mStatusView.showEmpty();
                    } else {
                        mStatusView.showContent();
                    }
                } else {
                    flag = true;
                }
                break;
            default:
                Log.e("tag", JSON.toJSONString(authorCustomized));
                break;
        }
    }

    @Override
    public void displayData(UserInfoByCustomizedId userInfoByCustomizedId) {
        // Any code other than 0 is ignored.
        if (userInfoByCustomizedId.getCode() == 0) {
            UserInfoByCustomizedId.DataBean data = userInfoByCustomizedId.getData();
            if (data != null) {
                UserInfoByCustomizedId.DataBean.CustomizationBean bean = data.getCustomization();
                // Looks up the customer's profile by user id (as a string). The asynchronous
                // callback opens ChatActivity with the nickname and avatar URL, or shows the error
                // text as a toast.
                TIMFriendshipManager.getInstance().getUsersProfile(
                        Collections.singletonList(String.valueOf(bean.getUser_id())),
                        new TIMValueCallBack<List<TIMUserProfile>>() {
                            @Override
                            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                                // Only one id was requested, so the first profile is the
                                // customer's.
                                TIMUserProfile timUserProfile = timUserProfiles.get(0);
                                ChatActivity.toActivity(mContext, String.valueOf(bean.getUser_id()), timUserProfile.getNickName(), timUserProfile.getFaceUrl());
                            }

                            @Override
                            public void onError(int i, String s) {
                                ToastUtil.showToast(mContext, s);
                            }
                        });
            }
        }
    }

    @Override
    public void showProgressDialog() {
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    @Override
    public void deleteResult(Response response) {
        int statusCode = response.getCode();
        // Code 203 counts as a successful delete; any other code changes nothing.
        if (statusCode == 203) {
            mCustomizedAuthorAdapter.remove(mPosition);
            mCustomizedAuthorAdapter.notifyItemChanged(mPosition);

            ToastUtil.showToast(mContext, "删除成功");

            // Removing the last row switches to the empty view.
            if (mCustomizedAuthorAdapter.getData().isEmpty()) {
                mStatusView.showEmpty();
            }
        }
    }

    @Override
    public void loadMoreFail() {
        // Lets the adapter show its load-more failure state.
        mCustomizedAuthorAdapter.loadMoreFail();
    }

    @Override
    public void showProgress() {
        // Progress is shown as the status view's loading page, not as the dialog.
        mStatusView.showLoading();
    }

    @Override
    public void error(String message) {
        // The message is ignored. The error view's retry button reloads through the listener set
        // in setListener.
        mStatusView.showError();
    }
}
