/*
 * Shows one contributed article (the sender's shop logo and name, submit time, message and
 * attached file) and lets the user download that file or open it once it is present. The intent
 * supplies the author and customized ids. doBusiness asks the presenter for the detail, and
 * displayData fills the views and records the attachment and its local path. The download button
 * acts on that recorded state: a file already on disk puts it in the finished state so a click
 * previews, and otherwise a click downloads with progress shown. The presenter's loading, done and
 * error calls switch mStatusView.
 */
package com.yc.apebusiness.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseMvpActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ContributionDetail;
import com.yc.apebusiness.mvp.contract.ContributionDetailContract;
import com.yc.apebusiness.mvp.presenter.ContributionDetailPresenter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.downloadbutton.DownloadButton;
import com.yc.apebusiness.ui.hierarchy.common.activity.WordViewActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.FileDownloadUtil;
import com.yc.apebusiness.utils.TimeUtil;

import java.io.File;

public class PreviewContributionArticleActivity extends BaseMvpActivity implements ContributionDetailContract.View {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.head_iv)
    RoundedImageView mHeadIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.content_tv)
    ExpandableTextView mContentTv;
    @BindView(R.id.file_iv)
    ImageView mFileIv;
    @BindView(R.id.file_name_tv)
    TextView mFileNameTv;
    @BindView(R.id.file_size_tv)
    TextView mFileSizeTv;
    @BindView(R.id.download_btn)
    DownloadButton mDownloadBtn;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    private int authorId;//作者id
    private int customizedId;//定制需求id
    /**
     * Local path of the attachment, built in displayData from LOCAL_FILE_PATH plus the file's bare
     * name; the preview opens this path.
     */
    private String filePath;
    private ContributionDetailPresenter mContributionDetailPresenter;
    /**
     * Set only by displayData, on a code-0 response that carries data.
     */
    private ContributionDetail.DataBean.ContributionFileBean mContribution_file;

    public PreviewContributionArticleActivity() {
    }

    public static void toActivity(Context context, int authorId, int customizedId) {
        Intent intent = new Intent(context, PreviewContributionArticleActivity.class);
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
    protected void initView(Bundle savedInstanceState) {
        // Missing extras become -1, which is passed unchanged to the detail request.
        authorId = getIntent().getIntExtra("author_id", -1);
        customizedId = getIntent().getIntExtra("customized_id", -1);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mDownloadBtn.setOnClickListener(v -> downloadAttachment());
    }

    /**
     * 下载作品文件、预览作品文件
     */
    private void downloadAttachment() {
        // Only STATE_NORMAL (download) and STATE_FINISH (preview) act. Any other button state
        // ignores the click, and so does every click before displayData has stored
        // mContribution_file.
        if (mContribution_file == null) {
            return;
        }
        switch (mDownloadBtn.getState()) {
            case DownloadButton.STATE_NORMAL://点击下载
                // Progress callbacks are posted to the UI thread before they touch the button, and
                // max is set on every callback so the bar scales to the total reported at that
                // moment.
                FileDownloadUtil.getInstance().download(mContribution_file.getFile_url(), localFileName(mContribution_file.getFile_name()), (downloaded, total) -> ((Activity) mContext).runOnUiThread(() -> {
                    mDownloadBtn.setMaxProgress(total);
                    mDownloadBtn.setProgress(downloaded);
                }));
                break;
            case DownloadButton.STATE_FINISH://点击预览
                WordViewActivity.toActivity(mContext, filePath);
                break;
        }
    }

    /**
     * Keeps only the last path segment, so a name such as docs/a/report.docx becomes report.docx;
     * null stays null.
     */
    private static String localFileName(String name) {
        return name == null ? null : new File(name).getName();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_preview_contribution_article;
    }

    @Override
    public void initPresenter() {
        // Attaches this view to a new presenter; doBusiness and detachPresenter both use
        // mContributionDetailPresenter and need this to have run first.
        mContributionDetailPresenter = new ContributionDetailPresenter();
        mContributionDetailPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        mContributionDetailPresenter.getContributionDetail(authorId, customizedId);
    }

    @Override
    public void detachPresenter() {
        mContributionDetailPresenter.detachView();
    }

    @Override
    public void displayData(ContributionDetail info) {
        // A non-zero code or null data leaves the screen unchanged.
        if (info.getCode() == 0) {
            ContributionDetail.DataBean data = info.getData();
            if (data != null) {
                mContribution_file = data.getContribution_file();
                filePath = Constants.LOCAL_FILE_PATH + localFileName(mContribution_file.getFile_name());
                // An existing local copy switches the button to finished, so the first click
                // previews instead of downloading again.
                if (new File(filePath).exists()) {
                    mDownloadBtn.setState(DownloadButton.STATE_FINISH);
                }
                // Without a logo object the image loader is still called for this view, with an
                // empty URL.
                if (data.getShop_logo_image_url() != null) {
                    CommonUtil.glideImage(mHeadIv, data.getShop_logo_image_url().getSmall_file_url());
                } else {
                    CommonUtil.glideImage(mHeadIv, "");
                }
                mNameTv.setText(data.getShop_name());
                mDateTv.setText(TimeUtil.getFriendlyDate(data.getSubmit_time()));
                mContentTv.setContent(data.getAuthor_message());
                mFileNameTv.setText(mContribution_file.getFile_name());
                // formatFileSize turns the byte count into a short size string with units for
                // display.
                mFileSizeTv.setText(Formatter.formatFileSize(mContext, mContribution_file.getFile_size()));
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
        // Any error shows the error view; msg is not displayed.
        mStatusView.showError();
    }
}
