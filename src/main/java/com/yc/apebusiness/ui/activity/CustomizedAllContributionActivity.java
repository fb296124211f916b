/*
 * Lists the contributions sent to one customization, loads them page by page through a presenter,
 * and plays each row's media inside the list. The customization's file type code, read in
 * initView, picks the media path: 5 drives one AVPlayer from the sound rows, and 6 drives a
 * RelationAssist whose video moves between a row's container and the full-screen container when
 * the screen rotates. Row taps, player events and lifecycle callbacks share mPosition/mView and
 * mLastPosition/mLastView so that icons and covers stay in step. doBusiness reads
 * mCustomizationBean, which initView sets. It also builds the mParamsMap that the load-more
 * listener and resetRequest use.
 */
package com.yc.apebusiness.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.yc.apebusiness.data.bean.Contribution;
import com.yc.apebusiness.data.bean.CustomizedDetail;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorId;
import com.yc.apebusiness.mvp.contract.ContributionContract;
import com.yc.apebusiness.mvp.contract.ContributionDeleteContract;
import com.yc.apebusiness.mvp.contract.ContributionSelectContract;
import com.yc.apebusiness.mvp.presenter.ContributionDeletePresenter;
import com.yc.apebusiness.mvp.presenter.ContributionPresenter;
import com.yc.apebusiness.mvp.presenter.ContributionSelectPresenter;
import com.yc.apebusiness.ui.adapter.ContributionAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.customview.downloadbutton.DownloadButton;
import com.yc.apebusiness.ui.decoration.TopItemDecoration;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorHomeActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.WordViewActivity;
import com.yc.apebusiness.ui.hierarchy.player.VideoConstants;
import com.yc.apebusiness.ui.hierarchy.player.cover.ControlCover;
import com.yc.apebusiness.ui.hierarchy.player.cover.GestureCover;
import com.yc.apebusiness.ui.hierarchy.player.cover.LoadingCover;
import com.yc.apebusiness.utils.FileDownloadUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for three presenters. Results for the list arrive in displayData, results of
 * deleting the user's own contribution in deleteResult, and results of selecting another author's
 * contribution in selectResult.
 */
public class CustomizedAllContributionActivity extends BaseActivity implements
        ContributionContract.View, ContributionDeleteContract.View, ContributionSelectContract.View {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.video_fullscreen_container)
    FrameLayout mVideoFullScreenContainer;
    /**
     * Read from the "customization_bean" extra in initView. Its id goes with every request, and
     * its file type code decides which player fields exist and which lifecycle branches run.
     */
    CustomizedDetail.DataBean.CustomizationBean mCustomizationBean;
    private ContributionPresenter mContributionPresenter;

    /**
     * This is the same list instance the adapter was built with, so positions passed to adapter
     * callbacks index it directly.
     */
    private List<Contribution.DataBean.ContributionsBean> mContributionsBeanList;
    private ContributionAdapter mContributionAdapter;
    /**
     * Page last requested, starting at 1. Load-more increments it before the request, a failed
     * load-more moves it back, and displayData compares the returned page against it.
     */
    private int mPage;
    /**
     * Query parameters built once in doBusiness: page, size 15 and author_id. Only "page" changes
     * afterwards.
     */
    private Map<String, Object> mParamsMap;
    /**
     * Created only for file type 5. For other types it stays null.
     */
    private AVPlayer mAvPlayer;
    /**
     * mRelationAssist and mReceiverGroup are created only for file type 6.
     */
    private RelationAssist mRelationAssist;
    private ReceiverGroup mReceiverGroup;
    ContributionDeletePresenter mDeletePresenter;
    ContributionSelectPresenter mSelectPresenter;
    /**
     * mPosition and mView are the row last tapped. mLastPosition and mLastView are the row whose
     * media was last started, or -1 when none has been since the list was last loaded. They let
     * the previous row's icon or cover be reset when another row starts or the sound completes.
     */
    private int mPosition;
    private int mLastPosition;
    private View mView, mLastView;
    /**
     * isLandScape is updated only in onConfigurationChanged for type 6. stopMedia is set by an
     * avatar tap so that onStop halts playback when the author page covers this screen.
     */
    private boolean isLandScape, stopMedia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_customized_all_contribution;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // -1 means no row has started media yet, and every later read of mLastPosition checks for
        // it first.
        mLastPosition = -1;
        mContributionsBeanList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new TopItemDecoration(mContext, 10.0F));
        mContributionAdapter = new ContributionAdapter(mContributionsBeanList);
        // The adapter shows this view when the list holds no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_status_empty_view, null);
        mContributionAdapter.setEmptyView(emptyView);
        mContributionAdapter.bindToRecyclerView(mRecyclerview);
        mRecyclerview.setAdapter(mContributionAdapter);
        // The key must match the one toActivity writes.
        mCustomizationBean = getIntent().getParcelableExtra("customization_bean");
        switch (mCustomizationBean.getFile_type_code()) {
            case 5:
                mAvPlayer = new AVPlayer();
                // PLAYER_EVENT_ON_PREPARED marks the tapped item as playing,
                // PLAYER_EVENT_ON_PLAY_COMPLETE resets it
                mAvPlayer.setOnPlayerEventListener((eventCode, bundle) -> {
                    // Example: row 0 is playing and row 2 is tapped. When PREPARED arrives, row
                    // 2's flag and icon turn on, row 0's flag and icon are cleared, and row 2
                    // becomes the last row.
                    if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED) {
                        Contribution.DataBean.ContributionsBean contributionsBean = mContributionsBeanList.get(mPosition);
                        // The flag is toggled rather than set. The sound_layout restart path runs
                        // only when this flag was false, so here it normally turns true.
                        contributionsBean.setSoundPlay(!contributionsBean.isSoundPlay());
                        mContributionAdapter.notifySoundImage(mView, true);
                        if (mPosition != mLastPosition) {
                            if (mLastPosition != -1) {
                                mContributionsBeanList.get(mLastPosition).setSoundPlay(false);
                                mContributionAdapter.notifySoundImage(mLastView, false);
                            }
                        }
                        mLastPosition = mPosition;
                        mLastView = mView;
                    } else if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE) {
                        // mLastPosition is kept after completion. The player is then not in
                        // STATE_PAUSED, so tapping the same row again takes the restart path.
                        if (mLastPosition != -1) {
                            mContributionsBeanList.get(mLastPosition).setSoundPlay(false);
                            mContributionAdapter.notifySoundImage(mLastView, false);
                        }
                    }
                });
                break;
            case 6:
                mReceiverGroup = new ReceiverGroup();
                // The gesture cover is not added here. onConfigurationChanged adds it only while
                // landscape.
                mReceiverGroup.addReceiver(VideoConstants.Key.KEY_LOADING_COVER, new LoadingCover(this));
                mReceiverGroup.addReceiver(VideoConstants.Key.KEY_CONTROL_COVER, new ControlCover(this));
                mRelationAssist = new RelationAssist(this.getApplicationContext());
                mRelationAssist.setReceiverGroup(mReceiverGroup);
                mRelationAssist.setEventAssistHandler(new OnAssistPlayEventHandler());
                // Cover events: CODE_BACK_PRESSED goes through onBackPressed, so landscape leaves
                // full screen before closing. CODE_TOGGLE_FULLSCREEN flips the orientation.
                mRelationAssist.setOnReceiverEventListener((event, data) -> {
                    if (event == VideoConstants.Code.CODE_BACK_PRESSED) {
                        onBackPressed();
                    } else if (event == VideoConstants.Code.CODE_TOGGLE_FULLSCREEN) {
                        toggleScreen();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> onBackPressed());

        mContributionAdapter.setOnLoadMoreListener(() -> {
            // The page is raised before the request. loadMoreFail lowers it again, and displayData
            // compares the returned page against it.
            mParamsMap.put("page", ++mPage);
            mContributionPresenter.getContribution(mCustomizationBean.getCustomization_id(), mParamsMap, false, true);
        }, mRecyclerview);
        mContributionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // mPosition is set for every child tap, including delete_tv, and deleteResult later
            // removes the row at that index.
            Contribution.DataBean.ContributionsBean contributionsBean = mContributionsBeanList.get(position);
            mPosition = position;
            switch (view.getId()) {
                case R.id.head_iv:
                    stopMedia = true;
                    AuthorHomeActivity.toActivity(mContext, contributionsBean.getAuthor_id());
                    break;
                case R.id.play_iv:
                    mView = view;
                    // The previous source is dropped before a new one is attached. The earlier
                    // row's album cover is shown again only when a different row is tapped.
                    mRelationAssist.reset();
                    if (mLastPosition != -1) {
                        if (mLastPosition != position) {
                            mContributionAdapter.setAlbumVisible(mLastView, true);
                        }
                    }
                    String proxyUrl = App.getProxy(mContext).getProxyUrl(contributionsBean.getContribution_file().getFile_url());
                    mRelationAssist.setDataSource(new DataSource(contributionsBean.getContribution_file().getFile_name(), proxyUrl));
                    // The video is attached to the tapped row's container. onConfigurationChanged
                    // reattaches to this same container through mView on return to portrait.
                    mRelationAssist.attachContainer(mContributionAdapter.getVideoContainer(view));
                    mRelationAssist.getSuperContainer().setBackgroundColor(Color.BLACK);
                    mRelationAssist.play(true);
                    mContributionAdapter.setAlbumVisible(view, false);
                    // For video the last row is recorded at tap time, because no player event
                    // handler updates it on this path.
                    mLastPosition = mPosition;
                    mLastView = mView;
                    break;
                case R.id.sound_layout:
                    mView = view;
                    // A playing row pauses. A paused row that was the last one played resumes.
                    // Anything else restarts with the new source, and isSoundPlay and the icon are
                    // then set by the PLAYER_EVENT_ON_PREPARED handler, not here.
                    if (contributionsBean.isSoundPlay()) {
                        contributionsBean.setSoundPlay(false);
                        mContributionAdapter.notifySoundImage(view, false);
                        mAvPlayer.pause();
                    } else {
                        // STATE_PAUSED: paused on this same item, so just resume
                        if (mAvPlayer.getState() == AVPlayer.STATE_PAUSED && mLastPosition != -1) {
                            if (mLastPosition == position) {
                                contributionsBean.setSoundPlay(true);
                                mAvPlayer.resume();
                                mContributionAdapter.notifySoundImage(view, true);
                                break;
                            }
                        }
                        // Reset comes before setDataSource so the new source replaces whatever was
                        // loaded, whether it was playing, paused or complete.
                        mAvPlayer.reset();
                        mAvPlayer.setDataSource(new DataSource(App.getProxy(mContext).getProxyUrl(contributionsBean.getContribution_file().getFile_url())));
                        mAvPlayer.start();
                    }
                    break;
                case R.id.download_btn:
                    DownloadButton downloadBtn = (DownloadButton) view;
                    // STATE_NORMAL starts a download. STATE_FINISH opens the copy saved under
                    // LOCAL_FILE_PATH with the same file name. Other states are ignored.
                    switch (downloadBtn.getState()) {
                        case DownloadButton.STATE_NORMAL:
                            // The progress callback is wrapped in runOnUiThread, so the button's
                            // maximum and progress are set on the main thread.
                            FileDownloadUtil.getInstance().download(contributionsBean.getContribution_file().getFile_url(), contributionsBean.getContribution_file().getFile_name(),
                                    (current, total) -> ((Activity) mContext).runOnUiThread(() -> {
                                downloadBtn.setMaxProgress(total);
                                downloadBtn.setProgress(current);
                            }));
                            break;
                        case DownloadButton.STATE_FINISH:
                            // The local path is LOCAL_FILE_PATH joined directly with the file
                            // name, so it must match the name the download used.
                            WordViewActivity.toActivity(mContext, Constants.LOCAL_FILE_PATH + contributionsBean.getContribution_file().getFile_name());
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.delete_tv:
                    // The customization's owner gets a select dialog on any row, naming the row's
                    // shop. Everyone else gets a delete dialog, and that delete sends
                    // Constants.AUTHOR_ID, not the tapped row's author.
                    if (mCustomizationBean.getUser_id() == Constants.UID) {
                        new TipDialog(mContext).setMsg(getResources().getString(R.string.cooperation_tip, contributionsBean.getShop_name()))
                                .setDialogListener(new TipDialog.DialogListener() {
                                    @Override
                                    public void onSure() {
                                        mSelectPresenter.selectContribution(mCustomizationBean.getCustomization_id(),
                                                new AuthorId(contributionsBean.getAuthor_id()));
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                }).show();
                    } else {
                        new TipDialog(mContext).setMsg("确定要删除你的稿件吗？")
                                .setDialogListener(new TipDialog.DialogListener() {
                                    @Override
                                    public void onSure() {
                                        mDeletePresenter.deleteContribution(mCustomizationBean.getCustomization_id(),
                                                new AuthorId(Constants.AUTHOR_ID));
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                }).show();
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Reloads from page 1 after a successful select. mLastPosition is cleared because the rows it
     * pointed to are being replaced.
     */
    private void resetRequest() {
        mPage = 1;
        mLastPosition = -1;
        mParamsMap.put("page", mPage);
        // The rows are cleared before the request so that the page 1 response is appended to an
        // empty list.
        mContributionAdapter.getData().clear();
        mContributionPresenter.getContribution(mCustomizationBean.getCustomization_id(), mParamsMap, true);
    }

    @Override
    protected void doBusiness() {
        // Page 1 is loaded as soon as the presenters exist. The delete and select presenters are
        // needed only after dialog taps.
        mPage = 1;
        mParamsMap = new HashMap<>();
        mParamsMap.put("page", mPage);
        mParamsMap.put("size", 15);
        mParamsMap.put("author_id", Constants.AUTHOR_ID);
        mContributionPresenter = new ContributionPresenter();
        mContributionPresenter.attachView(this);
        mContributionPresenter.getContribution(mCustomizationBean.getCustomization_id(), mParamsMap, true);

        mDeletePresenter = new ContributionDeletePresenter();
        mDeletePresenter.attachView(this);

        mSelectPresenter = new ContributionSelectPresenter();
        mSelectPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three presenters are detached so that late responses do not reach this view.
        mContributionPresenter.detachView();
        mDeletePresenter.detachView();
        mSelectPresenter.detachView();
        // Only the player that initView created for this file type is released.
        switch (mCustomizationBean.getFile_type_code()) {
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mCustomizationBean.getFile_type_code() == 6) {
            isLandScape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
            // In landscape the window goes full screen, the gesture cover is added, and the video
            // moves into the full-screen container. In portrait the steps are reversed and the
            // video returns to the last tapped row's container.
            if (isLandScape) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mVideoFullScreenContainer.setBackgroundColor(Color.BLACK);
                mReceiverGroup.addReceiver(VideoConstants.Key.KEY_GESTURE_COVER, new GestureCover(this));
                mRelationAssist.attachContainer(mVideoFullScreenContainer, false);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mVideoFullScreenContainer.setBackgroundColor(Color.TRANSPARENT);
                mReceiverGroup.removeReceiver(VideoConstants.Key.KEY_GESTURE_COVER);
                mRelationAssist.attachContainer(mContributionAdapter.getVideoContainer(mView), false);
            }
            // The orientation is written into the receiver group's shared values so that receivers
            // can read it.
            mReceiverGroup.getGroupValue().putBoolean(VideoConstants.Key.KEY_IS_LANDSCAPE, isLandScape);
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape video, back rotates to portrait instead of finishing the activity.
        if (isLandScape && mCustomizationBean.getFile_type_code() == 6) {
            toggleScreen();
            return;
        }
        super.onBackPressed();
    }

    private void toggleScreen() {
        // This only requests the opposite orientation. isLandScape itself changes when
        // onConfigurationChanged runs.
        setRequestedOrientation(isLandScape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCustomizationBean.getFile_type_code() == 6) {
            // The state is read from the receiver group, where onPause stored it.
            int state = mReceiverGroup.getGroupValue().getInt(VideoConstants.Key.KEY_VIDEO_STATE);
            // Resumes only when the state saved in onPause was STATE_STARTED, the same value that
            // made onPause call pause(). Video that was not in that state stays as it was.
            if (state == AVPlayer.STATE_STARTED) {
                mRelationAssist.resume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCustomizationBean.getFile_type_code() == 6) {
            /**
             * 暂停之前先保存播放状态，onResume 时据此恢复播放
             */
            int state = mRelationAssist.getState();
            mReceiverGroup.getGroupValue().putInt(VideoConstants.Key.KEY_VIDEO_STATE, state);
            if (state == AVPlayer.STATE_STARTED) {
                mRelationAssist.pause();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is stopped only when the avatar tap set stopMedia. The flag is cleared
        // afterwards so later stops leave playback alone.
        if (stopMedia) {
            switch (mCustomizationBean.getFile_type_code()) {
                case 5:
                    mAvPlayer.stop();
                    // The playing row's flag and icon are cleared so the list does not show a
                    // stopped track as playing.
                    if (mLastPosition != -1) {
                        mContributionsBeanList.get(mLastPosition).setSoundPlay(false);
                        mContributionAdapter.notifySoundImage(mLastView, false);
                    }
                    break;
                case 6:
                    mRelationAssist.stop();
                    if (mLastPosition != -1) {
                        // The album cover comes back over the stopped video row.
                        mContributionAdapter.setAlbumVisible(mLastView, true);
                    }
                    break;
                default:
                    break;
            }
            stopMedia = false;
        }
    }

    @Override
    public void displayData(Contribution contribution) {
        // Only code 0 adds rows, code 1006 only redraws the list, and other codes are ignored.
        switch (contribution.getCode()) {
            case 0:
                Contribution.DataBean dataBean = contribution.getData();
                if (dataBean != null) {
                    // The title shows the server's total, not the number of rows loaded.
                    mTitleTv.setText(getResources().getString(R.string.contribution_num, dataBean.getTotal()));
                    // Example: mPage is 3. If page 2 comes back, load-more ends with nothing
                    // added. If page 3 comes back, its rows are appended and load-more stays open.
                    if (dataBean.getPage() < mPage) {
                        mContributionAdapter.loadMoreEnd();
                    } else {
                        mContributionAdapter.addData(dataBean.getContributions());
                        mContributionAdapter.loadMoreComplete();
                    }
                }
                break;
            case 1006:
                mContributionAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadMoreFail() {
        // This undoes the increment made in the load-more listener, so the next attempt asks for
        // the same page.
        mPage--;
        mContributionAdapter.loadMoreFail();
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
    public void error(String msg) {
        // The message is not shown. Only the error state is displayed.
        mStatusView.showError();
    }

    @Override
    public void deleteResult(Response response) {
        // Only code 203 removes the row. Other codes change nothing.
        if (response.getCode() == 203) {
            mContributionAdapter.remove(mPosition);
            ToastUtil.showToast(mContext, "删除成功");
            /**
             * 如果正在播放则停止播放
             */
            if (mLastPosition != -1 && mLastPosition == mContributionAdapter.getSelfContributionPosition()) {
                switch (mCustomizationBean.getFile_type_code()) {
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
        }
    }

    @Override
    public void selectResult(Response response) {
        // Only code 201 reloads the list.
        if (response.getCode() == 201) {
            resetRequest();
        }
    }

    /**
     * Builds the intent with the extra key that initView reads back.
     */
    public static void toActivity(Context context, CustomizedDetail.DataBean.CustomizationBean customizationBean) {
        Intent intent = new Intent(context, CustomizedAllContributionActivity.class);
        intent.putExtra("customization_bean", customizationBean);
        context.startActivity(intent);
    }
}
