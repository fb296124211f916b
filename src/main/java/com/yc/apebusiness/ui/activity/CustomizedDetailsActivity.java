/*
 * Shows one customization demand, picked by an id in the intent, and lets the viewer star it,
 * deliver or remove a contribution, choose a contribution as the owner, open a chat, download the
 * attachment and play contribution audio or video. doBusiness creates and attaches the presenters,
 * and their results come back through the displayData and result callbacks. updateDetailsUi runs
 * when the detail arrives: it fills the header, sets mFileTypeCode and builds the AVPlayer or
 * RelationAssist that row clicks use later. The row click handler, the player event listener and
 * the lifecycle methods share playback state through mPosition, mView, mLastPosition and
 * mLastView, while stopMedia lets onStop tell a navigating click from any other stop.
 */
package com.yc.apebusiness.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kk.taurus.playerbase.AVPlayer;
import com.kk.taurus.playerbase.assist.OnAssistPlayEventHandler;
import com.kk.taurus.playerbase.assist.RelationAssist;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.yc.apebusiness.R;
import com.yc.apebusiness.application.App;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.body.AuthorId;
import com.yc.apebusiness.data.bean.Contribution;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.bean.CustomizedDetail;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.UserInfoByCustomizedId;
import com.yc.apebusiness.event.PostContributionSuccessEvent;
import com.yc.apebusiness.event.UserCustomizedRefreshEvent;
import com.yc.apebusiness.mvp.contract.ContributionContract;
import com.yc.apebusiness.mvp.contract.ContributionDeleteContract;
import com.yc.apebusiness.mvp.contract.ContributionSelectContract;
import com.yc.apebusiness.mvp.contract.CustomizedDetailContract;
import com.yc.apebusiness.mvp.contract.CustomizedRecommendContract;
import com.yc.apebusiness.mvp.contract.CustomizedStarContract;
import com.yc.apebusiness.mvp.contract.CustomizedUnStarContract;
import com.yc.apebusiness.mvp.contract.UserInfoByCustomizedIdContract;
import com.yc.apebusiness.mvp.presenter.ContributionDeletePresenter;
import com.yc.apebusiness.mvp.presenter.ContributionPresenter;
import com.yc.apebusiness.mvp.presenter.ContributionSelectPresenter;
import com.yc.apebusiness.mvp.presenter.CustomizedDetailPresenter;
import com.yc.apebusiness.mvp.presenter.CustomizedRecommendPresenter;
import com.yc.apebusiness.mvp.presenter.CustomizedStarPresenter;
import com.yc.apebusiness.mvp.presenter.CustomizedUnStarPresenter;
import com.yc.apebusiness.mvp.presenter.UserInfoByCustomizedIdPresenter;
import com.yc.apebusiness.ui.adapter.ContributionAdapter;
import com.yc.apebusiness.ui.adapter.CustomizedAdapter;
import com.yc.apebusiness.ui.customview.ItemLayout;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.ProgressDialog;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.customview.downloadbutton.DownloadButton;
import com.yc.apebusiness.ui.decoration.BottomItemDecoration;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorHomeActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorIdentifyActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.ChatActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.WordViewActivity;
import com.yc.apebusiness.ui.hierarchy.player.VideoConstants;
import com.yc.apebusiness.ui.hierarchy.player.cover.ControlCover;
import com.yc.apebusiness.ui.hierarchy.player.cover.GestureCover;
import com.yc.apebusiness.ui.hierarchy.player.cover.LoadingCover;
import com.yc.apebusiness.ui.hierarchy.user.activity.LoginActivity;
import com.yc.apebusiness.utils.FileDownloadUtil;
import com.yc.apebusiness.utils.TagsUtil;
import com.yc.apebusiness.utils.TimeUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for eight presenter contracts, and displayData is overloaded by result type.
 * There is one showProgress and one error implementation, so loading or failure reported by any
 * presenter changes the page-level status view.
 */
public class CustomizedDetailsActivity extends BaseActivity implements CustomizedDetailContract.View,
        CustomizedStarContract.View, CustomizedUnStarContract.View, ContributionDeleteContract.View,
        ContributionContract.View, ContributionSelectContract.View, UserInfoByCustomizedIdContract.View,
        CustomizedRecommendContract.View {
    @BindView(R.id.bottom_layout)
    ConstraintLayout mBottomLayout;
    /**
     * Id of the demand on screen, read from the "customized_id" extra. 0 means none was given, and
     * onNewIntent replaces it with the id of a newly opened demand.
     */
    int mCustomizedId;
    /**
     * Adapter position of the row last clicked in the contribution list. deleteResult removes this
     * row and the PLAYER_EVENT_ON_PREPARED handler marks it as playing, so both read it after the
     * click that set it.
     */
    private int mPosition;
    ContributionDeletePresenter mDeletePresenter;
    ContributionSelectPresenter mSelectPresenter;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.collection_iv)
    ImageView mCollectionIv;
    /**
     * Whether the current user has starred the demand. It is set from the detail's collect flag,
     * changes only on a successful star or unstar result, and picks which presenter the star icon
     * calls.
     */
    private boolean isStar;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.posted_tv)
    TextView mPostedTv;
    @BindView(R.id.demand_push_recyclerview)
    RecyclerView mCustomizedRecyclerview;
    private List<Customized.DataBean.CustomizationsBean> mCustomizationsBeanList;
    private CustomizedAdapter mCustomizedAdapter;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.delivery_recyclerview)
    RecyclerView mDeliveryRecyclerview;
    @BindView(R.id.budget_tv)
    TextView mBudgetTv;
    @BindView(R.id.category_tv)
    TextView mCategoryTv;
    @BindView(R.id.delivery_tv)
    TextView mDeliveryTv;
    @BindView(R.id.completed_time_tv)
    TextView mCompletedTimeTv;
    @BindView(R.id.require_details_tv)
    TextView mRequireDetailsTv;
    @BindView(R.id.type_layout)
    ItemLayout mTypeLayout;
    @BindView(R.id.file_name)
    TextView mFileNameTv;
    @BindView(R.id.file_size_tv)
    TextView mFileSizeTv;
    @BindView(R.id.view_all_layout)
    ItemLayout mViewAllLayout;
    @BindView(R.id.immediately_delivery_layout)
    ConstraintLayout mImmediatelyDeliveryLayout;
    @BindView(R.id.chat_layout)
    ConstraintLayout mChatLayout;
    @BindView(R.id.chat_with_bidder_layout)
    ItemLayout mChatWithBidderLayout;
    private CustomizedDetailPresenter mCustomizedDetailPresenter;
    private CustomizedRecommendPresenter mCustomizedRecommendPresenter;
    private CustomizedStarPresenter mCustomizedStarPresenter;
    private CustomizedUnStarPresenter mCustomizedUnStarPresenter;
    /**
     * Query for the recommendation request, created anew by doBusiness and filled in
     * updateDetailsUi with the demand id under cust_id and a combined tag string under tag.
     */
    private HashMap<String, Object> mCustomizedParamsMap;
    @BindView(R.id.download_btn)
    DownloadButton mDownloadButton;
    /**
     * Local path of the demand attachment, built in updateDetailsUi and opened when the header
     * download button is already in STATE_FINISH.
     */
    private String filePath;
    private ProgressDialog mProgressDialog;
    /**
     * Detail of the demand last loaded. It stays null until a code 0 detail with data arrives, yet
     * the star, row delete-or-select and header download handlers read it.
     */
    private CustomizedDetail.DataBean.CustomizationBean mCustomization;
    private List<Contribution.DataBean.ContributionsBean> mContributionsBeanList;
    private ContributionAdapter mContributionAdapter;
    /**
     * Orientation seen by the last onConfigurationChanged for a video demand. toggleScreen and
     * onBackPressed read it to choose the next orientation.
     */
    private boolean isLandScape;
    @BindView(R.id.video_fullscreen_container)
    FrameLayout mVideoFullScreenContainer;
    private ReceiverGroup mReceiverGroup;
    private RelationAssist mRelationAssist;
    private AVPlayer mAvPlayer;
    /**
     * Child view clicked in the row last used for play or sound. The audio prepared event and the
     * return to portrait use it to reach that row's icon or video container.
     */
    private View mView;
    /**
     * -1 means no row has played since the rows were last loaded. Otherwise it holds the row last
     * played, paired with mLastView. It is used to reset that row's icon or album image when
     * another row starts or the media stops.
     */
    private int mLastPosition;
    /**
     * Child view of the row held in mLastPosition. It has meaning only while mLastPosition is not
     * -1.
     */
    private View mLastView;
    private ContributionPresenter mContributionPresenter;
    /**
     * Set by the click handlers that lead to another screen. onStop stops media only when it is
     * true and then clears it, so an onStop with no such click leaves playback alone.
     */
    private boolean stopMedia;
    private UserInfoByCustomizedIdPresenter mUserInfoByCustomizedIdPresenter;
    /**
     * File type from the detail. 5 builds the audio player and 6 builds the video player, and the
     * lifecycle methods switch on it so they touch only the player that was built. It is 0 until
     * the detail arrives.
     */
    private int mFileTypeCode;

    /**
     * Starts this screen for a demand, passing the id as the "customized_id" extra that initView
     * and onNewIntent read.
     */
    public static void toActivity(Context context, int id) {
        Intent intent = new Intent(context, CustomizedDetailsActivity.class);
        intent.putExtra("customized_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_customized_details;
    }

    /**
     * Reads the demand id, then sets up the contribution list and the recommendation list, each
     * with its own adapter and empty view.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomizedId = getIntent().getIntExtra("customized_id", 0);
        // With no id the method returns before any list, adapter or progress dialog is created.
        if (mCustomizedId == 0) return;
        mLastPosition = -1;
        mContributionsBeanList = new ArrayList<>();
        mDeliveryRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mDeliveryRecyclerview.addItemDecoration(new BottomItemDecoration(mContext));
        mDeliveryRecyclerview.setNestedScrollingEnabled(false);
        mDeliveryRecyclerview.setFocusable(false);
        mContributionAdapter = new ContributionAdapter(mContributionsBeanList);
        mContributionAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_contribution, null));
        mContributionAdapter.bindToRecyclerView(mDeliveryRecyclerview);
        mDeliveryRecyclerview.setAdapter(mContributionAdapter);
        mCustomizationsBeanList = new ArrayList<>();
        mCustomizedRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mCustomizedRecyclerview.addItemDecoration(new BottomItemDecoration(mContext));
        mCustomizedRecyclerview.setNestedScrollingEnabled(false);
        mCustomizedRecyclerview.setFocusable(false);
        mCustomizedAdapter = new CustomizedAdapter(R.layout.adapter_customized, mCustomizationsBeanList);
        mCustomizedAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_recommend, null));
        mCustomizedRecyclerview.setAdapter(mCustomizedAdapter);
        //底部布局
        mBottomLayout.setVisibility(View.GONE);
        // Both entries start hidden. updateDetailsUi shows the bottom bar to non-owners for state
        // 10, and the bidder chat entry to the owner for states 11 and 12.
        mChatWithBidderLayout.setVisibility(View.GONE);
        mProgressDialog = new ProgressDialog(mContext, R.style.ProgressDialogStyle);
    }

    /**
     * Wires every click on the page. The star, row delete-or-select and header download handlers
     * read mCustomization, so they rely on a detail having already arrived.
     */
    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mCollectionIv.setOnClickListener(v -> {
            // Starring requires login, and isStar decides between the star and unstar request. The
            // icon changes only when the result callback reports success.
            if (Constants.login) {
                if (isStar) {
                    mCustomizedUnStarPresenter.unStarCustomized(mCustomization.getCustomization_id(), Constants.UID);
                } else {
                    mCustomizedStarPresenter.starCustomized(mCustomization.getCustomization_id(), Constants.UID);
                }
            } else {
                toActivity(LoginActivity.class);
            }
        });
        mImmediatelyDeliveryLayout.setOnClickListener(v -> {
            stopMedia = true;
            if (Constants.login) {
                // User type 36 is offered the author identification screen and type 37 opens the
                // delivery screen with this demand and its file type. Other user types get no
                // action.
                if (Constants.USER_TYPE == 36) {
                    //加入作者提示
                    new TipDialog(mContext)
                            .setTitle("加入作者")
                            .setMsg("您需要认证成为作者才能投稿哦，是否前往认证？")
                            .setDialogListener(new TipDialog.DialogListener() {
                                @Override
                                public void onSure() {
                                    toActivity(AuthorIdentifyActivity.class);
                                }

                                @Override
                                public void onCancel() {
                                }
                            }).show();
                } else if (Constants.USER_TYPE == 37) {
                    CustomizedDeliveryActivity.toActivity(mContext, 0, mCustomizedId, mFileTypeCode);
                }
            } else {
                toActivity(LoginActivity.class);
            }
        });
        mChatLayout.setOnClickListener(v -> {
            stopMedia = true;
            if (Constants.login) {
                // The chat partner is not known here: the presenter fetches it and
                // displayData(UserInfoByCustomizedId) opens the chat.
                mUserInfoByCustomizedIdPresenter.getUserInfoByCustomizedId(mCustomizedId);
            } else {
                toActivity(LoginActivity.class);
            }
        });
        mChatWithBidderLayout.setOnClickListener(v -> {
            stopMedia = true;
            // This entry is only made visible to the owner, and it makes the same lookup as the
            // bottom chat but without a login check.
            mUserInfoByCustomizedIdPresenter.getUserInfoByCustomizedId(mCustomizedId);
        });
        mDownloadButton.setOnClickListener(v -> downloadAttachment());
        // Every row click first stores the row in mPosition, which the delete result and the audio
        // prepared event read later.
        mContributionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Contribution.DataBean.ContributionsBean bean = mContributionsBeanList.get(position);
            mPosition = position;
            switch (view.getId()) {
                case R.id.delete_tv:
                    // For the demand owner, the row's delete button chooses that contribution by
                    // its author id. For anyone else it deletes the user's own contribution,
                    // identified by AUTHOR_ID and not by the row.
                    if (mCustomization.getUser_id() == Constants.UID) {
                        new TipDialog(mContext)
                                .setMsg(getResources().getString(R.string.cooperation_tip, bean.getShop_name()))
                                .setDialogListener(new TipDialog.DialogListener() {
                                    @Override
                                    public void onSure() {
                                        mSelectPresenter.selectContribution(mCustomizedId, new AuthorId(bean.getAuthor_id()));
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                }).show();
                    } else {
                        new TipDialog(mContext)
                                .setMsg("确定要删除你的稿件吗？")
                                .setDialogListener(new TipDialog.DialogListener() {
                                    @Override
                                    public void onSure() {
                                        mDeletePresenter.deleteContribution(mCustomizedId, new AuthorId(Constants.AUTHOR_ID));
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                }).show();
                    }
                    break;
                case R.id.play_iv:
                    mView = view;
                    // The single video player is reset before moving to the clicked row. If
                    // another row played before, its album image is shown again, and the clicked
                    // row's image is hidden once play starts.
                    mRelationAssist.reset();
                    if (mLastPosition != -1 && mLastPosition != position) {
                        mContributionAdapter.setAlbumVisible(mLastView, true);
                    }
                    // Media URLs pass through the proxy from App.getProxy before playing, here and
                    // in the audio branch.
                    String url = App.getProxy(mContext)
                            .getProxyUrl(bean.getContribution_file().getFile_url());
                    mRelationAssist.setDataSource(new DataSource(bean.getContribution_file()
                            .getFile_name(), url));
                    mRelationAssist.attachContainer(mContributionAdapter.getVideoContainer(view));
                    mRelationAssist.getSuperContainer().setBackgroundColor(Color.BLACK);
                    mRelationAssist.play(true);
                    mContributionAdapter.setAlbumVisible(view, false);
                    // For video the row becomes last played at once. For audio that waits for the
                    // prepared event.
                    mLastPosition = mPosition;
                    mLastView = mView;
                    break;
                case R.id.sound_layout:
                    mView = view;
                    // A click on a playing row pauses at once and clears its flag. The flag and
                    // icon belong to the row, while one AVPlayer serves all rows.
                    if (bean.isSoundPlay()) {
                        bean.setSoundPlay(false);
                        mContributionAdapter.notifySoundImage(view, false);
                        mAvPlayer.pause();
                    } else {
                        // Resume only when the player reports STATE_PAUSED and the same row was the
                        // last one played. Any other case resets and starts the new source. For a
                        // fresh start, the row's playing flag is set by the player event, not here.
                        if (mAvPlayer.getState() == AVPlayer.STATE_PAUSED && mLastPosition != -1 && mLastPosition == position) {
                            bean.setSoundPlay(true);
                            mAvPlayer.resume();
                            mContributionAdapter.notifySoundImage(view, true);
                        } else {
                            mAvPlayer.reset();
                            String audioUrl = App.getProxy(mContext)
                                    .getProxyUrl(bean.getContribution_file().getFile_url());
                            mAvPlayer.setDataSource(new DataSource(audioUrl));
                            mAvPlayer.start();
                        }
                    }
                    break;
                case R.id.download_btn:
                    // STATE_NORMAL starts the download and STATE_FINISH opens the local file. Other
                    // states ignore the click. The progress callback is posted to the UI thread
                    // before it touches the button.
                    DownloadButton btn = (DownloadButton) view;
                    switch (btn.getState()) {
                        case DownloadButton.STATE_NORMAL:
                            FileDownloadUtil.getInstance().download(bean.getContribution_file().getFile_url(),
                                    bean.getContribution_file().getFile_name(), (progress, total) ->
                                            ((Activity) mContext).runOnUiThread(() -> {
                                                btn.setMaxProgress(total);
                                                btn.setProgress(progress);
                                            }));
                            break;
                        case DownloadButton.STATE_FINISH:
                            // Opens LOCAL_FILE_PATH plus the row's file name, the same path rule
                            // updateDetailsUi uses for the attachment.
                            WordViewActivity.toActivity(mContext, Constants.LOCAL_FILE_PATH + bean.getContribution_file()
                                    .getFile_name());
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.head_iv:
                    stopMedia = true;
                    AuthorHomeActivity.toActivity(mContext, bean.getAuthor_id());
                    break;
            }
        });
        mViewAllLayout.setOnClickListener(v -> {
            stopMedia = true;
            CustomizedAllContributionActivity.toActivity(mContext, mCustomization);
        });
        mCustomizedAdapter.setOnItemClickListener((adapter, view, position) -> {
            stopMedia = true;
            CustomizedDetailsActivity.toActivity(mContext, mCustomizationsBeanList.get(position)
                    .getCustomization_id());
        });
        // Retry requests only the detail again. Recommendations follow from updateDetailsUi, but
        // the contribution list is not reloaded here.
        mStatusView.setOnRetryClickListener(v -> mCustomizedDetailPresenter.getCustomizedDetail(mCustomizedId, Constants.UID, Constants.AUTHOR_ID));
    }

    /**
     * Does for the demand attachment what the row download case does for a contribution. It opens
     * filePath when finished, and returns without action when the demand has no file URL.
     */
    private void downloadAttachment() {
        switch (mDownloadButton.getState()) {
            case DownloadButton.STATE_NORMAL:
                if (TextUtils.isEmpty(mCustomization.getFile_url())) return;
                FileDownloadUtil.getInstance().download(mCustomization.getFile_url(),
                        mCustomization.getFile_name(), (progress, total) ->
                                ((Activity) mContext).runOnUiThread(() -> {
                                    mDownloadButton.setMaxProgress(total);
                                    mDownloadButton.setProgress(progress);
                                }));
                break;
            case DownloadButton.STATE_FINISH:
                WordViewActivity.toActivity(mContext, filePath);
                break;
            default:
                break;
        }
    }

    //投稿成功后更新数据
    @Subscribe
    public void postContributionSuccessEvent(PostContributionSuccessEvent event) {
        // Disables the deliver entry in the same way hasContribution does for code 1020.
        mImmediatelyDeliveryLayout.setEnabled(false);
        refreshContribution();
    }

    //刷新稿件，更新稿件数量
    private void refreshContribution() {
        // The contribution presenter is created lazily here, not in doBusiness. It is kept across
        // onNewIntent, and onDestroy checks it for null.
        if (mContributionPresenter == null) {
            mContributionPresenter = new ContributionPresenter();
            mContributionPresenter.attachView(this);
        }
        Map<String, Object> mDeliveryParamsMap = new HashMap<>();
        // Only the first 5 contributions are asked for here. The view-all entry opens the full
        // list.
        mDeliveryParamsMap.put("size", 5);
        mDeliveryParamsMap.put("author_id", Constants.AUTHOR_ID);
        // Old rows are cleared first because displayData(Contribution) appends the result with
        // addData.
        mContributionAdapter.getData().clear();
        // The rows are replaced, so no row counts as last played any more.
        mLastPosition = -1;
        mContributionPresenter.getContribution(mCustomizedId, mDeliveryParamsMap, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A demand opened from this screen (a recommendation) arrives here: load that one.
        mCustomizedId = intent.getIntExtra("customized_id", mCustomizedId);
        mContributionAdapter.getData().clear();
        // doBusiness makes new presenters; the old ones are detached so their late results are
        // dropped.
        mCustomizedDetailPresenter.detachView();
        mCustomizedStarPresenter.detachView();
        mCustomizedUnStarPresenter.detachView();
        mCustomizedRecommendPresenter.detachView();
        mDeletePresenter.detachView();
        mSelectPresenter.detachView();
        mUserInfoByCustomizedIdPresenter.detachView();
        doBusiness();
    }

    /**
     * Creates and attaches the presenters, then sends the detail and contribution requests. Star,
     * unstar, delete, select and user-info requests wait for clicks, and recommendations wait for
     * the detail.
     */
    @Override
    protected void doBusiness() {
        Log.e("tag", mCustomizedId + "");
        mCustomizedDetailPresenter = new CustomizedDetailPresenter();
        mCustomizedDetailPresenter.attachView(this);
        mCustomizedDetailPresenter.getCustomizedDetail(mCustomizedId, Constants.UID, Constants.AUTHOR_ID);
        refreshContribution();
        mCustomizedStarPresenter = new CustomizedStarPresenter();
        mCustomizedStarPresenter.attachView(this);
        mCustomizedUnStarPresenter = new CustomizedUnStarPresenter();
        mCustomizedUnStarPresenter.attachView(this);
        mCustomizedRecommendPresenter = new CustomizedRecommendPresenter();
        mCustomizedRecommendPresenter.attachView(this);
        mCustomizedParamsMap = new HashMap<>();
        mDeletePresenter = new ContributionDeletePresenter();
        mDeletePresenter.attachView(this);
        mSelectPresenter = new ContributionSelectPresenter();
        mSelectPresenter.attachView(this);
        mUserInfoByCustomizedIdPresenter = new UserInfoByCustomizedIdPresenter();
        mUserInfoByCustomizedIdPresenter.attachView(this);
    }

    /**
     * Code 0 with data fills the page, code 1006 shows the empty view, and any other code shows
     * the error view. Code 0 without data leaves the status view as it was.
     */
    @Override
    public void displayData(CustomizedDetail customizedDetail) {
        switch (customizedDetail.getCode()) {
            case 0:
                CustomizedDetail.DataBean data = customizedDetail.getData();
                if (data != null) {
                    updateDetailsUi(data.getCustomization());
                }
                break;
            case 1006:
                mStatusView.showEmpty();
                break;
            default:
                mStatusView.showError();
                break;
        }
    }

    /**
     * Appends the recommended demands to the list. Code 1006 only redraws the list, and any other
     * code puts the whole page in the error state.
     */
    @Override
    public void customizedRecommendData(Customized customized) {
        switch (customized.getCode()) {
            case 0:
                Customized.DataBean data = customized.getData();
                if (data != null) {
                    mCustomizedAdapter.addData(data.getCustomizations());
                }
                break;
            case 1006:
                mCustomizedAdapter.notifyDataSetChanged();
                break;
            default:
                mStatusView.showError();
                break;
        }
    }

    /**
     * Code 1020 disables the deliver entry, and other codes leave it as it is.
     * postContributionSuccessEvent and deleteResult also set this entry.
     */
    @Override
    public void hasContribution(Response response) {
        if (response.getCode() == 1020) {
            mImmediatelyDeliveryLayout.setEnabled(false);
        }
    }

    /**
     * Code 0 with rows shows the count from data.getTotal, which can exceed the 5 rows requested,
     * and appends the rows. Code 0 with an empty list changes nothing visible.
     */
    @Override
    public void displayData(Contribution contribution) {
        switch (contribution.getCode()) {
            case 0:
                Contribution.DataBean data = contribution.getData();
                if (data != null && !data.getContributions().isEmpty()) {
                    mDeliveryTv.setVisibility(View.VISIBLE);
                    mViewAllLayout.setVisibility(View.VISIBLE);
                    mDeliveryTv.setText(getResources().getString(R.string.contribution_num,
                            data.getTotal()));
                    mContributionAdapter.addData(data.getContributions());
                }
                break;
            case 1006:
                // Code 1006 hides the count line and the view-all entry and redraws the list.
                mDeliveryTv.setVisibility(View.GONE);
                mViewAllLayout.setVisibility(View.GONE);
                mContributionAdapter.notifyDataSetChanged();
                break;
            default:
                mStatusView.showError();
                break;
        }
        // Only STATUS_LOADING is switched to content by this result. Any other status, including an
        // error set just above, is left as it is.
        if (mStatusView.getViewStatus() == MultipleStatusView.STATUS_LOADING) {
            mStatusView.showContent();
        }
    }

    /**
     * Only code 0 with data opens a chat, and any other code gives no feedback.
     */
    @Override
    public void displayData(UserInfoByCustomizedId userInfoByCustomizedId) {
        if (userInfoByCustomizedId.getCode() == 0) {
            UserInfoByCustomizedId.DataBean data = userInfoByCustomizedId.getData();
            if (data != null) {
                UserInfoByCustomizedId.DataBean.CustomizationBean customization = data.getCustomization();
                // Opens a chat with the customization owner, whose user_id is passed as text; the owner
                // himself (chat with bidder) gets the author working on it.
                ChatActivity.toActivity(mContext, String.valueOf(customization.getUser_id() == Constants.UID
                        ? customization.getAuthor_user_id() : customization.getUser_id()));
            }
        }
    }

    /**
     * Any presenter's loading puts the whole page in the loading state. In this class, only
     * displayData(Contribution) switches it back to content.
     */
    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    @Override
    public void hideProgress() {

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
    public void loadMoreFail() {

    }

    /**
     * Whichever request failed, the whole page shows the error view, whose retry reloads the
     * detail.
     */
    @Override
    public void error(String msg) {
        mStatusView.showError();
    }

    /**
     * Stores the detail, fills the header, shows the bottom entries by state and ownership, builds
     * the player for the file type and, for a logged-in user, asks for recommendations using the
     * demand's first tag.
     */
    private void updateDetailsUi(CustomizedDetail.DataBean.CustomizationBean bean) {
        mCustomization = bean;
        switch (mCustomization.getState_code()) {
            case 10:
                if (mCustomization.getUser_id() != Constants.UID) {
                    mBottomLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 11:
            case 12:
                if (mCustomization.getUser_id() == Constants.UID) {
                    mChatWithBidderLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
        // Same path rule as the row downloads: LOCAL_FILE_PATH plus the file name. If the file
        // already exists, STATE_FINISH makes the button open it instead of downloading.
        filePath = Constants.LOCAL_FILE_PATH + mCustomization.getFile_name();
        File file = new File(filePath);
        if (file.exists()) {
            //显示本地文件
            mDownloadButton.setState(DownloadButton.STATE_FINISH);
        }
        isStar = mCustomization.isCollect();
        mCollectionIv.setImageResource(isStar ? R.drawable.ic_collect_true_green : R.drawable.ic_collect_false);
        mCollectionIv.setVisibility(View.VISIBLE);
        mNameTv.setText(mCustomization.getTitle());
        // NumberFormat.getInstance uses the default locale, so a budget of 12000 shows as 12,000
        // in an English locale.
        mBudgetTv.setText(NumberFormat.getInstance().format(mCustomization.getBudget()));
        // Uses the first tag and its first child tag for both the category text and the
        // recommendation tag, so both lists must be non-empty.
        CustomizedDetail.DataBean.CustomizationBean.TagsBean tagsBean = mCustomization.getTags().get(0);
        mCategoryTv.setText(tagsBean.getChild_tags().get(0)
                .getTag_name());
        mTimeTv.setText(TimeUtil.dateMinus(mCustomization.getTender_expiry_date()));
        mPostedTv.setText(String.format(mContext.getResources().getString(R.string.contribution_count),
                mCustomization.getContribution_count()));
        mCompletedTimeTv.setText(TimeUtil.getDate_y_M_d(mCustomization.getFinish_date()));
        mRequireDetailsTv.setText(mCustomization.getRequire_content());
        mFileNameTv.setText(mCustomization.getFile_name());
        mFileSizeTv.setText(Formatter.formatFileSize(mContext, mCustomization.getFile_size()));

        mFileTypeCode = mCustomization.getFile_type_code();
        switch (mFileTypeCode) {
            case 4:
                mTypeLayout.getTabIv().setImageResource(R.drawable.ic_article);
                mTypeLayout.getTabTv().setText(mContext.getResources().getString(R.string.demand_type_article));
                break;
            case 5:
                mTypeLayout.getTabIv().setImageResource(R.drawable.ic_audio);
                mTypeLayout.getTabTv().setText(mContext.getResources().getString(R.string.demand_type_audio));
                // An audio player left from an earlier detail in this instance is destroyed before
                // a new one replaces it.
                if (mAvPlayer != null) {
                    mAvPlayer.destroy();
                }
                mAvPlayer = new AVPlayer();
                mAvPlayer.setOnPlayerEventListener((int eventCode, Bundle bundle) -> {
                    switch (eventCode) {
                        case OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED:
                            // PLAYER_EVENT_ON_PREPARED marks the row at mPosition as playing. If a
                            // different row played before, that row's flag and icon are cleared.
                            // The row then becomes the last played one.
                            mContributionsBeanList.get(mPosition).setSoundPlay(true);
                            mContributionAdapter.notifySoundImage(mView, true);
                            if (mLastPosition != -1 && mPosition != mLastPosition) {
                                mContributionsBeanList.get(mLastPosition).setSoundPlay(false);
                                mContributionAdapter.notifySoundImage(mLastView, false);
                            }
                            mLastPosition = mPosition;
                            mLastView = mView;
                            break;
                        // PLAYER_EVENT_ON_PLAY_COMPLETE clears the playing flag of the row last
                        // played.
                        case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                            if (mLastPosition != -1) {
                                mContributionsBeanList.get(mLastPosition).setSoundPlay(false);
                                mContributionAdapter.notifySoundImage(mLastView, false);
                            }
                            break;
                        default:
                            break;
                    }
                });
                break;
            case 6:
                mTypeLayout.getTabIv().setImageResource(R.drawable.ic_video);
                mTypeLayout.getTabTv().setText(mContext.getResources().getString(R.string.demand_type_video));
                // As with audio, an earlier video assist is destroyed first. LoadingCover and
                // ControlCover are added now, and onConfigurationChanged adds GestureCover only in
                // landscape.
                if (mRelationAssist != null) {
                    mRelationAssist.destroy();
                }
                mReceiverGroup = new ReceiverGroup();
                mReceiverGroup.addReceiver(VideoConstants.Key.KEY_LOADING_COVER, new LoadingCover(this));
                //控制层
                mReceiverGroup.addReceiver(VideoConstants.Key.KEY_CONTROL_COVER, new ControlCover(this));

                mRelationAssist = new RelationAssist(getApplicationContext());
                mRelationAssist.setReceiverGroup(mReceiverGroup);
                mRelationAssist.setEventAssistHandler(new OnAssistPlayEventHandler());
                // Receiver event CODE_TOGGLE_FULLSCREEN flips the orientation, and
                // CODE_BACK_PRESSED behaves like the back key.
                mRelationAssist.setOnReceiverEventListener((int eventCode, Bundle bundle) -> {
                    switch (eventCode) {
                        case VideoConstants.Code.CODE_TOGGLE_FULLSCREEN:
                            toggleScreen();
                            break;
                        case VideoConstants.Code.CODE_BACK_PRESSED:
                            onBackPressed();
                            break;
                        default:
                            break;
                    }
                });
                break;
            default:
                break;
        }
        // Recommendations are requested only for a logged-in user, so a guest gets none.
        if (Constants.login) {
            //推荐需求
            mCustomizedParamsMap.put("cust_id", mCustomization.getCustomization_id());
            // The tag is TagsUtil.tagsIdFormat of the tag type code followed by that of the first
            // child tag code, the same pair shown as the category.
            mCustomizedParamsMap.put("tag", TagsUtil.tagsIdFormat(tagsBean.getTag_type_code()) + TagsUtil.tagsIdFormat(tagsBean.getChild_tags().get(0)
                    .getTag_code()));
            mCustomizedRecommendPresenter.getCustomizedRecommend(Constants.UID, mCustomizedParamsMap);
        }
    }

    /**
     * Only video demands react. The window's full-screen flag, the container background and the
     * gesture cover all follow the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mFileTypeCode != 6) return;
        isLandScape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandScape) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mVideoFullScreenContainer.setBackgroundColor(Color.BLACK);
            // Landscape adds the gesture cover and moves the video into the full-screen container.
            // Portrait removes that cover and moves the video back into the container of the row
            // in mView.
            mReceiverGroup.addReceiver(VideoConstants.Key.KEY_GESTURE_COVER, new GestureCover(this));
            mRelationAssist.attachContainer(mVideoFullScreenContainer, false);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mVideoFullScreenContainer.setBackgroundColor(Color.TRANSPARENT);
            mReceiverGroup.removeReceiver(VideoConstants.Key.KEY_GESTURE_COVER);
            mRelationAssist.attachContainer(mContributionAdapter.getVideoContainer(mView), false);
        }
        // Stores the orientation in the receiver group's shared values, where the receivers can
        // read it.
        mReceiverGroup.getGroupValue().putBoolean(VideoConstants.Key.KEY_IS_LANDSCAPE, isLandScape);
    }

    /**
     * In landscape video, back first returns to portrait, and a second back then leaves.
     */
    @Override
    public void onBackPressed() {
        if (isLandScape && mFileTypeCode == 6) {
            toggleScreen();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Requests the orientation opposite to isLandScape. The resulting change comes back through
     * onConfigurationChanged, which updates isLandScape and moves the video.
     */
    private void toggleScreen() {
        setRequestedOrientation(isLandScape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mFileTypeCode == 6) {
            if (mReceiverGroup.getGroupValue().getInt(VideoConstants.Key.KEY_VIDEO_STATE) == AVPlayer.STATE_STARTED) {
                mRelationAssist.resume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video state is saved at pause. onResume resumes only if it was STATE_STARTED then, so
        // video the user had paused stays paused.
        if (mFileTypeCode == 6) {
            int currentState = mRelationAssist.getState();
            mReceiverGroup.getGroupValue().putInt(VideoConstants.Key.KEY_VIDEO_STATE, currentState);
            if (currentState == AVPlayer.STATE_STARTED)
                mRelationAssist.pause();
        }
    }

    /**
     * For audio, stops the player and clears the last row's flag and icon. For video, stops the
     * assist and shows the last row's album image again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!stopMedia) return;
        switch (mFileTypeCode) {
            case 5:
                mAvPlayer.stop();
                if (mLastPosition != -1) {
                    mContributionsBeanList.get(mLastPosition).setSoundPlay(false);
                    mContributionAdapter.notifySoundImage(mLastView, false);
                }
                break;
            case 6:
                mRelationAssist.stop();
                if (mLastPosition != -1) {
                    mContributionAdapter.setAlbumVisible(mLastView, true);
                }
                break;
            default:
                break;
        }
        // Cleared so that the next onStop again needs a navigating click before it stops media.
        stopMedia = false;
    }

    /**
     * Detaches all presenters, as onNewIntent does, then destroys only the player that matches
     * mFileTypeCode.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCustomizedDetailPresenter.detachView();
        mCustomizedRecommendPresenter.detachView();
        mCustomizedStarPresenter.detachView();
        mCustomizedUnStarPresenter.detachView();
        mDeletePresenter.detachView();
        mSelectPresenter.detachView();
        mUserInfoByCustomizedIdPresenter.detachView();
        if (mContributionPresenter != null) {
            mContributionPresenter.detachView();
        }
        switch (mFileTypeCode) {
            case 5:
                mAvPlayer.destroy();
                break;
            case 6:
                mRelationAssist.destroy();
                break;
            default:
                break;
        }
    }

    /**
     * Only code 201 counts as success. On any other code, isStar and the icon keep their old
     * values.
     */
    @Override
    public void starResult(Response response) {
        if (response.getCode() == 201) {
            isStar = true;
            mCollectionIv.setImageResource(R.drawable.ic_collect_true_green);
            ToastUtil.showToast(mContext, getResources().getString(R.string.star_already));
        }
    }

    /**
     * Here success is code 203. Other codes leave the star state unchanged.
     */
    @Override
    public void unStarResult(Response response) {
        if (response.getCode() == 203) {
            isStar = false;
            mCollectionIv.setImageResource(R.drawable.ic_collect_false);
            ToastUtil.showToast(mContext, getResources().getString(R.string.star_cancelled));
        }
    }

    /**
     * On code 203, removes the row in mPosition and re-enables the deliver entry. If mLastPosition
     * equals the adapter's getSelfContributionPosition, it stops the audio or video player.
     * refreshContribution then reloads the rows and resets mLastPosition.
     */
    @Override
    public void deleteResult(Response response) {
        if (response.getCode() == 203) {
            mContributionAdapter.remove(mPosition);
            mContributionAdapter.notifyItemChanged(mPosition);
            ToastUtil.showToast(mContext, "删除成功");
            mImmediatelyDeliveryLayout.setEnabled(true);
            if (mLastPosition != -1 && mLastPosition == mContributionAdapter.getSelfContributionPosition()) {
                switch (mFileTypeCode) {
                    case 5:
                        mAvPlayer.stop();
                        break;
                    case 6:
                        mRelationAssist.stop();
                        break;
                    default:
                        break;
                }
            }
            refreshContribution();
        }
    }

    /**
     * On code 201, reloads the rows and posts UserCustomizedRefreshEvent on the default EventBus
     * for any subscribers elsewhere.
     */
    @Override
    public void selectResult(Response response) {
        if (response.getCode() == 201) {
            ToastUtil.showToast(mContext, "选择成功");
            refreshContribution();
            EventBus.getDefault().post(new UserCustomizedRefreshEvent());
        }
    }
}
