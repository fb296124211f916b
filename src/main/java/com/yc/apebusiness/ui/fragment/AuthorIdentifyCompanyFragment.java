/*
 * Collects a company's full name, short name, phone number and one picked image into the
 * AuthorIdentifyBody passed in through the fragment arguments. Text edits go straight into the
 * body through one TextWatcher shared by the three fields. The picked image is previewed,
 * compressed by ImageZip, then uploaded through COSManager, and its access URL fills both image
 * fields of the body. After each change a CheckCompleteEvent is posted on EventBus so listeners
 * can check the body again. A new upload, or destroying the view, first cancels any unfinished
 * upload task.
 */
package com.yc.apebusiness.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferState;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseFragment;
import com.yc.apebusiness.data.bean.ImageFile;
import com.yc.apebusiness.data.body.AuthorIdentifyBody;
import com.yc.apebusiness.data.flag.COSDirectory;
import com.yc.apebusiness.event.CheckCompleteEvent;
import com.yc.apebusiness.library_handle.image_pick.ImagePick;
import com.yc.apebusiness.library_handle.image_zip.ImageZip;
import com.yc.apebusiness.library_handle.image_zip.ImageZipListener;
import com.yc.apebusiness.utils.COSManager;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.FileTypeUtil;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class AuthorIdentifyCompanyFragment extends BaseFragment implements TextWatcher {

    @BindView(R.id.cover_iv)
    ImageView mCoverIv;
    @BindView(R.id.company_name_et)
    EditText mCompanyNameEt;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.cover_layout)
    ConstraintLayout mCoverLayout;
    @BindView(R.id.progress_tv)
    TextView mProgressTv;
    @BindView(R.id.uploading_layout)
    FrameLayout mUploadingLayout;
    @BindView(R.id.company_short_name_et)
    EditText mCompanyShortNameEt;

    /**
     * Null when the arguments carry no body; afterTextChanged then ignores edits.
     */
    AuthorIdentifyBody mBody;//向父级请求的身份认证参数
    /**
     * Holds only the latest upload so that it can be cancelled.
     */
    private COSXMLTask mCOSXMLUploadTask;

    public static Fragment newInstance(AuthorIdentifyBody body) {
        AuthorIdentifyCompanyFragment fragment = new AuthorIdentifyCompanyFragment();
        Bundle bundle = new Bundle();
        // The key "body" must match the one initView reads back.
        bundle.putParcelable("body", body);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_author_indentify_company;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mBody = bundle.getParcelable("body");
        }
    }

    @Override
    public void setListener() {
        mCompanyNameEt.addTextChangedListener(this);
        mCompanyShortNameEt.addTextChangedListener(this);
        mPhoneEt.addTextChangedListener(this);
        // The picker's result comes back through onActivityResult under ImagePick.REQUEST_CODE.
        mCoverLayout.setOnClickListener(view -> ImagePick.imageSinglePick(AuthorIdentifyCompanyFragment.this));
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onDestroyView() {
        // A cancel reports onFail at once on this thread, so the upload is stopped while the views
        // are still bound.
        cancelUploadTask();
        super.onDestroyView();
        // Clears the name, full name, phone and both image fields this form filled, so the body keeps
        // none of them once this view is gone. Listeners are then told to check again.
        if (mBody != null) {
            mBody.setAuth_name(null);
            mBody.setCompany_full_name(null);
            mBody.setAuth_phone_number(null);
            mBody.setAuth_front_image(null);
            mBody.setAuth_behind_image(null);
            EventBus.getDefault().post(new CheckCompleteEvent(false));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here and changes nothing.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case ImagePick.REQUEST_CODE://选择单张图片结果
                List<String> imagePaths = ImagePick.getImagePath(data);
                // An empty or missing result is ignored, and only the first path is used.
                if (imagePaths == null || imagePaths.size() == 0) return;
                String mImagePath = imagePaths.get(0);
                // The preview uses the original file, while the compressed copy is the one
                // uploaded.
                CommonUtil.glideImage(mCoverIv, mImagePath);
                imageZip(mImagePath);
                break;
        }
    }

    /**
     * 图片压缩
     */
    private void imageZip(String imagePath) {
        ImageZip.getInstance().imageZip(getContext(), imagePath, new ImageZipListener() {

            @Override
            public void onStart() {
                // The overlay stays visible until an upload succeeds; on a compression or upload
                // error it stays up with the error text instead.
                mProgressTv.setText("0%");
                mUploadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(File file) {
                // Compression can finish after the view is gone, so its result is dropped rather
                // than touching unbound views.
                if (getView() == null) return;
                uploadImage(file.getPath());
            }

            @Override
            public void onError(Throwable e) {
                if (getView() == null) return;
                mProgressTv.setText("图片压缩失败");
            }
        });
    }

    private void uploadImage(String imagePath) {
        // Cancelling a running upload fires its onFail, which clears both image fields before the
        // new task is created.
        cancelUploadTask();
        String fileType = FileTypeUtil.getFileType(imagePath);
        // Takes the part after the last slash; a path with no slash gives lastIndexOf of -1, so
        // the whole path is kept.
        final String fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
        mCOSXMLUploadTask = COSManager.getInstance().upload(
                COSDirectory.image_licence,
                imagePath,
                fileType,
                null
        );
        mCOSXMLUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The result's access URL is prefixed with COSManager.HTTP_PREFIX and used for all
                // four sizes.
                String accessUrl = COSManager.HTTP_PREFIX + result.accessUrl;
                //填充数据
                ImageFile imageFile = new ImageFile();
                imageFile.setOriginal_file_url(accessUrl);
                imageFile.setSmall_file_url(accessUrl);
                imageFile.setMedium_file_url(accessUrl);
                imageFile.setBig_file_url(accessUrl);
                imageFile.setImage_file_name(fileName);
                imageFile.setImage_file_format(fileType);
                // The form picks a single image, so both image fields are filled from it, and the
                // behind field gets a clone.
                mBody.setAuth_front_image(imageFile);
                mBody.setAuth_behind_image(imageFile.clone());
                // Body fields are set on the callback's thread, while the event and the view
                // changes are posted to the UI thread.
                Objects.requireNonNull(getActivity())
                        .runOnUiThread(() -> {
                            EventBus.getDefault().post(new CheckCompleteEvent(false));
                            mUploadingLayout.setVisibility(View.GONE);
                        });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // Clears any image from an earlier upload, so a failed upload leaves the body with
                // no image.
                mBody.setAuth_front_image(null);
                mBody.setAuth_behind_image(null);
                Objects.requireNonNull(getActivity())
                        .runOnUiThread(() -> {
                            EventBus.getDefault().post(new CheckCompleteEvent(false));
                            mProgressTv.setText("上传失败");
                        });
            }
        });
        mCOSXMLUploadTask.setCosXmlProgressListener((complete, target) ->
                Objects.requireNonNull(getActivity())
                        .runOnUiThread(() ->
                                mProgressTv.setText(String.format(Locale.getDefault(), "%d%%", (int) (complete * 1.0F / target * 100.0F)))
                        ));
    }

    private void cancelUploadTask() {
        // Only a task that has not reached COMPLETED, FAILED or CANCELED is cancelled.
        if (mCOSXMLUploadTask != null && mCOSXMLUploadTask.getTaskState() != TransferState.COMPLETED
                && mCOSXMLUploadTask.getTaskState() != TransferState.FAILED
                && mCOSXMLUploadTask.getTaskState() != TransferState.CANCELED) {
            mCOSXMLUploadTask.cancel();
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
        if (mBody == null) return;
        // The watcher compares s by reference with each field's own Editable to tell which of the
        // three fields changed. The short name field writes auth_name.
        if (s == mCompanyShortNameEt.getText()) {
            mBody.setAuth_name(s.toString());
        } else if (s == mCompanyNameEt.getText()) {
            mBody.setCompany_full_name(s.toString());
        } else if (s == mPhoneEt.getText()) {
            mBody.setAuth_phone_number(s.toString());
        }
        // Posted after any edit, even one from an unmatched Editable, so listeners check the body
        // again.
        EventBus.getDefault().post(new CheckCompleteEvent(false));
    }
}
