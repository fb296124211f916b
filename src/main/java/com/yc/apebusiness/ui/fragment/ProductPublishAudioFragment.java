/*
 * Lets a user pick two audio files for a product, the full content and a sample, and uploads each
 * to COS storage through COSManager, filling the matching part of the ProductBody. A tap on a slot
 * records which slot is active in mFileType, asks for storage permission and opens
 * AudioSelectActivity. onActivityResult then routes the chosen file to that slot's upload method.
 * Each upload's listeners update the slot's views, its ok flag and the body, and post a
 * CheckCompleteEvent that is true only when both flags are true. The cancel icons and view
 * teardown stop unfinished tasks.
 */
package com.yc.apebusiness.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.hierarchy.file_select.activity.AudioSelectActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.Document;
import com.yc.apebusiness.utils.COSManager;
import com.yc.apebusiness.utils.CommonUtil;

import java.io.File;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ProductPublishAudioFragment extends BaseFragment {

    @BindView(R.id.audio_layout)
    ConstraintLayout mAudioLayout;
    @BindView(R.id.sample_audio_layout)
    ConstraintLayout mSampleAudioLayout;
    @BindView(R.id.audio_tag_tv)
    TextView mAudioTagTv;
    @BindView(R.id.sample_audio_tag_tv)
    TextView mSampleAudioTagTv;
    @BindView(R.id.cancel_iv)
    ImageView mCancelIv;
    @BindView(R.id.sample_cancel_iv)
    ImageView mSampleCancelIv;
    @BindView(R.id.upload_ok_iv)
    ImageView mUploadOkIv;
    @BindView(R.id.sample_upload_ok_iv)
    ImageView mSampleUploadOkIv;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.sample_progressbar)
    ProgressBar mSampleProgressBar;

    /**
     * Read from the arguments in initView. The uploads write resource_file and sample_resource
     * into it, and cancelling or leaving the view clears them.
     */
    ProductBody mProductBody;
    private ProductEditInfo.DataBean.ProductBean mProductBean;
    /**
     * Per-slot readiness flags. A CheckCompleteEvent built from them carries true only when both
     * are true.
     */
    boolean mContentResourceOk;
    boolean mSampleResourceOk;
    /**
     * Latest upload task of each slot. A new pick replaces the reference, and the cancel helpers
     * and onFail read the task's state through it.
     */
    COSXMLUploadTask mCOSXMLContentUploadTask;
    COSXMLUploadTask mCOSXMLSampleUploadTask;
    /**
     * Holds 1 for the content slot and 2 for the sample slot. The slot's click listener sets it
     * before the picker opens, and onActivityResult reads it when the pick comes back.
     */
    private int mFileType;

    /**
     * Packs the body and the existing product under the keys initView reads back. initView treats
     * a null productBean as a new product with empty slots.
     */
    public static ProductPublishAudioFragment newInstance(ProductBody productbody, ProductEditInfo.DataBean.ProductBean productBean) {
        ProductPublishAudioFragment fragment = new ProductPublishAudioFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("product_body", productbody);
        bundle.putParcelable("product_bean", productBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_product_release_audio;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both flags start false, so a new product needs two successful uploads before an event
        // can report true.
        mContentResourceOk = false;
        mSampleResourceOk = false;
        Bundle arguments = getArguments();
        if (arguments != null) {
            mProductBody = arguments.getParcelable("product_body");
            mProductBean = arguments.getParcelable("product_bean");
        }

        // An existing product shows both slots as already uploaded, using its file names, and
        // marks them ready. Only the flags and views change here.
        if (mProductBean != null) {
            mContentResourceOk = true;
            mSampleResourceOk = true;
            mAudioTagTv.setText(mProductBean.getResource_file().getFile_name());
            mUploadOkIv.setVisibility(View.VISIBLE);
            mCancelIv.setVisibility(View.VISIBLE);
            mSampleAudioTagTv.setText(mProductBean.getSample_resource().getSample_file_name());
            mSampleUploadOkIv.setVisibility(View.VISIBLE);
            mSampleCancelIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {
        // isShown is true while the cancel icon is visible, which means the slot holds a file or
        // an upload in progress. A tap then does nothing, so the user must cancel before picking
        // again.
        mAudioLayout.setOnClickListener(v -> {
            if (!mCancelIv.isShown()) {
                mFileType = 1;
                chooseAudio();
            }
        });
        mSampleAudioLayout.setOnClickListener(v -> {
            if (!mSampleCancelIv.isShown()){
                mFileType = 2;
                chooseAudio();
            }
        });
        // Returns the slot to its empty look, drops the body's content file and reports the
        // product incomplete, and only then stops any unfinished upload.
        mCancelIv.setOnClickListener(v -> {
            mContentResourceOk = false;
            mAudioTagTv.clearFocus();
            mAudioTagTv.setText(getResources().getString(R.string.upload_audio));
            mProgressBar.setVisibility(View.GONE);
            mUploadOkIv.setVisibility(View.GONE);
            mCancelIv.setVisibility(View.GONE);
            mProductBody.setResource_file(null);
            EventBus.getDefault().post(new CheckCompleteEvent(false));
            Log.e("tag","time1:"+System.currentTimeMillis());
            cancelContentUploadTask();
            Log.e("tag","time2:"+System.currentTimeMillis());
        });
        // Mirrors the content cancel for the sample slot and clears the body's sample_resource.
        mSampleCancelIv.setOnClickListener(v -> {
            mSampleResourceOk = false;
            mSampleAudioTagTv.clearFocus();
            mSampleAudioTagTv.setText(getResources().getString(R.string.upload_audio));
            mSampleProgressBar.setVisibility(View.GONE);
            mSampleUploadOkIv.setVisibility(View.GONE);
            mSampleCancelIv.setVisibility(View.GONE);
            mProductBody.setSample_resource(null);
            EventBus.getDefault().post(new CheckCompleteEvent(false));
            Log.e("tag","time1:"+System.currentTimeMillis());
            cancelSampleUploadTask();
            Log.e("tag","time2:"+System.currentTimeMillis());
        });
    }

    private void chooseAudio() {
        // requestEachCombined emits one combined result for both permissions, which is granted
        // only if every one of them is granted; otherwise the tip dialog explains how to grant
        // access.
        new RxPermissions(this).requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // 291 is the request code checked in onActivityResult
                        AudioSelectActivity.toActivity(this, 291);
                    } else {
                        showPermissionTipDialog();
                    }
                });
    }

    /**
     * Explains why storage access is needed. Confirming opens the system list of installed apps so
     * the user can grant it there, and cancelling does nothing.
     */
    private void showPermissionTipDialog() {
        new TipDialog(mContext)
                .setTitle("权限申请")
                .setMsg("上传文件需要存储权限，在设置-应用列表-猿知识-权限中开启存储权限")
                .setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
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
        super.onDestroyView();
        // Leaving the view discards both files, even finished uploads, and marks the product
        // incomplete.
        mProductBody.setResource_file(null);
        mProductBody.setSample_resource(null);
        EventBus.getDefault().post(new CheckCompleteEvent(false));
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with the picker's request code is handled. The media length is
        // read from the file before the upload starts, and an mFileType other than 1 or 2 drops
        // the result.
        if (resultCode == Activity.RESULT_OK && requestCode == 291) {
            Document document = AudioSelectActivity.getDocument(data);
            long mediaFileLength = CommonUtil.getMediaFileLength(new File(document.getPath()));
            switch (mFileType) {
                case 1:
                    uploadContentAudio(document.getPath(), mediaFileLength, document.getSize());
                    break;
                case 2:
                    uploadSampleAudio(document.getPath(), mediaFileLength, document.getSize());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Example: the path /sdcard/Music/song.mp3 gives the name song.mp3 and the format mp3. A path
     * with no dot gives lastIndexOf -1, so the format becomes the whole path.
     */
    private void uploadContentAudio(String mAudioPath, long mediaFileLength, long fileSize) {
        final String fileName = mAudioPath.substring(mAudioPath.lastIndexOf("/") + 1);
        String fileFormat = mAudioPath.substring(mAudioPath.lastIndexOf(".") + 1);
        mAudioTagTv.setText(fileName);
        // The progress resets and the cancel icon appears at once, which locks the slot against a
        // second pick while the upload runs.
        mProgressBar.setProgress(0);
        mCancelIv.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        // Content files go to the complete-audio directory. The task is kept so that cancel and
        // onFail can read its state.
        mCOSXMLContentUploadTask = COSManager.getInstance().upload(COSDirectory.audio_product_complete, mAudioPath, fileFormat, null);
        mCOSXMLContentUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The body gets the full URL, name, size, duration and format before the flag is
                // set. The views are touched only inside runOnUiThread.
                String accessUrl = COSManager.HTTP_PREFIX + result.accessUrl;
                ProductBody.ResourceFile resourceFile = new ProductBody.ResourceFile();
                resourceFile.setFile_name(fileName);
                resourceFile.setFile_size(fileSize);
                resourceFile.setFile_length(mediaFileLength);
                resourceFile.setFile_url(accessUrl);
                resourceFile.setFile_format(fileFormat);
                mProductBody.setResource_file(resourceFile);
                mContentResourceOk = true;
                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                    mProgressBar.setVisibility(View.GONE);
                    mUploadOkIv.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new CheckCompleteEvent(mContentResourceOk && mSampleResourceOk));
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // Failure and user cancellation both arrive here. The body and flag are cleared
                // even when no activity is attached, while the event and the label need a live
                // activity.
                mProductBody.setResource_file(null);
                mContentResourceOk = false;
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    EventBus.getDefault().post(new CheckCompleteEvent(mContentResourceOk && mSampleResourceOk));
                    // The task state separates a user cancel, which restores the default label,
                    // from a real failure, which shows a failure label.
                    if (mCOSXMLContentUploadTask.getTaskState() == TransferState.CANCELED) {
                        mAudioTagTv.setText("上传音频");
                    } else {
                        mAudioTagTv.setText("上传失败");
                    }
                });
            }
        });
        // The long counts are cast to int for the bar. Setting the max to target makes the bar
        // fill in proportion to complete.
        mCOSXMLContentUploadTask.setCosXmlProgressListener((complete, target) -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    mProgressBar.setMax((int) target);
                    mProgressBar.setProgress((int) complete);
                });
            }
        });
    }

    private void cancelContentUploadTask() {
        // Only an unfinished task is cancelled. A finished, failed, cancelled or absent task is left alone.
        if (mCOSXMLContentUploadTask != null && mCOSXMLContentUploadTask.getTaskState() != TransferState.COMPLETED
                && mCOSXMLContentUploadTask.getTaskState() != TransferState.FAILED
                && mCOSXMLContentUploadTask.getTaskState() != TransferState.CANCELED) {
            mCOSXMLContentUploadTask.cancel();
        }
    }

    /**
     * Follows the same flow as uploadContentAudio, but for the sample slot and into the
     * trial-audio directory.
     */
    private void uploadSampleAudio(String mAudioPath, long mediaFileLength, long fileSize) {
        final String fileName = mAudioPath.substring(mAudioPath.lastIndexOf("/") + 1);
        String fileFormat = mAudioPath.substring(mAudioPath.lastIndexOf(".") + 1);
        mSampleAudioTagTv.setText(fileName);
        mSampleProgressBar.setProgress(0);
        mSampleCancelIv.setVisibility(View.VISIBLE);
        mSampleProgressBar.setVisibility(View.VISIBLE);
        mCOSXMLSampleUploadTask = COSManager.getInstance().upload(COSDirectory.audio_product_trial, mAudioPath, fileFormat, null);
        mCOSXMLSampleUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                String accessUrl = COSManager.HTTP_PREFIX + result.accessUrl;
                ProductBody.SampleResource sampleResource = new ProductBody.SampleResource();
                sampleResource.setSample_file_name(fileName);
                sampleResource.setSample_file_url(accessUrl);
                sampleResource.setSample_file_format(fileFormat);
                sampleResource.setSample_file_length(mediaFileLength);
                sampleResource.setSample_file_size(fileSize);
                mSampleResourceOk = true;
                mProductBody.setSample_resource(sampleResource);
                // The product's file_length is taken from the sample's duration, not from the
                // content file.
                mProductBody.setFile_length(sampleResource.getSample_file_length());
                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                    mSampleProgressBar.setVisibility(View.GONE);
                    mSampleUploadOkIv.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new CheckCompleteEvent(mContentResourceOk && mSampleResourceOk));
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                mProductBody.setSample_resource(null);
                mSampleResourceOk = false;
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    EventBus.getDefault().post(new CheckCompleteEvent(mContentResourceOk && mSampleResourceOk));
                    // As in the content slot, a CANCELED task restores the default label and any
                    // other failure shows the failure label.
                    if (mCOSXMLSampleUploadTask.getTaskState() == TransferState.CANCELED) {
                        mSampleAudioTagTv.setText("上传音频");
                    } else {
                        mSampleAudioTagTv.setText("上传失败");
                    }
                });
            }
        });
        mCOSXMLSampleUploadTask.setCosXmlProgressListener((complete, target) -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    mSampleProgressBar.setMax((int) target);
                    mSampleProgressBar.setProgress((int) complete);
                });
            }
        });
    }

    /**
     * Applies the same state guard as cancelContentUploadTask, to the sample task.
     */
    private void cancelSampleUploadTask() {
        if (mCOSXMLSampleUploadTask != null && mCOSXMLSampleUploadTask.getTaskState() != TransferState.COMPLETED
                && mCOSXMLSampleUploadTask.getTaskState() != TransferState.FAILED
                && mCOSXMLSampleUploadTask.getTaskState() != TransferState.CANCELED) {
            mCOSXMLSampleUploadTask.cancel();
        }
    }
}
