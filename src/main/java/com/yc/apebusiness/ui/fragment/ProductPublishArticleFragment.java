/*
 * Lets a seller attach a document to an article product and type a sample excerpt. The document is
 * uploaded to cloud storage through COSManager while its character count is read on a background
 * thread. Three volatile flags record whether the file is uploaded, the sample is non-empty and
 * the length is counted. Each change posts a CheckCompleteEvent carrying their AND, so the
 * publishing screen can judge completeness. Results go into the ProductBody passed in the
 * arguments. When an existing product is passed as well, all flags start true and its file name
 * and sample are shown.
 */
package com.yc.apebusiness.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.Permission;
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
import com.yc.apebusiness.event.ClearFocusEvent;
import com.yc.apebusiness.ui.customview.MarqueeTextView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.hierarchy.file_select.activity.DocumentSelectActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.Document;
import com.yc.apebusiness.utils.COSManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商品 - 发布 - 完整文案
 */

public class ProductPublishArticleFragment extends BaseFragment implements TextWatcher {

    @BindView(R.id.try_read_et)
    EditText mTryReadEt;
    @BindView(R.id.article_layout)
    ConstraintLayout mArticleLayout;
    @BindView(R.id.cancel_iv)
    ImageView mCancelIv;
    @BindView(R.id.article_tag_iv)
    ImageView mArticleTagIv;
    @BindView(R.id.article_tag_tv)
    MarqueeTextView mArticleTagTv;
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    @BindView(R.id.upload_ok_iv)
    ImageView mUploadOkIv;

    // 文章、试读、文章字数
    volatile boolean mContentResourceOk;
    /**
     * The flags are volatile because the upload callback and the length-reading thread change them
     * off the UI thread, while the UI thread reads them.
     */
    volatile boolean mSampleResourceOk;
    volatile boolean mLengthOk;

    // 完整资源对象
    ProductBody.ResourceFile mResourceFile;
    /**
     * This is read only in initView, to fill in an existing product's file name and sample.
     */
    private ProductEditInfo.DataBean.ProductBean mProductBean;
    /**
     * The request body shared with the publishing screen. This fragment writes the resource file,
     * the sample text and the file length into it.
     */
    ProductBody mProductBody;
    /**
     * The current upload is kept so it can be cancelled, and so onFail can tell a cancel from a
     * failure by its state.
     */
    COSXMLUploadTask mCOSXMLUploadTask;

    /**
     * Both objects travel as Parcelables in the arguments. Only when both are non-null does
     * initView enter edit mode.
     */
    public static ProductPublishArticleFragment newInstance(ProductBody productBody, ProductEditInfo.DataBean.ProductBean productBean) {

        ProductPublishArticleFragment fragment = new ProductPublishArticleFragment();
        Bundle args = new Bundle();
        args.putParcelable("product_body", productBody);
        args.putParcelable("product_bean", productBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The flags and the resource object are reset each time the view is created, before any
        // edit-mode values are applied.
        mContentResourceOk = false;
        mSampleResourceOk = false;
        mLengthOk = false;
        mResourceFile = new ProductBody.ResourceFile();
        // 获取Product body对象
        Bundle bundle = getArguments();
        if (bundle != null) {
            mProductBody = bundle.getParcelable("product_body");
            mProductBean = bundle.getParcelable("product_bean");
        }
        // Edit mode treats the existing file, sample and length as already valid.
        if (mProductBody != null && mProductBean != null) {
            mContentResourceOk = true;
            mSampleResourceOk = true;
            mLengthOk = true;
            mArticleTagTv.setText(mProductBean.getResource_file().getFile_name());
            mUploadOkIv.setVisibility(View.VISIBLE);
            mCancelIv.setVisibility(View.VISIBLE);
            mTryReadEt.setText(mProductBean.getSample_content());
        }
    }

    @Override
    public void setListener() {
        // Registers for ClearFocusEvent. onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        mTryReadEt.addTextChangedListener(this);
        mArticleLayout.setOnClickListener(v -> {
                    // requestEachCombined emits one Permission for both storage permissions,
                    // granted only when both are. Request code 291 is matched again in
                    // onActivityResult.
                    new RxPermissions(this).requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new io.reactivex.functions.Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {
                            if (permission.granted) {
                                DocumentSelectActivity.toActivity(ProductPublishArticleFragment.this, 291);
                            } else {
                                showPermissionTipDialog();
                            }
                        }
                    });
                }
        );
        // Cancel clears the file and length flags but keeps the sample flag. It posts false
        // directly instead of recomputing the AND.
        mCancelIv.setOnClickListener(v -> {
            mContentResourceOk = false;
            mLengthOk = false;
            mArticleTagTv.clearFocus();
            mArticleTagTv.setText(getResources().getString(R.string.upload_article));
            mProgressbar.setVisibility(View.GONE);
            mUploadOkIv.setVisibility(View.GONE);
            mCancelIv.setVisibility(View.GONE);
            if (mProductBody != null) {
                mProductBody.setResource_file(null);
                EventBus.getDefault().post(new CheckCompleteEvent(false));
            }
            cancelUploadTask();
        });
    }

    private void showPermissionTipDialog() {
        new TipDialog(mContext).setTitle("权限申请").setMsg("上传文件需要存储权限，在设置-应用列表-猿知识-权限中开启存储权限").setDialogListener(new
                TipDialog.DialogListener() {
            @Override
            public void onSure() {
                // Opens the system list of applications, where the user can grant storage
                // permission by hand.
                startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    @Subscribe
    public void clearFocus(ClearFocusEvent clearFocusEvent) {
        mTryReadEt.clearFocus();
    }

    @Override
    public void onDestroyView() {
        // Upload callbacks call requireNonNull(getActivity()), which throws once the fragment is
        // detached, and touch bound views. A cancel reports onFail at once on this thread, so the
        // upload is stopped before the views are unbound.
        cancelUploadTask();
        super.onDestroyView();
        // As in the audio and video fragments, leaving the view (another type chosen) discards the
        // file and the sample, and marks the product incomplete.
        mProductBody.setResource_file(null);
        mProductBody.setSample_content(null);
        EventBus.getDefault().post(new CheckCompleteEvent(false));
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 291:
                    // The length count runs on a new thread while the upload starts here.
                    // Whichever finishes last posts the event that sees all the flags it set.
                    Document document = DocumentSelectActivity.getDocument(data);
                    new Thread() {
                        @Override
                        public void run() {
                            readFileLength(document.getPath());
                        }
                    }.start();
                    uploadFile(document.getPath(), document.getSize());
                    break;
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_product_release_article;
    }

    private void uploadFile(String sourceFile, long fileSize) {
        // The name is the text after the last '/', and the format is the text after the last '.'.
        // For example, "/sdcard/doc/a.txt" gives "a.txt" and "txt".
        String fileName = sourceFile.substring(sourceFile.lastIndexOf("/") + 1);
        String fileFormat = sourceFile.substring(sourceFile.lastIndexOf(".") + 1);
        mArticleTagTv.setText(fileName);
        mProgressbar.setProgress(0);
        mCancelIv.setVisibility(View.VISIBLE);
        mProgressbar.setVisibility(View.VISIBLE);
        // The file is uploaded into the complete-article directory with format given and a null
        // last argument.
        mCOSXMLUploadTask = COSManager.getInstance().upload(COSDirectory.article_product_complete, sourceFile,
                fileFormat, null);
        // 设置上传结果回调
        mCOSXMLUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The result's access URL is prefixed with COSManager.HTTP_PREFIX before it is
                // stored.
                String accessUrl = COSManager.HTTP_PREFIX + result.accessUrl;
                mResourceFile.setFile_name(fileName);
                mResourceFile.setFile_format(fileFormat);
                mResourceFile.setFile_size(fileSize);
                mResourceFile.setFile_url(accessUrl);
                // The body is updated on the callback thread. Only view changes and the event are
                // moved to the UI thread.
                mProductBody.setResource_file(mResourceFile);
                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                    mProgressbar.setVisibility(View.GONE);
                    mUploadOkIv.setVisibility(View.VISIBLE);
                    mContentResourceOk = true;
                    EventBus.getDefault().post(new CheckCompleteEvent(mContentResourceOk && mSampleResourceOk &&
                            mLengthOk));
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // A failed or cancelled upload removes any file from the body, so the product is
                // never marked complete with a stale file.
                mProductBody.setResource_file(null);
                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                    mContentResourceOk = false;
                    EventBus.getDefault().post(new CheckCompleteEvent(mContentResourceOk && mSampleResourceOk &&
                            mLengthOk));
                    // A user cancel restores the upload prompt text. Any other failure shows the
                    // failure text.
                    if (mCOSXMLUploadTask.getTaskState() == TransferState.CANCELED) {
                        mArticleTagTv.setText("上传文章");
                    } else {
                        mArticleTagTv.setText("上传失败");
                    }
                });
            }
        });
        // 设置进度条
        mCOSXMLUploadTask.setCosXmlProgressListener((progress, max) -> Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            // Progress and max arrive off the UI thread and are posted to it. Max is set again on
            // each update.
            mProgressbar.setMax((int) max);
            mProgressbar.setProgress((int) progress);
        }));
    }

    private void cancelUploadTask() {
        if (mCOSXMLUploadTask != null) {
            // Only a running task is cancelled. A task that has finished, failed or already been
            // cancelled is left alone.
            if (mCOSXMLUploadTask.getTaskState() == TransferState.IN_PROGRESS) {
                mCOSXMLUploadTask.cancel();
            }
        }
    }

    private void readFileLength(String sourceFile) {
        // Counts characters line by line without line terminators. For example, a file holding
        // "ab\ncde" gives 5. FileReader decodes with the platform default charset.
        long fileLength = 0;
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(sourceFile));
            String temp;
            while ((temp = bufferedReader.readLine()) != null) {
                fileLength = fileLength + temp.length();
            }
            bufferedReader.close();
            // The length is stored both in the resource object and in the body itself.
            mResourceFile.setFile_length(fileLength);
            mLengthOk = true;
            mProductBody.setFile_length(fileLength);
            EventBus.getDefault().post(new CheckCompleteEvent(mContentResourceOk && mSampleResourceOk &&
                    mLengthOk));
        } catch (IOException e) {
            // On a read error the length flag keeps its value and no event is posted; a toast
            // tells the user the file could not be read.
            e.printStackTrace();
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> Toast.makeText(activity, "文件读取失败", Toast.LENGTH_SHORT).show());
            }
        }
    }

    @Override
    public void doBusiness() {

    }

    /**
     * EditText监听
     */

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text counts as a valid sample, so a single space sets the flag true.
        mSampleResourceOk = s.length() > 0;
        // The body always holds the exact current text, even when it is empty.
        mProductBody.setSample_content(s.toString());
        EventBus.getDefault().post(new CheckCompleteEvent(mContentResourceOk && mSampleResourceOk &&
                mLengthOk));
    }
}
