/*
 * Lets an author attach one file to a customized order and send it with a message, as a new
 * contribution, a first delivery or a re-delivery depending on the launch type. initView reads the
 * type and file type code from the intent. doBusiness creates only the presenters that type needs,
 * and the OK button sends the shared mBody through one of them. Picking a file opens a selector,
 * and onActivityResult passes the result to uploadFile, or to uploadVideo, which first uploads a
 * thumbnail. A successful upload puts mContributionFile into mBody and selects mUploadOkIv, and
 * checkComplete enables OK only when that flag is set and the message is non-empty.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ContributionDetail;
import com.yc.apebusiness.data.bean.ContributionFile;
import com.yc.apebusiness.data.bean.ImageFile;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ContributionBody;
import com.yc.apebusiness.event.AuthorCustomizedRefreshEvent;
import com.yc.apebusiness.event.PostContributionSuccessEvent;
import com.yc.apebusiness.library_handle.oss.OssManager;
import com.yc.apebusiness.library_handle.oss.UploadListener;
import com.yc.apebusiness.mvp.contract.ContributionAddContract;
import com.yc.apebusiness.mvp.contract.ContributionDeliveryContract;
import com.yc.apebusiness.mvp.contract.ContributionDetailContract;
import com.yc.apebusiness.mvp.contract.ContributionReDeliveryContract;
import com.yc.apebusiness.mvp.presenter.ContributionAddPresenter;
import com.yc.apebusiness.mvp.presenter.ContributionDeliveryPresenter;
import com.yc.apebusiness.mvp.presenter.ContributionDetailPresenter;
import com.yc.apebusiness.mvp.presenter.ContributionReDeliveryPresenter;
import com.yc.apebusiness.ui.customview.MarqueeTextView;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorCustomizedActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.activity.AudioSelectActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.activity.DocumentSelectActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.activity.VideoSelectActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.Document;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传文件 (根据文件类型码，有不同的类型)
 * - 4:文章类型
 * - 5:音频类型
 * - 6:视频类型
 */

public class CustomizedDeliveryActivity extends BaseActivity implements TextWatcher, ContributionAddContract.View, ContributionDeliveryContract.View, ContributionReDeliveryContract.View, ContributionDetailContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.ok_btn)
    Button mOkBtn;
    @BindView(R.id.content_et)
    EditText mContentEt;
    @BindView(R.id.media_choose_layout)
    ConstraintLayout mMediaChooseLayout;
    @BindView(R.id.cancel_iv)
    ImageView mCancelIv;
    @BindView(R.id.audio_tag_iv)
    ImageView mAudioTagIv;
    @BindView(R.id.thumb_iv)
    ImageView mThumbIv;
    @BindView(R.id.audio_tag_tv)
    MarqueeTextView mAudioTagTv;
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    @BindView(R.id.upload_ok_iv)
    ImageView mUploadOkIv;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;


    /**
     * Both values come from the launch intent and default to 0 when an extra is absent; a file
     * type code of 0 matches no case, so no tag icon is set and tapping the chooser opens nothing.
     */
    private int mCustomizedId, mFileTypeCode;
    private LoadingDialog mDialog;
    /**
     * One instance is reused for every pick; it is attached to mBody only when an upload succeeds.
     */
    private ContributionFile mContributionFile;
    /**
     * Request body built up across the screen: the contribution and thumbnail files are set by
     * upload callbacks, while the author id and message are filled only when OK is pressed.
     */
    private ContributionBody mBody;
    /**
     * doBusiness creates only the presenters that match mType; the others stay null, so every call
     * on them sits behind the same type switch.
     */
    private ContributionDetailPresenter mDetailPresenter;
    private ContributionReDeliveryPresenter mReDeliveryPresenter;
    private ContributionAddPresenter mAddPresenter;
    private ContributionDeliveryPresenter mDeliveryPresenter;
    /**
     * Chooses the title, which presenters exist and which one the OK button calls; values outside
     * 0 to 2 match no case anywhere.
     */
    private int mType;
    /**
     * Id returned by OssManager for the current file upload; it stays 0 until the first upload
     * starts.
     */
    private long mTaskId;
    /**
     * Counts video picks. A thumbnail result whose pick no longer matches is ignored.
     */
    private int mThumbPick;

    /**
     * @param type           0：表示投稿 ， 1：表示初次交稿，2：表示重新交稿
     */
    public static void toActivity(Context context, int type, int contributionId, int fileTypeCode) {

        // The three extras are read back under the same keys in initView.
        Intent intent = new Intent(context, CustomizedDeliveryActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("customized_id", contributionId);
        intent.putExtra("file_type_code", fileTypeCode);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_customized_delivery;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // A launch without a type extra therefore behaves as a new contribution.
        mType = getIntent().getIntExtra("type", 0);
        mCustomizedId = getIntent().getIntExtra("customized_id", 0);
        mFileTypeCode = getIntent().getIntExtra("file_type_code", 0);

        switch (mType) {
            case 0:
                mTitleTv.setText("投稿");
                break;
            case 1:
                mTitleTv.setText("交稿");
                break;
            case 2:
                // For re-delivery, OK stays hidden until displayData shows the existing
                // contribution's detail.
                mOkBtn.setVisibility(View.GONE);
                mTitleTv.setText("重新交稿");
                break;
        }


        // Only codes 4, 5 and 6 set the tag icon; the same codes choose the selector in
        // selectContributionFile.
        switch (mFileTypeCode) {
            case 4:
                mAudioTagIv.setImageResource(R.drawable.ic_article);
                break;
            case 5:
                mAudioTagIv.setImageResource(R.drawable.ic_audio);
                break;
            case 6:
                mAudioTagIv.setImageResource(R.drawable.ic_video);
                break;
        }

        mDialog = new LoadingDialog(mContext);
        mContributionFile = new ContributionFile();
        mBody = new ContributionBody();
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> this.finish());
        mContentEt.addTextChangedListener(this);
        mMediaChooseLayout.setOnClickListener(v -> selectContributionFile());
        mCancelIv.setOnClickListener(v -> {
            mAudioTagTv.clearFocus();
            mAudioTagTv.setText("上传稿件");
            mProgressbar.setVisibility(View.GONE);
            mUploadOkIv.setVisibility(View.GONE);
            mCancelIv.setVisibility(View.GONE);
            mBody.setContribution_file(null);
            // checkComplete tests this flag, so OK is disabled after a cancel.
            mUploadOkIv.setSelected(false);
            // Incrementing makes any thumbnail upload still running fail its pick check, so its
            // callback cannot start the video upload after the cancel.
            mThumbPick++;
            cancelUploadTask();
            checkComplete();
        });

        mOkBtn.setOnClickListener(v -> {
            // The author id and message are copied into mBody only at click time, so the latest
            // text is sent; the file fields were already set by the upload callbacks.
            mBody.setAuthor_id(Constants.AUTHOR_ID);
            mBody.setAuthor_message(mContentEt.getText().toString());
            Log.e("tag", JSON.toJSONString(mBody));
            // The type picks the same presenter that doBusiness created for it, and that presenter
            // sends mBody with the customized id.
            switch (mType) {
                case 0:
                    mAddPresenter.addContribution(mCustomizedId, mBody);
                    break;
                case 1:
                    mDeliveryPresenter.deliveryContribution(mCustomizedId, mBody);
                    break;
                case 2:
                    mReDeliveryPresenter.reDeliveryContribution(mCustomizedId, mBody);
                    break;
            }
        });
    }

    /**
     * Each file type code opens its selector with its own request code, which onActivityResult
     * uses to choose the upload path; any other code does nothing.
     */
    private void selectContributionFile() {
        switch (mFileTypeCode) {
            case 4:
                DocumentSelectActivity.toActivity(this, 291);
                break;
            case 5:
                AudioSelectActivity.toActivity(this, 292);
                break;
            case 6:
                VideoSelectActivity.toActivity(this, 293);
                break;
        }
    }

    private void checkComplete() {
        // Both conditions are needed: with text typed but the upload still running, mUploadOkIv is
        // not selected yet, so OK stays disabled.
        boolean enable = mContentEt.length() > 0 && mUploadOkIv.isSelected();
        mOkBtn.setEnabled(enable);
    }

    @Override
    protected void doBusiness() {
        switch (mType) {
            case 0:
                mAddPresenter = new ContributionAddPresenter();
                mAddPresenter.attachView(this);
                break;
            case 1:
                mDeliveryPresenter = new ContributionDeliveryPresenter();
                mDeliveryPresenter.attachView(this);
                break;
            // Re-delivery also attaches the detail presenter and requests the existing
            // contribution right away; the answer arrives in displayData.
            case 2:
                mReDeliveryPresenter = new ContributionReDeliveryPresenter();
                mReDeliveryPresenter.attachView(this);
                mDetailPresenter = new ContributionDetailPresenter();
                mDetailPresenter.attachView(this);

                mDetailPresenter.getContributionDetail(Constants.AUTHOR_ID, mCustomizedId);
                break;
        }
    }

    @Override
    public void addResult(Response result) {
        // Only code 201 counts as success; any other code leaves the screen open with no message.
        if (result.getCode() == 201) {
            ToastUtil.showToast(mContext, "投稿成功");
            EventBus.getDefault().post(new PostContributionSuccessEvent());
            finish();
        }
    }

    @Override
    public void deliveryResult(Response data) {
        // Only code 202 counts as success; the screen then opens the author's customized list with
        // argument 3 and posts a refresh event on the default EventBus before closing.
        if (data.getCode() == 202) {
            ToastUtil.showToast(mContext, "交稿成功");
            AuthorCustomizedActivity.toActivity(mContext,3);
            EventBus.getDefault().post(new AuthorCustomizedRefreshEvent());
            finish();
        }

    }

    @Override
    public void reDeliveryResult(Response data) {

        if (data.getCode() == 202) {
            ToastUtil.showToast(mContext, "重新交稿成功");
            finish();
        }
    }

    @Override
    public void displayData(ContributionDetail data) {
        // The detail is applied only when the code is 0 and the data is non-null; it shows OK
        // again, fills in the message and file name, and shows the cancel and upload-done icons.
        if (data.getCode() == 0) {
            ContributionDetail.DataBean bean = data.getData();
            if (bean != null) {
                mOkBtn.setVisibility(View.VISIBLE);
                mContentEt.setText(bean.getAuthor_message());
                mAudioTagTv.setText(bean.getContribution_file().getFile_name());
                mCancelIv.setVisibility(View.VISIBLE);
                mUploadOkIv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        mDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        // The progress pair drives the full-screen status view, which is separate from the dialog
        // used by the loading pair.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches exactly the presenters that doBusiness attached for this type.
        switch (mType) {
            case 0:
                mAddPresenter.detachView();
                break;
            case 1:
                mDeliveryPresenter.detachView();
                break;
            case 2:
                mReDeliveryPresenter.detachView();
                mDetailPresenter.detachView();
                break;
        }
        // Bumping the pick counter and cancelling keep a late thumbnail callback from starting a
        // file upload after the screen is destroyed.
        mThumbPick++;
        cancelUploadTask();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 291:
                Document article = DocumentSelectActivity.getDocument(data);
                // The character count is read on a separate thread while the upload starts at once
                // with length 0, and length 0 keeps success from overwriting the count that
                // readFileLength sets.
                new Thread() {
                    @Override
                    public void run() {
                        readFileLength(article.getPath());
                    }
                }.start();
                uploadFile(article.getPath(), article.getTitle(), 0, article.getSize());
                break;
            case 292:
                Document audio = DocumentSelectActivity.getDocument(data);
                // Audio length comes from CommonUtil.getMediaFileLength on the picked path.
                uploadFile(audio.getPath(), audio.getTitle(), CommonUtil.getMediaFileLength(audio.getPath()), audio.getSize());
                break;
            case 293:
                Document video = DocumentSelectActivity.getDocument(data);
                // Video goes through uploadVideo, which uploads a thumbnail first and starts the
                // file upload only from that callback.
                uploadVideo(video.getPath(), video.getTitle(), CommonUtil.getMediaFileLength(video.getPath()), video.getSize());
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // OK is re-checked after every edit, so clearing the message disables it.
        checkComplete();
    }

    /**
     * The extension after the last dot becomes file_format: "a.mp3" gives "mp3", and a path with
     * no dot gives the whole path. Any earlier upload is cancelled first. On success a length of 0
     * leaves the existing file length as it is.
     */
    private void uploadFile(String path, String fileName, long length, long size) {
        //获取后缀名
        String fileType = path.substring(path.lastIndexOf(".") + 1);

        mAudioTagTv.setText(fileName);
        mProgressbar.setProgress(0);
        mCancelIv.setVisibility(View.VISIBLE);
        mProgressbar.setVisibility(View.VISIBLE);
        // A pick made while an earlier upload still runs replaces that upload. The task id is kept
        // so that cancel and onDestroy can stop this upload.
        cancelUploadTask();
        mTaskId = OssManager.getInstance().sampleUpload(path, new UploadListener() {
            @Override
            public void progress(long currentSize, long totalSize, int progress) {
                // Max and progress are both set from each callback, so 512 of 2048 bytes shows a
                // quarter-full bar.
                mProgressbar.setMax((int) totalSize);
                mProgressbar.setProgress((int) currentSize);
            }

            @Override
            public void success(String url) {
                //file_format 设置后缀
                mContributionFile.setFile_name(fileName);
                mContributionFile.setFile_format(fileType);
                if (length != 0) {
                    mContributionFile.setFile_length(length);
                }
                mContributionFile.setFile_size(size);
                mContributionFile.setFile_url(url);
                // Attaching the shared file object lets OK send it, and selecting mUploadOkIv
                // meets the file half of checkComplete.
                mBody.setContribution_file(mContributionFile);
                mProgressbar.setVisibility(View.GONE);
                mUploadOkIv.setVisibility(View.VISIBLE);
                mUploadOkIv.setSelected(true);
                checkComplete();
            }

            @Override
            public void fail(String code, String msg) {
                // Failure clears the file from mBody and the flag, which disables OK; the progress
                // bar and cancel icon stay as they were.
                mBody.setContribution_file(null);
                mUploadOkIv.setSelected(false);
                checkComplete();
                mAudioTagTv.clearFocus();
                mAudioTagTv.setText("上传失败");
            }
        });
    }

    /**
     * 取消上传任务
     */
    private void cancelUploadTask() {
        // An id of 0 means no file upload has been started, so there is nothing to cancel.
        if (mTaskId != 0) {
            OssManager.getInstance().cancelUpload(mTaskId);
        }
    }

    private void uploadVideo(String path, String fileName, long length, long size) {
        // One MINI_KIND frame is taken from the video; if none can be made, the pick is dropped
        // with a toast and nothing is uploaded.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null){ToastUtil.showToast(mContext,"视频文件已损坏，缩略图获取失败");return;}
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The frame is compressed as PNG, a lossless format that ignores the quality value, into
        // memory and uploaded as bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Captures this pick's number; a later pick, a cancel or onDestroy bumps mThumbPick, and
        // both callbacks below then return early.
        final int pick = ++mThumbPick;
        OssManager.getInstance().sampleUpload(output.toByteArray(), "png", new UploadListener() {
            @Override
            public void success(String url) {
                if (pick != mThumbPick) return;
                // The one uploaded URL fills all four size slots of the thumbnail record.
                ImageFile imageFile = new ImageFile();
                imageFile.setOriginal_file_url(url);
                imageFile.setSmall_file_url(url);
                imageFile.setMedium_file_url(url);
                imageFile.setBig_file_url(url);
                imageFile.setImage_file_name(fileName);
                imageFile.setImage_file_format(".png");
                mBody.setThumbnail_file(imageFile);
                // The video file upload starts only after the thumbnail upload succeeds.
                uploadFile(path, fileName, length, size);
            }

            @Override
            public void fail(String code, String msg) {
                if (pick != mThumbPick) return;
                mBody.setContribution_file(null);
                mUploadOkIv.setSelected(false);
                checkComplete();
                mAudioTagTv.clearFocus();
                mAudioTagTv.setText("上传失败");
            }
        });
    }


    /**
     * 获取文章字数
     *
     * @param fileName
     */
    public void readFileLength( String fileName) {
        // Adds up the characters of every line without line breaks, since readLine strips them:
        // lines "ab" and "cde" give 5.
        long length = 0; // 字符总数
        try {
            BufferedReader in = new BufferedReader(new FileReader(fileName)); // 字符输入流
            String str;
            while ((str = in.readLine()) != null) { // 一次读入一行， 直到读入null为文件结束
                length += str.length();
            }
            in.close();
            // The count goes straight into the shared mContributionFile from the thread that
            // onActivityResult starts.
            mContributionFile.setFile_length(length);
        } catch (IOException e) {
            // On a read error the count is not set, and the upload carries on.
            e.printStackTrace();
        }
    }
}
