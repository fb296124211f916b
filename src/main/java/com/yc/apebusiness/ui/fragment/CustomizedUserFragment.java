/*
 * Shows one tab of the user's customization requests as a paged list, filtered by a state code
 * picked from the page position or, for position -1, by a title keyword. initView builds the
 * adapter, list and query map, initPresenter attaches seven presenters to this view, and
 * setListener wires paging, row taps and row buttons; doBusiness needs all three done and reloads
 * from page 1. Each button starts a presenter call whose reply comes back through one of this
 * class's contract callbacks, which then changes the row, opens another screen or downloads a
 * file. A confirmed payment posts a refresh event that makes instances with a different page
 * position reload.
 */
package com.yc.apebusiness.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseMvpFragment;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ContributionDetail;
import com.yc.apebusiness.data.bean.OrderPostResponse;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.UserCustomized;
import com.yc.apebusiness.data.bean.UserInfoByCustomizedId;
import com.yc.apebusiness.data.body.TenderExpiryDateBody;
import com.yc.apebusiness.event.UserCustomizedRefreshEvent;
import com.yc.apebusiness.mvp.contract.ContributionDetailContract;
import com.yc.apebusiness.mvp.contract.CustomizedConfirmPayContract;
import com.yc.apebusiness.mvp.contract.CustomizedDeleteContract;
import com.yc.apebusiness.mvp.contract.CustomizedUpdateDateContract;
import com.yc.apebusiness.mvp.contract.OrderPostContract;
import com.yc.apebusiness.mvp.contract.UserCustomizedContract;
import com.yc.apebusiness.mvp.contract.UserInfoByCustomizedIdContract;
import com.yc.apebusiness.mvp.presenter.ContributionDetailPresenter;
import com.yc.apebusiness.mvp.presenter.CustomizedConfirmPayPresenter;
import com.yc.apebusiness.mvp.presenter.CustomizedDeletePresenter;
import com.yc.apebusiness.mvp.presenter.CustomizedUpdateDatePresenter;
import com.yc.apebusiness.mvp.presenter.OrderPostPresenter;
import com.yc.apebusiness.mvp.presenter.UserCustomizedPresenter;
import com.yc.apebusiness.mvp.presenter.UserInfoByCustomizedIdPresenter;
import com.yc.apebusiness.ui.activity.ChatActivity;
import com.yc.apebusiness.ui.activity.CustomizedDetailsActivity;
import com.yc.apebusiness.ui.activity.CustomizedPublishActivity;
import com.yc.apebusiness.ui.activity.CustomizedReviewActivity;
import com.yc.apebusiness.ui.activity.OrderPayActivity;
import com.yc.apebusiness.ui.activity.PreviewContributionArticleActivity;
import com.yc.apebusiness.ui.activity.PreviewContributionAudioActivity;
import com.yc.apebusiness.ui.activity.PreviewContributionVideoActivity;
import com.yc.apebusiness.ui.adapter.CustomizedUserAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.ProgressDialog;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.customview.downloadbutton.DownloadButton;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.FileDownloadUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the user's customization requests for one state tab, or search results when the page
 * position is -1. Each confirmed row action stores its row in mPosition and mView, and its result
 * callback applies to that row.
 */
public class CustomizedUserFragment extends BaseMvpFragment implements UserCustomizedContract.View , CustomizedDeleteContract.View
        , CustomizedUpdateDateContract.View , ContributionDetailContract.View , UserInfoByCustomizedIdContract.View , OrderPostContract.View
        , CustomizedConfirmPayContract.View{

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    private CustomizedUserAdapter mCustomizedUserAdapter;
    /**
     * Holds the picked tender expiry date from the date picker until updateResult writes it into
     * the row, so it must stay untouched between the two.
     */
    private Calendar mCalendar;
    private UserCustomizedPresenter mUserCustomizedPresenter;
    /**
     * Query sent with every list request; initView fixes size, sort and the filter key, and
     * doBusiness and load-more only change "page".
     */
    private Map<String, Object> mParamsMap;
    /**
     * Rows given to the adapter; click handlers read beans from it by adapter position.
     */
    private List<UserCustomized.DataBean.CustomizationsBean> mCustomizationsBeanList;
    /**
     * Page number last requested. doBusiness sets it to 1, each load-more request raises it by
     * one first, and a failed load-more lowers it again.
     */
    private int mPage;
    /**
     * Row of the last confirmed delete, pay or date change. Those results use it, so they apply to
     * the row the user confirmed.
     */
    private int mPosition;
    /**
     * Row view of the last confirmed date change, passed with mPosition to the adapter so only
     * that view is redrawn.
     */
    private View mView;
    /**
     * Page position from the arguments; it picks the filter in initView and tells this instance's
     * own refresh events apart from other tabs'.
     */
    private int mPagePosition;
    CustomizedDeletePresenter mDeletePresenter;
    private ProgressDialog mProgressDialog;
    private CustomizedUpdateDatePresenter mUpdateDatePresenter;
    private ContributionDetailPresenter mContributionDetailPresenter;
    private String filePath;
    /**
     * Last tapped download button; the download started from the contribution detail reply reports
     * its progress to it.
     */
    private DownloadButton mDownloadButton;
    private UserInfoByCustomizedIdPresenter mUserInfoByCustomizedIdPresenter;
    private OrderPostPresenter mOrderPostPresenter;
    CustomizedConfirmPayPresenter mConfirmPayPresenter;

    /**
     * Builds a tab with no keyword, which only matters for the search position -1.
     */
    public static Fragment newInstance(int pagePosition) {

        return newInstance(pagePosition,null);
    }

    /**
     * Position and keyword go into the arguments; initView reads the keyword only when position is
     * -1.
     */
    public static Fragment newInstance(int pagePosition,String keywords){
        Fragment userCustomizedFragment = new CustomizedUserFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pagePosition);
        bundle.putString("keyword", keywords);
        userCustomizedFragment.setArguments(bundle);
        return userCustomizedFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments initView stops here and builds none of the fields below;
        // detachPresenter repeats this check.
        if(bundle == null){
            return;
        }
        mProgressDialog = new ProgressDialog(mContext,R.style.ProgressDialogStyle);
        mCalendar = Calendar.getInstance();
        mCustomizationsBeanList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext,10));
        mCustomizedUserAdapter = new CustomizedUserAdapter(mCustomizationsBeanList);
        mRecyclerview.setAdapter(mCustomizedUserAdapter);
        mParamsMap = new HashMap<>();
        // Each request asks for 15 rows sorted by pub_time, newest first.
        mParamsMap.put("size",15);
        mParamsMap.put("sort","pub_time,desc");

        mPagePosition = bundle.getInt("position");

        // Tabs 1 to 8 each send one submit_state code and the codes are not in tab order, e.g. tab
        // 1 sends 2 and tab 2 sends 1; -1 sends a title instead, and any other position sends no
        // filter.
        switch (mPagePosition){
            case 1:
                //待审核
                mParamsMap.put("submit_state", 2);
                break;
            case 2:
                //待质检
                mParamsMap.put("submit_state", 1);
                break;
            case 3:
                //制作中
                mParamsMap.put("submit_state",3);
                break;
            case 4:
                //修改中
                mParamsMap.put("submit_state", 10);
                break;
            case 5:
                //待评价
                mParamsMap.put("submit_state", 11);
                break;
            case 6:
                //已完成
                mParamsMap.put("submit_state", 12);
                break;
            case 7:
                //合作失败
                mParamsMap.put("submit_state", 13);
                break;

            case 8:
                //预支付（待确认）
                mParamsMap.put("submit_state",39);
                break;
            case -1:
                //搜索
                mParamsMap.put("title", bundle.getString("keyword"));
                break;
        }
    }

    @Override
    public void setListener() {
        EventBus.getDefault().register(this);

        // The shared map keeps the filter from initView, so each further page uses the same query
        // with only "page" changed.
        mCustomizedUserAdapter.setOnLoadMoreListener(() -> {
            mParamsMap.put("page",++mPage);
            mUserCustomizedPresenter.getUserCustomized(Constants.UID,mParamsMap,false,true);
        },mRecyclerview);

        // Rows whose state code is 1, 2, 3 or 39 ignore taps; every other state opens the details
        // screen for that customization id.
        mCustomizedUserAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserCustomized.DataBean.CustomizationsBean bean = mCustomizationsBeanList.get(position);
            switch (bean.getState_code()){
                case 1:
                case 2:
                case 3:
                case 39:
                    return;
                    default:
                        CustomizedDetailsActivity.toActivity(mContext, bean.getCustomization_id());
                        break;
            }
        });

        // Each button acts on the bean at the tapped position; actions whose reply must find the
        // row again save the position only once the user confirms.
        mCustomizedUserAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserCustomized.DataBean.CustomizationsBean bean = mCustomizationsBeanList.get(position);
            switch (view.getId()){
                case R.id.edit_tv:
                    CustomizedPublishActivity.toActivity(mContext,bean);
                    break;
                case R.id.delete_tv:
                    new TipDialog(mContext).setMsg("确定要删除该定制需求吗？").setDialogListener(new TipDialog.DialogListener() {
                        @Override
                        public void onSure() {
                            mPosition = position;
                            mDeletePresenter.deleteCustomized(bean.getCustomization_id());
                        }
                        // Cancel does nothing, leaving mPosition as it was.
                        @Override
                        public void onCancel() {

                        }
                    }).show();
                    break;
                case R.id.evaluation_tv:
                    //评价
                    CustomizedReviewActivity.toActivity(mContext,bean);
                    break;

                case R.id.choose_author_tv:
                    //重新选择作者
                    CustomizedDetailsActivity.toActivity(mContext,bean.getCustomization_id());
                    break;
                case R.id.modify_time_tv:
                    //修改招标截止时间
                    CommonUtil.showDatePickerDialog(mContext, bean.getPub_time() + 24 * 60 * 60 * 1000, -1, (view1, year, month, dayOfMonth) -> {
                        // Calendar.set with year, month and day keeps the hour, minute and second
                        // already in mCalendar, and both the picker and Calendar count months from
                        // 0.
                        mCalendar.set(year, month, dayOfMonth);
                        mPosition = position;
                        mView = view;
                        mUpdateDatePresenter.updateCustomizedDate(bean.getCustomization_id(),new TenderExpiryDateBody(mCalendar.getTime()));
                    });
                    break;
                case R.id.download_tv:
                    // Stored before the state check so progress from a later detail reply reaches
                    // this button.
                    mDownloadButton = (DownloadButton) view;
                    //仅在初始状态或出错状态下开始下载
                    if(mDownloadButton.getState() == DownloadButton.STATE_NORMAL
                            || mDownloadButton.getState() == DownloadButton.STATE_FINISH){
                        // The contribution detail reply, in displayData(ContributionDetail),
                        // decides between opening the local file and downloading it.
                        mContributionDetailPresenter.getContributionDetail(bean.getAuthor_id(),bean.getCustomization_id(),false);
                    }
                    break;
                case R.id.preview_tv:
                    //预览
                    switch (bean.getFile_type_code()){
                        case 4:
                            PreviewContributionArticleActivity.toActivity(mContext,bean.getAuthor_id(),bean.getCustomization_id());
                            break;
                        case 5:
                            PreviewContributionAudioActivity.toActivity(mContext,bean.getAuthor_id(),bean.getCustomization_id());
                            break;
                        case 6:
                            PreviewContributionVideoActivity.toActivity(mContext,bean.getAuthor_id(),bean.getCustomization_id());
                            break;
                    }
                    break;

                case R.id.chat_tv:
                    //聊天
                    mUserInfoByCustomizedIdPresenter.getUserInfoByCustomizedId(bean.getCustomization_id());
                    break;
                case R.id.payment_tv:
                    //确认支付
                    new TipDialog(mContext).setMsg("是否确认付款？金额将直接转入作者账户").setDialogListener(new TipDialog.DialogListener() {
                        @Override
                        public void onSure() {
                            mPosition = position;
                            mConfirmPayPresenter.customizedConfirmPay(bean.getCustomization_id());
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                    break;
                case R.id.advance_tv:
                    //预支付
                    mOrderPostPresenter.orderPostCustomized(bean.getCustomization_id());
                    break;
            }
        });

        // Retry reloads from page 1 with the same query.
        mStatusView.setOnRetryClickListener(v -> doBusiness());

    }

    @Subscribe
    public void refreshEvent(UserCustomizedRefreshEvent refreshEvent){
        if(refreshEvent.getPagePosition() != mPagePosition){
            doBusiness();
        }
    }

    @Override
    public void initPresenter() {
        // Every presenter gets this fragment as its view, so its replies land in the callbacks
        // below; detachPresenter detaches all seven.
        mUserCustomizedPresenter =  new UserCustomizedPresenter();
        mUserCustomizedPresenter.attachView(this);
        mDeletePresenter = new CustomizedDeletePresenter();
        mDeletePresenter.attachView(this);
        mUpdateDatePresenter = new CustomizedUpdateDatePresenter();
        mUpdateDatePresenter.attachView(this);
        mConfirmPayPresenter = new CustomizedConfirmPayPresenter();
        mConfirmPayPresenter.attachView(this);
        mContributionDetailPresenter = new ContributionDetailPresenter();
        mContributionDetailPresenter.attachView(this);
        mUserInfoByCustomizedIdPresenter = new UserInfoByCustomizedIdPresenter();
        mUserInfoByCustomizedIdPresenter.attachView(this);
        mOrderPostPresenter = new OrderPostPresenter();
        mOrderPostPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        mPage = 1;
        mParamsMap.put("page",mPage);
        // Old rows are cleared before the first page request so a reload replaces the list instead
        // of appending to it.
        mCustomizedUserAdapter.getData().clear();
        mCustomizedUserAdapter.notifyDataSetChanged();
        mUserCustomizedPresenter.getUserCustomized(Constants.UID,mParamsMap,true);
    }

    @Override
    public void detachPresenter() {
        if(getArguments() != null) {
            // Detaches all seven presenters attached in initPresenter, but only when arguments
            // were given.
            mUserCustomizedPresenter.detachView();
            mDeletePresenter.detachView();
            mConfirmPayPresenter.detachView();
            mUpdateDatePresenter.detachView();
            mUserInfoByCustomizedIdPresenter.detachView();
            mContributionDetailPresenter.detachView();
            mOrderPostPresenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in setListener so the destroyed view gets no more refresh
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void error(String errorMsg) {
        // The message is not shown; the error state's retry button calls doBusiness.
        mStatusView.showError();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    @Override
    public void displayData(UserCustomized userCustomized) {
        // Code 1006 shows the empty state, 0 carries rows, and any other code is only logged as
        // JSON.
        int code = userCustomized.getCode();
        switch (code){
            case 1006:
                mStatusView.showEmpty();
                break;

            case 0:
                UserCustomized.DataBean data = userCustomized.getData();
                if(data != null){
                    // A returned page number below the one asked means no more data: asking page 3
                    // and getting page 2 ends load-more and adds nothing; otherwise the rows are
                    // appended.
                    if(data.getPage() < mPage){
                        mCustomizedUserAdapter.loadMoreEnd();
                    }else{
                        mCustomizedUserAdapter.addData(data.getCustomizations());
                        mCustomizedUserAdapter.loadMoreComplete();
                    }
                }
                // Switches to content only once, leaving the status view alone on later pages.
                if(mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT){
                    mStatusView.showContent();
                }
                break;
            default:
                Log.e("tag", JSON.toJSONString(userCustomized));
                break;
        }
    }

    @Override
    public void loadMoreFail() {
        // Lowering first means the next load-more, which raises it again, asks for the same page.
        mPage--;
        mCustomizedUserAdapter.loadMoreFail();
    }

    @Override
    public void deleteResult(Response response) {
        //删除成功
        if(response.getCode() == 203){
            ToastUtil.showToast(mContext,"删除成功");
            mCustomizedUserAdapter.remove(mPosition);
            // After the removal the next row sits at mPosition, so that row is redrawn.
            mCustomizedUserAdapter.notifyItemChanged(mPosition);
            // Removing the last row switches to the empty state.
            if(mCustomizedUserAdapter.getData().isEmpty()){
                mStatusView.showEmpty();
            }
        }
    }

    @Override
    public void confirmPayResult(Response response) {
        //确认付款成功
        if(response.getCode() == 202){
            UserCustomizedRefreshEvent userCustomizedRefreshEvent = new UserCustomizedRefreshEvent();
            userCustomizedRefreshEvent.setPagePosition(mPagePosition);
            EventBus.getDefault().post(userCustomizedRefreshEvent);

            ToastUtil.showToast(mContext,"确认付款成功");
            mCustomizedUserAdapter.remove(mPosition);
            if(mCustomizedUserAdapter.getData().isEmpty()){
                mStatusView.showEmpty();
            }
         }
    }

    @Override
    public void updateResult(Response response) {
        if(response.getCode() == 202){
            ToastUtil.showToast(mContext,"修改成功");
            // Writes the picked date in milliseconds into the saved row, then redraws only the
            // saved row view.
            mCustomizationsBeanList.get(mPosition).setTender_expiry_date(mCalendar.getTimeInMillis());
            mCustomizedUserAdapter.notifyExpiryDateChanged(mView,mPosition);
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
    public void displayData(ContributionDetail contributionDetail) {
        if(contributionDetail.getCode() == 0){
            ContributionDetail.DataBean dataBean = contributionDetail.getData();
            if(dataBean != null){
                ContributionDetail.DataBean.ContributionFileBean file = dataBean.getContribution_file();
                //获取文件要存放的位置
                filePath = Constants.FILE_PATH_DOC + file.getFile_name();
                if(new File(filePath).exists()){
                    //存在就代表已下载
                    CommonUtil.openFile(mContext, filePath);
                }else{
                    // Progress callbacks are passed to the UI thread because they update a view;
                    // this needs mContext to be an Activity.
                    FileDownloadUtil.getInstance().download(file.getFile_url(), file.getFile_name(), (progress, maxProgress) -> {

                        ((Activity)mContext).runOnUiThread(()->{
                            mDownloadButton.setMaxProgress(maxProgress);
                            mDownloadButton.setProgress(progress);
                        });

                    });
                }
            }
        }
    }

    @Override
    public void displayData(UserInfoByCustomizedId userInfoByCustomizedId) {
        // Only code 0 with data goes on; any other reply is dropped without a message.
        if(userInfoByCustomizedId.getCode() == 0){
            UserInfoByCustomizedId.DataBean dataBean = userInfoByCustomizedId.getData();
            if(dataBean != null){
                UserInfoByCustomizedId.DataBean.CustomizationBean customizationBean = dataBean.getCustomization();
                // The chat user id is the author's user id as a string. The chat opens with the
                // first returned profile's nickname and avatar, and an error is shown.
                TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(String.valueOf(customizationBean.getAuthor_user_id())), new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int i, String s) {
                        ToastUtil.showToast(mContext, s);
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                        TIMUserProfile userProfile = timUserProfiles.get(0);
                        ChatActivity.toActivity(mContext,String.valueOf(customizationBean.getAuthor_user_id()),userProfile.getNickName(),userProfile.getFaceUrl());
                    }
                });
            }
        }
    }

    @Override
    public void postResult(OrderPostResponse orderPostResponse) {
        // Code 0 with data opens the payment screen with the returned orders as an ArrayList; code
        // 0 without data does nothing, and any other code shows a toast.
        if(orderPostResponse.getCode() == 0){
            OrderPostResponse.DataBean dataBean = orderPostResponse.getData();
            if(dataBean != null){
                OrderPayActivity.toActivity(mContext,(ArrayList) dataBean.getOrders(),2);
            }
        }else{
            ToastUtil.showToast(mContext,"预支付订单提交失败");
        }
    }
}
