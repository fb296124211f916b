/*
 * Lets the user pick two videos, a full content video and a sample video, uploads each to Tencent
 * COS and writes the result into the matching resource field of the ProductBody. Each slot follows
 * the same path: a tap on an empty slot asks for storage permission, opens the video picker, and
 * onActivityResult routes the chosen file by mFileType to that slot's upload method, whose
 * listeners update the views on the UI thread. Two flags record which slots hold a finished file,
 * and each change posts a CheckCompleteEvent that is true only when both do. When an existing
 * product is being edited, both slots start filled and complete.
 */
package com.yc.apebusiness.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferState;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseFragment;
import com.yc.apebusiness.data.bean.ProductEditInfo;
import com.yc.apebusiness.data.body.ProductBody;
import com.yc.apebusiness.data.flag.COSDirectory;
import com.yc.apebusiness.event.CheckCompleteEvent;
import com.yc.apebusiness.ui.customview.MarqueeTextView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.hierarchy.file_select.activity.VideoSelectActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.Document;
import com.yc.apebusiness.utils.COSManager;
import com.yc.apebusiness.utils.CommonUtil;

import java.io.File;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ProductPublishVideoFragment extends BaseFragment {

    @BindView(R.id.cancel_iv)
    ImageView mCancelIv;
    @BindView(R.id.video_tag_tv)
    MarqueeTextView mVideoTagTv;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.upload_ok_iv)
    ImageView mUploadOkIv;
    @BindView(R.id.video_layout)
    ConstraintLayout mVideoLayout;
    @BindView(R.id.sample_cancel_iv)
    ImageView mSampleCancelIv;
    @BindView(R.id.sample_video_tag_tv)
    MarqueeTextView mSampleVideoTagTv;
    @BindView(R.id.sample_progressbar)
    ProgressBar mSampleProgressBar;
    @BindView(R.id.sample_upload_ok_iv)
    ImageView mSampleUploadOkIv;
    @BindView(R.id.sample_video_layout)
    ConstraintLayout mSampleVideoLayout;


    /**
     * Request code handed to the picker and checked in onActivityResult, so results from any other
     * request are ignored.
     */
    private static final int REQUEST_VIDEO = 291;

    /**
     * Latest upload task per slot; each new upload replaces the reference, and the cancel helpers
     * and onFail read it.
     */
    COSXMLUploadTask mCOSXMLContentUploadTask;
    COSXMLUploadTask mCOSXMLSampleUploadTask;

    /**
     * Body the upload results are written into; it comes from the arguments and is used directly
     * by the cancel listeners, onDestroyView and the upload callbacks, so a body must be passed to
     * newInstance.
     */
    ProductBody mProductBody;

    /**
     * Each flag is true once its slot holds a finished file, and every posted event carries their
     * AND.
     */
    boolean mContentResourceOk, mSampleResourceOk;
    // 1: full content video, 2: sample video
    private int mFileType;

    /**
     * Existing product when editing; null for a new product, which leaves both slots empty.
     */
    private ProductEditInfo.DataBean.ProductBean mProductBean;

    @Override
    public int layoutId() {
        return R.layout.fragment_product_release_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both flags are reset first so a recreated view starts incomplete unless a product bean
        // says otherwise.
        mContentResourceOk = false;
        mSampleResourceOk = false;

        Bundle bundle = getArguments();
        if (bundle != null) {
            mProductBody = bundle.getParcelable("product_body");
            mProductBean = bundle.getParcelable("product_bean");
        }

        // Editing: both slots are shown as done, with the names from the product bean and their
        // cancel icons, and no upload runs.
        if(mProductBean != null) {
            mContentResourceOk = true;
            mSampleResourceOk = true;

            mVideoTagTv.setText(mProductBean.getResource_file().getFile_name());
            mUploadOkIv.setVisibility(View.VISIBLE);
            mCancelIv.setVisibility(View.VISIBLE);

            mSampleVideoTagTv.setText(mProductBean.getSample_resource().getSample_file_name());
            mSampleUploadOkIv.setVisibility(View.VISIBLE);
            mSampleCancelIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void setListener() {

        mVideoLayout.setOnClickListener(v -> {
            // The cancel icon is visible once a slot has a file or an upload under way, so a tap
            // only starts a pick when the slot is empty.
            if (!mCancelIv.isShown()) {
                mFileType = 1;
                chooseVideo();
            }
        });

        mSampleVideoLayout.setOnClickListener(v -> {
            if (!mSampleCancelIv.isShown()) {
                mFileType = 2;
                chooseVideo();
            }
        });

        // Clears this slot's flag, views and body field and reports the step incomplete, then
        // stops the upload. The upload is stopped only if it is still waiting or running; a finished or
        // failed task is left as it is.
        mCancelIv.setOnClickListener(v -> {
            mContentResourceOk = false;

            mVideoTagTv.clearFocus();
            mVideoTagTv.setText(getResources().getString(R.string.upload_video));
            mProgressBar.setVisibility(View.GONE);
            mUploadOkIv.setVisibility(View.GONE);
            mCancelIv.setVisibility(View.GONE);

            // Posts false because the content slot is now empty, whatever the sample slot holds.
            mProductBody.setResource_file(null);
            org.greenrobot.eventbus.EventBus.getDefault().post(new CheckCompleteEvent(false));

            cancelContentUploadTask();
        });

        // Mirror of the content cancel, for the sample slot and its body field.
        mSampleCancelIv.setOnClickListener(v -> {
            mSampleResourceOk = false;

            mSampleVideoTagTv.clearFocus();
            mSampleVideoTagTv.setText(getResources().getString(R.string.upload_video));
            mSampleProgressBar.setVisibility(View.GONE);
            mSampleUploadOkIv.setVisibility(View.GONE);
            mSampleCancelIv.setVisibility(View.GONE);

            mProductBody.setSample_resource(null);
            org.greenrobot.eventbus.EventBus.getDefault().post(new CheckCompleteEvent(false));

            cancelSampleUploadTask();
        });

    }


    private void chooseVideo() {
        // requestEachCombined emits one combined result, granted only when both storage
        // permissions are granted; otherwise a dialog points the user to settings.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        VideoSelectActivity.toActivity(this, REQUEST_VIDEO);
                    } else {
                        showPermissionTipDialog();
                    }
                });
    }

    private void showPermissionTipDialog() {
        TipDialog mTipDialog = new TipDialog(mContext);
        mTipDialog.setTitle("\u6743\u9650\u7533\u8bf7")
                .setMsg("\u4e0a\u4f20\u6587\u4ef6\u9700\u8981\u5b58\u50a8\u6743\u9650\uff0c\u5728\u8bbe\u7f6e-\u5e94\u7528\u5217\u8868-\u733f\u77e5\u8bc6-\u6743\u9650\u4e2d\u5f00\u542f\u5b58\u50a8\u6743\u9650")
                .setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
                        // Opens the system app-management settings, where storage access can be
                        // granted by hand; cancelling only closes the dialog.
                        startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    @Override
    public void onDestroyView() {
        // A cancel reports onFail at once on this thread, so uploads are stopped while the views
        // are still bound.
        cancelContentUploadTask();
        cancelSampleUploadTask();

        // Body fields are cleared and a false event is posted after the views are released, so the
        // host sees no file in either slot once this view is gone.
        super.onDestroyView();

        mProductBody.setResource_file(null);
        mProductBody.setSample_resource(null);
        org.greenrobot.eventbus.EventBus.getDefault().post(new CheckCompleteEvent(false));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or any other request code is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VIDEO) {
            Document document = VideoSelectActivity.getDocument(data);
            // Duration is read from the local file before the upload; it and the picker's size go
            // into the resource fields on success.
            long videoLength = CommonUtil.getMediaFileLength(new File(document.getPath()));

            // mFileType was set by the slot tap; its initial value 0 falls to default, so nothing
            // uploads.
            switch (mFileType) {
                case 1:
                    uploadContentVideo(document.getPath(), videoLength, document.getSize());

                    break;
                case 2:
                    uploadSampleVideo(document.getPath(), videoLength, document.getSize());

                    break;
                default:
                    break;
            }

        }
    }


    private void uploadContentVideo(String videoPath, long fileLength, long fileSize) {
        // Example: "/sdcard/Movies/demo.mp4" gives name "demo.mp4" and format "mp4"; with no dot,
        // lastIndexOf returns -1, so the format becomes the whole path.
        String fileName = videoPath.substring(videoPath.lastIndexOf("/") + 1);
        String fileFormat = videoPath.substring(videoPath.lastIndexOf(".") + 1);
        mVideoTagTv.setText(fileName);
        // Progress is reset and the cancel icon shown at once, which also marks the slot as busy
        // for the tap guard and the success check.
        mProgressBar.setProgress(0);
        mCancelIv.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);

        // The returned task is kept so it can be cancelled later and its state read in onFail.
        mCOSXMLContentUploadTask = COSManager.getInstance().upload(COSDirectory.video_product_complete, videoPath, fileFormat, null);
        mCOSXMLContentUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The stored URL is HTTP_PREFIX joined to the access URL the service returns.
                String accessUrl = COSManager.HTTP_PREFIX + result.accessUrl;

                ProductBody.ResourceFile resourceFile = new ProductBody.ResourceFile();
                resourceFile.setFile_name(fileName);
                resourceFile.setFile_size(fileSize);
                resourceFile.setFile_length(fileLength);
                resourceFile.setFile_url(accessUrl);
                resourceFile.setFile_format(fileFormat);

                // The body and flag are set on the UI thread, only while the slot still shows this
                // upload, so the event posted there already sees this result.
                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                    if (getView() == null || mCancelIv.getVisibility() != View.VISIBLE)
                        return;

                    mProductBody.setResource_file(resourceFile);

                    mContentResourceOk = true;

                    mProgressBar.setVisibility(View.GONE);
                    mUploadOkIv.setVisibility(View.VISIBLE);

                    org.greenrobot.eventbus.EventBus.getDefault().post(new CheckCompleteEvent((mContentResourceOk && mSampleResourceOk)));
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // Runs on the callback thread and clears the body and flag before the activity
                // check, so a failed or cancelled upload leaves no file behind even after detach.
                mProductBody.setResource_file(null);
                mContentResourceOk = false;

                Activity activity = getActivity();
                if (activity == null)
                    return;

                activity.runOnUiThread(() -> {
                    if (getView() == null)
                        return;

                    // The flag was just cleared, so this always posts false.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new CheckCompleteEvent((mContentResourceOk && mSampleResourceOk)));

                    // A cancel and a real failure get different label texts, told apart by the
                    // task state.
                    if(mCOSXMLContentUploadTask.getTaskState() == TransferState.CANCELED)
                        mVideoTagTv.setText("上传视频");
                    else
                        mVideoTagTv.setText("上传失败");
                });

            }
        });
        // Progress arrives off the UI thread; each call sets max to the total and progress to the
        // sent count, so 2,500,000 of 10,000,000 bytes fills a quarter of the bar.
        mCOSXMLContentUploadTask.setCosXmlProgressListener((complete, target) -> {
            Activity activity = getActivity();
            if (activity == null)
                return;

            activity.runOnUiThread(() -> {
                if (getView() == null)
                    return;

                mProgressBar.setMax((int) target);
                mProgressBar.setProgress((int) complete);

            });
        });
    }

    private void cancelContentUploadTask() {
        // Null means no upload was ever started. Only a task that is still WAITING or IN_PROGRESS
        // is cancelled.
        if (mCOSXMLContentUploadTask != null && (mCOSXMLContentUploadTask.getTaskState() == TransferState.WAITING
                || mCOSXMLContentUploadTask.getTaskState() == TransferState.IN_PROGRESS))
            mCOSXMLContentUploadTask.cancel();
    }

    /**
     * Same flow as uploadContentVideo for the sample slot, uploading into the trial directory and
     * building a SampleResource.
     */
    private void uploadSampleVideo(String videoPath, long fileLength, long fileSize) {
        String fileName = videoPath.substring(videoPath.lastIndexOf("/") + 1);
        String fileFormat = videoPath.substring(videoPath.lastIndexOf(".") + 1);
        mSampleVideoTagTv.setText(fileName);
        mSampleProgressBar.setProgress(0);
        mSampleCancelIv.setVisibility(View.VISIBLE);
        mSampleProgressBar.setVisibility(View.VISIBLE);

        mCOSXMLSampleUploadTask = COSManager.getInstance().upload(COSDirectory.video_product_trial, videoPath, fileFormat, null);
        mCOSXMLSampleUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                String accessUrl = COSManager.HTTP_PREFIX + result.accessUrl;

                ProductBody.SampleResource sampleResource = new ProductBody.SampleResource();
                sampleResource.setSample_file_name(fileName);
                sampleResource.setSample_file_url(accessUrl);
                sampleResource.setSample_file_format(fileFormat);
                sampleResource.setSample_file_length(fileLength);
                sampleResource.setSample_file_size(fileSize);

                // As for the content, the body and flag are set on the UI thread, only while the
                // slot still shows this upload.
                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                    if (getView() == null || mSampleCancelIv.getVisibility() != View.VISIBLE)
                        return;

                    mProductBody.setSample_resource(sampleResource);
                    // 商品时长依取视频试看时长为准
                    mProductBody.setFile_length(sampleResource.getSample_file_length());

                    mSampleResourceOk = true;

                    mSampleProgressBar.setVisibility(View.GONE);
                    mSampleUploadOkIv.setVisibility(View.VISIBLE);

                    org.greenrobot.eventbus.EventBus.getDefault().post(new CheckCompleteEvent((mContentResourceOk && mSampleResourceOk)));
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // Cleared on the callback thread, as for the content slot.
                mProductBody.setSample_resource(null);
                mSampleResourceOk = false;

                Activity activity = getActivity();
                if (activity == null)
                    return;

                activity.runOnUiThread(() -> {
                    if (getView() == null)
                        return;

                    org.greenrobot.eventbus.EventBus.getDefault().post(new CheckCompleteEvent((mContentResourceOk && mSampleResourceOk)));

                    if(mCOSXMLSampleUploadTask.getTaskState() == TransferState.CANCELED)
                        mSampleVideoTagTv.setText("上传视频");
                    else
                        mSampleVideoTagTv.setText("上传失败");
                });

            }
        });
        mCOSXMLSampleUploadTask.setCosXmlProgressListener((complete, target) -> {
            Activity activity = getActivity();
            if (activity == null)
                return;

            activity.runOnUiThread(() -> {
                if (getView() == null)
                    return;

                mSampleProgressBar.setMax((int) target);
                mSampleProgressBar.setProgress((int) complete);

            });
        });
    }

    /**
     * Same state check as cancelContentUploadTask, applied to the sample task.
     */
    private void cancelSampleUploadTask() {
        if (mCOSXMLSampleUploadTask != null && (mCOSXMLSampleUploadTask.getTaskState() == TransferState.WAITING
                || mCOSXMLSampleUploadTask.getTaskState() == TransferState.IN_PROGRESS))
            mCOSXMLSampleUploadTask.cancel();
    }


    /**
     * The keys must match those read in initView; productBean may be null for a new product.
     */
    public static ProductPublishVideoFragment newInstance(ProductBody body, ProductEditInfo.DataBean.ProductBean productBean) {

        ProductPublishVideoFragment fragment = new ProductPublishVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("product_body", body);
        bundle.putParcelable("product_bean", productBean);
        fragment.setArguments(bundle);

        return fragment;
    }
}
