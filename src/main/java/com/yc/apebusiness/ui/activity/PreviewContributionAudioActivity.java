/*
 * Shows one submitted audio contribution, picked by an author id and a customized id from the
 * launching intent, and lets the user play its file. initView reads the ids and creates the single
 * AVPlayer. setListener ties that player's events to the sound icon and label and hooks up the
 * tap. doBusiness asks the presenter for the detail, and the presenter answers through
 * showProgress, hideProgress, error and displayData. displayData stores the file bean that the tap
 * needs before it can load anything, and the player lives until onDestroy destroys it.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.kk.taurus.playerbase.AVPlayer;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.apebusiness.R;
import com.yc.apebusiness.application.App;
import com.yc.apebusiness.base.BaseMvpActivity;
import com.yc.apebusiness.data.bean.ContributionDetail;
import com.yc.apebusiness.mvp.contract.ContributionDetailContract;
import com.yc.apebusiness.mvp.presenter.ContributionDetailPresenter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.SoundImageView;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;

public class PreviewContributionAudioActivity extends BaseMvpActivity implements ContributionDetailContract.View {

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

    @BindView(R.id.sound_iv)
    SoundImageView mSoundIv;

    @BindView(R.id.sound_control_tv)
    TextView mSoundControlTv;

    @BindView(R.id.sound_layout)
    ConstraintLayout mSoundLayout;

    @BindView(R.id.length_tv)
    TextView mLengthTv;

    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    /**
     * Both ids come from intent extras in initView, are -1 when an extra is missing, and go
     * unchanged to the presenter in doBusiness.
     */
    private int authorId;
    private int customizedId;

    private ContributionDetailPresenter mContributionDetailPresenter;

    /**
     * Null until a successful displayData stores it; the tap handler loads this bean's file url
     * and does nothing while it is null.
     */
    private ContributionDetail.DataBean.ContributionFileBean mContribution_file;

    /**
     * One player for the whole screen: made in initView, listened to in setListener, released in
     * onDestroy.
     */
    private AVPlayer mAVPlayer;

    /**
     * The extra keys here must match the ones initView reads, or both ids fall back to -1.
     */
    public static void toActivity(Context context, int authorId, int customizedId) {
        Intent intent = new Intent(context, PreviewContributionAudioActivity.class);
        intent.putExtra("author_id", authorId);
        intent.putExtra("customized_id", customizedId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_preview_contribution_audio;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        authorId = getIntent().getIntExtra("author_id", -1);
        customizedId = getIntent().getIntExtra("customized_id", -1);

        // setListener registers its listener on this player, so the player must exist before
        // setListener runs.
        mAVPlayer = new AVPlayer();
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());

        // Keeps the sound icon and label in step with the player. Two events stop the animation and
        // restore the listen label, and one starts it and shows the stop label.
        // PLAYER_EVENT_ON_STOP runs on into the PLAYER_EVENT_ON_PLAY_COMPLETE branch, which repeats
        // the same two calls.
        mAVPlayer.setOnPlayerEventListener((event, bundle) -> {
            switch (event) {
                case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
                    mSoundIv.stop();
                    mSoundControlTv.setText("点击收听");
                case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                    mSoundIv.stop();
                    mSoundControlTv.setText("点击收听");
                    break;
                case OnPlayerEventListener.PLAYER_EVENT_ON_START:
                    mSoundIv.start(400);
                    mSoundControlTv.setText("点击停止");
                    break;

                default:
                    break;
            }
        });

        // The tap acts on the player state: STATE_PLAYBACK_COMPLETE replays from position 0,
        // STATE_STARTED stops, and any other state resets and loads the file again. Until
        // displayData has stored mContribution_file, that last case does nothing.
        mSoundLayout.setOnClickListener(v -> {
            switch (mAVPlayer.getState()) {
                case AVPlayer.STATE_PLAYBACK_COMPLETE:
                    mAVPlayer.rePlay(0);
                    break;
                case AVPlayer.STATE_STARTED:
                    mAVPlayer.stop();
                    break;
                default:
                    if (mContribution_file == null) {
                        break;
                    }
                    // Resetting first lets a player that was stopped or never loaded take the
                    // source afresh, so each tap in this branch loads the file again before
                    // starting it.
                    mAVPlayer.reset();
                    // 将播放链接转成本地代理地址后交给播放器
                    String proxyUrl = App.getProxy(mContext).getProxyUrl(mContribution_file.getFile_url());
                    mAVPlayer.setDataSource(new DataSource(proxyUrl));
                    // 开始播放(play)
                    mAVPlayer.start();
                    break;
            }
        });
    }

    @Override
    protected void initPresenter() {
        mContributionDetailPresenter = new ContributionDetailPresenter();
        mContributionDetailPresenter.attachView(this);
    }

    @Override
    protected void doBusiness() {
        // If the extras were missing, this sends -1 for either id.
        mContributionDetailPresenter.getContributionDetail(authorId, customizedId);
    }

    @Override
    protected void detachPresenter() {
        mContributionDetailPresenter.detachView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player created in initView.
        mAVPlayer.destroy();
    }

    @Override
    public void displayData(ContributionDetail contributionDetail) {
        // Only code 0 counts as success; any other code, or null data, leaves the views untouched
        // and mContribution_file null, so the sound tap keeps doing nothing.
        if (contributionDetail.getCode() == 0) {
            ContributionDetail.DataBean data = contributionDetail.getData();
            if (data != null) {
                // Stored before the views are filled, so the tap handler can load the file as soon
                // as this returns.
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
                // 显示音频长度
                mLengthTv.setText(TimeUtil.getVoiceFormatTime(data.getContribution_file().getFile_length()));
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
        // The message is not shown; only the status view switches to its error state.
        mStatusView.showError();
    }
}
