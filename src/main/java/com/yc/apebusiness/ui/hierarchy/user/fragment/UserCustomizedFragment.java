/*
 * Shows the user's own customization requests in a paged, pull-to-refresh list, filtered either by
 * a search title or by a submit state chosen from the page position. initView builds one shared
 * query map, requestData loads page 1, and the presenter answers through the view callbacks, which
 * fill or change the adapter. Row buttons start preview, chat, download, payment, deletion or
 * expiry-date changes. The slower actions keep the clicked row, button or bean in fields that the
 * matching callback reads later. An EventBus refresh event, including the one posted here after a
 * confirmed payment, reloads page 1.
 */
package com.yc.apebusiness.ui.hierarchy.user.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ContributionDetail;
import com.yc.apebusiness.data.bean.OrderPostResponse;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.UserCustomized;
import com.yc.apebusiness.data.bean.UserInfoByCustomizedId;
import com.yc.apebusiness.data.body.TenderExpiryDateBody;
import com.yc.apebusiness.event.UserCustomizedRefreshEvent;
import com.yc.apebusiness.ui.activity.CustomizedDetailsActivity;
import com.yc.apebusiness.ui.activity.CustomizedPublishActivity;
import com.yc.apebusiness.ui.activity.CustomizedReviewActivity;
import com.yc.apebusiness.ui.activity.OrderPayActivity;
import com.yc.apebusiness.ui.activity.PreviewContributionArticleActivity;
import com.yc.apebusiness.ui.activity.PreviewContributionAudioActivity;
import com.yc.apebusiness.ui.activity.PreviewContributionVideoActivity;
import com.yc.apebusiness.ui.adapter.CustomizedUserAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.customview.downloadbutton.DownloadButton;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.ui.hierarchy.common.activity.ChatActivity;
import com.yc.apebusiness.ui.hierarchy.user.contract.UserCustomizedContract;
import com.yc.apebusiness.ui.hierarchy.user.presenter.UserCustomizedPresenter;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.FileDownloadUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//用户端定制页面内容页
public class UserCustomizedFragment extends MvpFragment<UserCustomizedPresenter> implements UserCustomizedContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    /**
     * Starts at 0. requestData and refresh set it to 1, load-more raises it, and loadMoreFail
     * lowers it again.
     */
    private int mPage;//页码
    private int mPagePosition;//页面位置
    private CustomizedUserAdapter mAdapter;
    /**
     * The one query map reused for every list request. The filter keys are set once in initView,
     * while "page" is overwritten before each call.
     */
    private Map<String, Object> mMap;
    /**
     * Only the last tapped download button is kept, so download progress is always drawn on that
     * button even if an earlier download is still running.
     */
    private DownloadButton mDownloadButton;
    private int mPosition;//点击的条目的位置
    /**
     * Set only when deletion is confirmed. deleteResult finds it with indexOf, so the row is found
     * even if its position changed while the request was pending.
     */
    private UserCustomized.DataBean.CustomizationsBean mDeleteBean;
    private View mView;
    /**
     * Holds the date last picked for the tender expiry. updateTimeResult reads it back, so a
     * second pick made before the first response arrives overwrites the value that response will
     * store.
     */
    private Calendar mCalendar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Without arguments, the position stays 0 and the title null, so neither a title nor a
        // submit_state filter is added below.
        String title = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPagePosition = bundle.getInt("position");
            title = bundle.getString("keyword");
        }
        mCalendar = Calendar.getInstance();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext, 10));
        // The adapter starts with no rows. customizedRefresh later fills it through setNewData.
        mAdapter = new CustomizedUserAdapter(null);
        mRecyclerview.setAdapter(mAdapter);

        mMap = new HashMap<>();
        // Pages of 15 rows, newest pub_time first.
        mMap.put("size", 15);
        mMap.put("sort", "pub_time,desc");
        // Positions 1 to 3 pass through unchanged, 4 to 7 become 10 to 13, and 8 becomes 39. For
        // example, position 6 sends submit_state 12. Position -1 filters by title instead, and any
        // other value sends no filter.
        switch (mPagePosition) {
            case -1://搜索界面
                mMap.put("title", title);
                break;
            case 1:
                mMap.put("submit_state", 1);
                break;
            case 2:
                mMap.put("submit_state", 2);
                break;
            case 3:
                mMap.put("submit_state", 3);
                break;
            case 4:
                mMap.put("submit_state", 10);
                break;
            case 5:
                mMap.put("submit_state", 11);
                break;
            case 6:
                mMap.put("submit_state", 12);
                break;
            case 7:
                mMap.put("submit_state", 13);
                break;
            case 8:
                mMap.put("submit_state", 39);
                break;
        }
    }

    @Override
    public void setListener() {
        //注册事件
        EventBus.getDefault().register(this);
        // A swipe runs refresh, which resets the page to 1 and replaces the list.
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mAdapter.setOnLoadMoreListener(() -> {
            // The page number is raised before the request, so mPage holds the page last asked
            // for until loadMoreFail steps it back. customized compares it with the page the
            // server returns.
            mMap.put("page", ++mPage);
            mPresenter.getMoreCustomized(mMap);
        }, mRecyclerview);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserCustomized.DataBean.CustomizationsBean customizationsBean = mAdapter.getData().get(position);
            // Rows with state codes 1, 2, 3 or 39 ignore a tap on the row itself; all other states
            // open the details screen.
            switch (customizationsBean.getState_code()) {
                case 1:
                case 2:
                case 3:
                case 39:
                    break;
                default:
                    CustomizedDetailsActivity.toActivity(mContext, customizationsBean.getCustomization_id());
                    break;
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserCustomized.DataBean.CustomizationsBean customizationsBean = mAdapter.getData().get(position);
            // Update-time callbacks come back later and use mPosition and mView. They always
            // refer to whichever row was clicked most recently when the response arrives.
            mPosition = position;
            mView = view;
            switch (view.getId()) {
                case R.id.preview_tv://预览
                    int fileTypeCode = customizationsBean.getFile_type_code();
                    // File type 4 opens the article preview, 5 the audio preview and 6 the video
                    // preview; other codes do nothing.
                    switch (fileTypeCode) {
                        case 4://文章
                            PreviewContributionArticleActivity.toActivity(mContext, customizationsBean.getAuthor_id(), customizationsBean.getCustomization_id());
                            break;
                        case 5://音频
                            PreviewContributionAudioActivity.toActivity(mContext, customizationsBean.getAuthor_id(), customizationsBean.getCustomization_id());
                            break;
                        case 6://视频
                            PreviewContributionVideoActivity.toActivity(mContext, customizationsBean.getAuthor_id(), customizationsBean.getCustomization_id());
                            break;
                    }
                    break;
                case R.id.chat_tv://私聊
                    // The author is not known locally; userInfo opens the chat once the presenter
                    // returns the author's user id.
                    mPresenter.getUserInfoByCustomizedId(customizationsBean.getCustomization_id());
                    break;
                case R.id.download_tv://下载
                    mDownloadButton = (DownloadButton) view;
                    // Only STATE_NORMAL and STATE_FINISH request the contribution detail; any other
                    // button state ignores the tap.
                    switch (mDownloadButton.getState()) {
                        case DownloadButton.STATE_NORMAL:
                            mPresenter.getContributionDetail(customizationsBean.getAuthor_id(), customizationsBean.getCustomization_id());
                            break;
                        case DownloadButton.STATE_FINISH:
                            mPresenter.getContributionDetail(customizationsBean.getAuthor_id(), customizationsBean.getCustomization_id());
                            break;
                    }
                    break;
                case R.id.choose_author_tv://选标
                    CustomizedDetailsActivity.toActivity(mContext, customizationsBean.getCustomization_id());
                    break;
                case R.id.evaluation_tv://评价
                    CustomizedReviewActivity.toActivity(mContext, customizationsBean);
                    break;
                case R.id.post_fail_iv://审核失败原因
                    String result = customizationsBean.getReview_result();
                    // Falls back to a fixed hint when the review result is empty, and shows only
                    // the confirm button.
                    new TipDialog(mContext).setTitle(mContext.getResources().getString(R.string.failure_reason)).setMsg(TextUtils.isEmpty(result) ? "请您仔细检查该需求是否符合平台要求" : result).setCancelButtonVisible(false).show();
                    break;
                case R.id.advance_tv://去支付
                    // The order is created first; orderPostResult then opens the payment screen
                    // with the returned orders.
                    mPresenter.orderPost(customizationsBean.getCustomization_id());
                    break;
                case R.id.edit_tv://编辑按钮
                    CustomizedPublishActivity.toActivity(mContext, customizationsBean);
                    break;
                case R.id.delete_tv://删除
                    new TipDialog(mContext).setMsg("确定要删除该定制需求吗？").setDialogListener(new TipDialog.DialogListener() {
                        @Override
                        public void onSure() {
                            // Stored only on confirm, so cancelling leaves any earlier value in
                            // place.
                            mDeleteBean = customizationsBean;
                            mPresenter.deleteCustomized(customizationsBean.getCustomization_id());
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                    break;
                case R.id.payment_tv://确认付款
                    new TipDialog(mContext).setMsg("是否确认付款？金额将直接转入作者账户").setDialogListener(new TipDialog.DialogListener() {
                        @Override
                        public void onSure() {
                            // On success, confirmPayResult posts a refresh event that reloads page
                            // 1.
                            mPresenter.confirmPay(customizationsBean.getCustomization_id());
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                    break;
                case R.id.modify_time_tv:
                    // The picker opens one day after pub_time. 24 * 60 * 60 * 1000 = 86,400,000
                    // ms, which fits in an int before being added to the long.
                    long extendTime = customizationsBean.getPub_time() + 24 * 60 * 60 * 1000;
                    CommonUtil.showDatePickerDialog(mContext, extendTime, -1, (view1, year, month, dayOfMonth) -> {
                        // set(year, month, day) changes only the date fields, so the hour, minute
                        // and second kept in mCalendar carry into the expiry date sent.
                        mCalendar.set(year, month, dayOfMonth);
                        TenderExpiryDateBody tenderExpiryDateBody = new TenderExpiryDateBody(mCalendar.getTime());
                        mPresenter.updateTime(customizationsBean.getCustomization_id(), tenderExpiryDateBody);
                    });
                    break;
            }
        });
        mStatusView.setOnRetryClickListener(v -> {
            // Reissues the first-load request with the map as it stands, including whatever page
            // value it currently holds.
            mPresenter.getCustomized(mMap);
        });
    }

    /**
     * No thread mode is given, so with EventBus's default this runs on the thread that posts the
     * event.
     */
    @Subscribe
    public void refreshEvent(UserCustomizedRefreshEvent refreshEvent) {
        refresh();
    }

    public static Fragment newInstance(int position) {
        return newInstance(position, null);
    }

    /**
     * Position and keyword are read back in initView. List pages pass a null title, and the search
     * page passes -1 with its keyword.
     */
    public static Fragment newInstance(int position, String title) {
        Fragment fragment = new UserCustomizedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("keyword", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected UserCustomizedPresenter createPresenter() {
        return new UserCustomizedPresenter();
    }

    @Override
    protected void requestData() {
        mMultipleStatusView = mStatusView;
        // Resets the field and the map's page to 1 in one expression, so both agree before the
        // first request.
        mMap.put("page", mPage = 1);
        // The view is attached before the first request is made.
        mPresenter.attachView(this);
        mPresenter.getCustomized(mMap);
    }

    @Override
    public void customized(UserCustomized userCustomized) {
        UserCustomized.DataBean dataBean = userCustomized.getData();
        if (dataBean != null) {
            // The end of the list is detected by comparing pages. If load-more raised mPage to 4
            // and the server answers page 3, nothing is added and loading ends. Otherwise the rows
            // are appended and the footer is reset for the next page. A null data block leaves the
            // footer untouched.
            if (dataBean.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(dataBean.getCustomizations());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void customizedRefresh(UserCustomized userCustomized) {
        UserCustomized.DataBean dataBean = userCustomized.getData();
        if (dataBean != null) {
            // Replaces all rows, jumps to the top, and swaps a non-content status such as empty or
            // error back to the list. Null data changes nothing.
            mAdapter.setNewData(dataBean.getCustomizations());
            mRecyclerview.scrollToPosition(0);
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void confirmPayResult(Response response) {
        int code = response.getCode();
        // 202 is treated as success here; any other code shows the server's message.
        if (code == 202) {
            EventBus.getDefault().post(new UserCustomizedRefreshEvent());
            ToastUtil.showToast(mContext, "确认付款成功");
        } else {
            ToastUtil.showToast(mContext, response.getMessage());
        }
    }

    @Override
    public void contributionDetail(ContributionDetail contributionDetail) {
        int code = contributionDetail.getCode();
        if (code == 0) {
            ContributionDetail.DataBean dataBean = contributionDetail.getData();
            if (dataBean != null) {
                ContributionDetail.DataBean.ContributionFileBean contributionFile = dataBean.getContribution_file();
                // The local copy is looked up by file name in the app's file folder. A name that
                // resolves outside that folder, such as one starting with "../", makes the method
                // return without opening or downloading anything.
                String path = Constants.LOCAL_FILE_PATH + contributionFile.getFile_name();
                File file = new File(path);
                if (!isInLocalFileDir(file)) {
                    return;
                }
                if (file.exists()) {
                    CommonUtil.openFile(mContext, path);
                } else {
                    // The progress callback is moved onto the UI thread before touching the
                    // button. This relies on mContext being an Activity.
                    FileDownloadUtil.getInstance().download(contributionFile.getFile_url(), contributionFile.getFile_name(), (progress, total) -> {
                        ((Activity) mContext).runOnUiThread(() -> {
                            mDownloadButton.setMaxProgress(total);
                            mDownloadButton.setProgress(progress);
                        });
                    });
                }
            }
        }
    }

    @Override
    public void userInfo(UserInfoByCustomizedId userInfo) {
        int code = userInfo.getCode();
        if (code == 0) {
            UserInfoByCustomizedId.DataBean dataBean = userInfo.getData();
            if (dataBean != null) {
                UserInfoByCustomizedId.DataBean.CustomizationBean customizationBean = dataBean.getCustomization();
                // The author's numeric user id is passed to the chat screen as a string.
                ChatActivity.toActivity(mContext, String.valueOf(customizationBean.getAuthor_user_id()));
            }
        }
    }

    @Override
    public void orderPostResult(OrderPostResponse orderPostResponse) {
        if (orderPostResponse.getCode() == 0) {
            OrderPostResponse.DataBean dataBean = orderPostResponse.getData();
            if (dataBean != null) {
                // The order list is handed over as a raw ArrayList.
                OrderPayActivity.toActivity(mContext, (ArrayList) dataBean.getOrders(), 2);
            }
        } else {
            ToastUtil.showToast(mContext, orderPostResponse.getMessage());
        }
    }

    @Override
    public void deleteResult(Response response) {
        // 203 is treated as a successful delete.
        if (response.getCode() == 203) {
            ToastUtil.showToast(mContext, "删除成功");
            int deletePosition = mAdapter.getData().indexOf(mDeleteBean);
            if (deletePosition >= 0) {
                mAdapter.remove(deletePosition);
                mAdapter.notifyItemChanged(deletePosition);
            }
            // Checked even when the bean was not found, so removing the last row switches to the
            // empty view.
            if (mAdapter.getData().isEmpty()) {
                mStatusView.showEmpty();
            }
        } else {
            ToastUtil.showToast(mContext, "删除失败");
        }
    }

    @Override
    public void updateTimeResult(Response response) {
        // On 202, the picked date is written into the row at mPosition, and only that row's view
        // is redrawn. mPosition must still be inside the current list, or get throws.
        if (response.getCode() == 202) {
            ToastUtil.showToast(mContext, "修改成功");
            UserCustomized.DataBean.CustomizationsBean customizationsBean = mAdapter.getData().get(mPosition);
            customizationsBean.setTender_expiry_date(mCalendar.getTimeInMillis());
            mAdapter.notifyExpiryDateChanged(mView, mPosition);
        } else {
            ToastUtil.showToast(mContext, "修改失败");
        }
    }

    @Override
    public void loadMoreFail() {
        // Steps the page back so that the next scroll asks for the same page again. For example, a
        // failed page 3 leaves mPage at 2, and the next load-more sends 3.
        mPage--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in setListener, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shared by the swipe gesture and the refresh event. The answer arrives in customizedRefresh,
     * which replaces the list rather than appending to it.
     */
    private void refresh() {
        mMap.put("page", mPage = 1);
        mPresenter.refreshCustomized(mMap);
    }

    private static boolean isInLocalFileDir(File file) {
        try {
            // When LOCAL_FILE_PATH ends with a separator, adding "x" names a child entry, so the
            // canonical parent of that entry is the canonical folder itself, with any links and
            // dots resolved.
            File baseDir = new File(Constants.LOCAL_FILE_PATH + "x").getCanonicalFile().getParentFile();
            if (baseDir == null) {
                return false;
            }
            String basePath = baseDir.getPath();
            // The trailing separator stops a folder such as /files from matching a sibling such as
            // /files2/a.
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            // If either path cannot be resolved, the file counts as outside the folder, so the
            // download is skipped.
            return false;
        }
    }

}
