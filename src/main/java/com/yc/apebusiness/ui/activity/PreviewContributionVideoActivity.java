/*
 * Shows one submitted video contribution, picked by an author id and a customized id from the
 * launching intent, and plays it through a RelationAssist that carries loading, control and
 * gesture covers in a ReceiverGroup. The detail comes from the presenter as in the audio screen.
 * displayData stores the file bean, and the play tap uses it to start playback inline in
 * mVideoContainer. Orientation changes move the player between the inline and full-screen
 * containers, while the covers send fullscreen and back requests to onReceiverEvent. The
 * ReceiverGroup's group value is shared state: it holds the play state saved in onPause and the
 * landscape flag.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.kk.taurus.playerbase.AVPlayer;
import com.kk.taurus.playerbase.assist.OnAssistPlayEventHandler;
import com.kk.taurus.playerbase.assist.RelationAssist;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.apebusiness.R;
import com.yc.apebusiness.application.App;
import com.yc.apebusiness.base.BaseMvpActivity;
import com.yc.apebusiness.data.bean.ContributionDetail;
import com.yc.apebusiness.mvp.contract.ContributionDetailContract;
import com.yc.apebusiness.mvp.presenter.ContributionDetailPresenter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.hierarchy.player.VideoConstants;
import com.yc.apebusiness.ui.hierarchy.player.cover.ControlCover;
import com.yc.apebusiness.ui.hierarchy.player.cover.GestureCover;
import com.yc.apebusiness.ui.hierarchy.player.cover.LoadingCover;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

public class PreviewContributionVideoActivity extends BaseMvpActivity implements ContributionDetailContract.View, OnReceiverEventListener {

    @BindView(R.id.back_iv)
    ImageView mBackIv;

    @BindView(R.id.head_iv)
    RoundedImageView mHeadIv;

    @BindView(R.id.name_tv)
    TextView mNameTv;

    @BindView(R.id.date_tv)
    TextView mDateTv;

    @BindView(R.id.content_tv)
    ExpandableTextView mContentTv;

    @BindView(R.id.video_container)
    FrameLayout mVideoContainer;

    @BindView(R.id.album_iv)
    ImageView mAlbumIv;

    @BindView(R.id.play_iv)
    ImageView mPlayIv;

    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    @BindView(R.id.video_fullscreen_container)
    FrameLayout mVideoFullscreenContainer;

    private int authorId;
    private int customizedId;

    /**
     * Besides the covers, its group value is where onPause saves the play state for onResume and
     * where onConfigurationChanged publishes the landscape flag.
     */
    private ReceiverGroup mReceiverGroup;
    private ContributionDetailPresenter mContributionDetailPresenter;

    /**
     * Null until a successful displayData; the play tap returns early while it is null.
     */
    private ContributionDetail.DataBean.ContributionFileBean mContribution_file;

    /**
     * False at start and set only in onConfigurationChanged, so it follows the real orientation,
     * not the last request; onReceiverEvent and onBackPressed branch on it.
     */
    private boolean isLandScape;

    private RelationAssist mRelationAssist; // 播放助手类

    /**
     * The extra keys must match those read in initView, or both ids fall back to -1.
     */
    public static void toActivity(Context context, int authorId, int customizedId) {
        Intent intent = new Intent(context, PreviewContributionVideoActivity.class);
        intent.putExtra("author_id", authorId);
        intent.putExtra("customized_id", customizedId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
        //  WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON 屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_preview_contribution_video;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        authorId = getIntent().getIntExtra("author_id", -1);
        customizedId = getIntent().getIntExtra("customized_id", -1);

        mReceiverGroup = new ReceiverGroup();
        mReceiverGroup.addReceiver(VideoConstants.Key.KEY_LOADING_COVER, new LoadingCover(this));
        mReceiverGroup.addReceiver(VideoConstants.Key.KEY_CONTROL_COVER, new ControlCover(this));
        // Each cover is registered under its own key from VideoConstants.
        mReceiverGroup.addReceiver(VideoConstants.Key.KEY_GESTURE_COVER, new GestureCover(this));

        // Built on the application context here because setListener registers its listeners on it.
        mRelationAssist = new RelationAssist(getApplicationContext());
        mRelationAssist.setReceiverGroup(mReceiverGroup);

        // The player's container is painted black behind the video.
        mRelationAssist.getSuperContainer().setBackgroundColor(Color.BLACK);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());

        mRelationAssist.setOnReceiverEventListener(this);
        mRelationAssist.setEventAssistHandler(new OnAssistPlayEventHandler());

        // The proxy url and file name become the source before the inline container is attached
        // and play starts. The play button and thumbnail are then hidden, so this tap cannot run
        // twice. It does nothing until displayData has stored mContribution_file.
        mPlayIv.setOnClickListener(v -> {
            if (mContribution_file == null) return;
            String proxyUrl = App.getProxy(mContext).getProxyUrl(mContribution_file.getFile_url());
            mRelationAssist.setDataSource(new DataSource(mContribution_file.getFile_name(), proxyUrl));
            mRelationAssist.attachContainer(mVideoContainer);
            mRelationAssist.play();
            mPlayIv.setVisibility(View.GONE);
            mAlbumIv.setVisibility(View.GONE);
        });
    }

    @Override
    protected void initPresenter() {
        mContributionDetailPresenter = new ContributionDetailPresenter();
        mContributionDetailPresenter.attachView(this);
    }

    @Override
    protected void doBusiness() {
        mContributionDetailPresenter.getContributionDetail(authorId, customizedId);
    }

    @Override
    protected void detachPresenter() {
        mContributionDetailPresenter.detachView();
    }

    @Override
    public void displayData(ContributionDetail contributionDetail) {
        // Only code 0 counts as success; any other code, or null data, leaves mContribution_file
        // null and the play tap inactive.
        if (contributionDetail.getCode() == 0) {
            ContributionDetail.DataBean data = contributionDetail.getData();
            if (data != null) {
                mContribution_file = data.getContribution_file();
                // 显示头像
                if (data.getShop_logo_image_url() != null) {
                    CommonUtil.glideImage(mHeadIv, data.getShop_logo_image_url().getSmall_file_url());
                } else {
                    CommonUtil.glideImage(mHeadIv, "");
                }
                // 显示name
                mNameTv.setText(data.getShop_name());
                // 显示 date
                mDateTv.setText(TimeUtil.getFriendlyDate(data.getSubmit_time()));
                // 显示描述
                mContentTv.setContent(data.getAuthor_message());
                // 显示video缩略图
                if (data.getThumbnail_file() != null) {
                    CommonUtil.glideImage(mAlbumIv, data.getThumbnail_file().getMedium_file_url());
                }

            }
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
    public void error(String msg) {
        // The message is ignored; only the error state is shown.
        mStatusView.showError();
    }

    /****************************************进入全屏的配置****************************************/

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        // CODE_TOGGLE_FULLSCREEN flips the requested orientation based on isLandScape.
        // CODE_BACK_PRESSED goes through onBackPressed, so landscape returns to portrait before the
        // screen closes. Other codes are ignored.
        switch (eventCode) {
            // Example: in portrait isLandScape is false, so landscape is requested. When the
            // change reaches onConfigurationChanged the flag turns true and the player moves to
            // the full-screen container, and the next toggle asks for portrait.
            case VideoConstants.Code.CODE_TOGGLE_FULLSCREEN:
                //全屏幕切换
                setRequestedOrientation(isLandScape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case VideoConstants.Code.CODE_BACK_PRESSED:
                onBackPressed();
                break;
        }
    }

    /**
     * 生命周期
     */
    @Override
    protected void onPause() {
        super.onPause();

        //保存播放状态，播放中则暂停，onResume时据此继续播放。
        int state = mRelationAssist.getState();
        // Saved before pausing, so the value is STATE_STARTED only when the video was actually
        // playing.
        mReceiverGroup.getGroupValue().putInt(VideoConstants.Key.KEY_VIDEO_STATE, state);
        if (state == AVPlayer.STATE_STARTED) {
            mRelationAssist.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //根据保存的状态判断是否继续播放
        int state = mReceiverGroup.getGroupValue().getInt(VideoConstants.Key.KEY_VIDEO_STATE);
        // Any saved state other than STATE_STARTED leaves the player as it is.
        if (state == AVPlayer.STATE_STARTED) {
            mRelationAssist.resume();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape the first back press only requests portrait; a second press, once
        // onConfigurationChanged has cleared isLandScape, closes the screen.
        if (isLandScape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Anything other than landscape, such as portrait, takes the exit path.
        isLandScape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandScape)
            attachFullScreen();
        else
            exitFullScreen();

        // Published after the move so the covers can read the current orientation from the group
        // value.
        mReceiverGroup.getGroupValue().putBoolean(VideoConstants.Key.KEY_IS_LANDSCAPE, isLandScape);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the assist and its player after the base teardown.
        mRelationAssist.destroy();
    }

    /**
     * Hides the status bar and moves the player into the full-screen container; exitFullScreen
     * undoes both.
     */
    private void attachFullScreen() {
        //隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //更改播放器布局
        mRelationAssist.attachContainer(mVideoFullscreenContainer, false);
    }

    /**
     * Shows the status bar again and returns the player to the inline container that the play tap
     * first attached.
     */
    private void exitFullScreen() {
        //显示状态栏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //更改播放器布局
        mRelationAssist.attachContainer(mVideoContainer, false);
    }

}
