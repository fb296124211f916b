/*
 * Collects the personal part of an author identification (a name, a phone number and a front and a
 * behind ID image) into the AuthorIdentifyBody passed in through the arguments. Tapping a side
 * sets flag and opens the single image picker. The picked path is previewed, compressed by
 * ImageZip and uploaded as a COS task, whose result listener writes an ImageFile into the body.
 * Text edits and every upload success or failure update the body and post
 * CheckCompleteEvent(false).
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
import butterknife.Unbinder;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferState;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseFragment;
import com.yc.apebusiness.data.body.AuthorIdentifyBody;
import com.yc.apebusiness.data.bean.ImageFile;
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

/**
 * 认证作者个人认证
 * 保存认证信息
 */
public class AuthorIdentifyPersonalFragment extends BaseFragment implements TextWatcher {

    /**
     * Form data read from the "body" argument in initView. It stays null when there are no
     * arguments, and then afterTextChanged and onDestroyView skip their work.
     */
    AuthorIdentifyBody mBody;

    @BindView(R.id.cover_front_iv)
    ImageView mCoverFrontIv;
    @BindView(R.id.cover_front_layout)
    ConstraintLayout mCoverFrontLayout;
    @BindView(R.id.cover_behind_iv)
    ImageView mCoverBehindIv;
    @BindView(R.id.cover_behind_layout)
    ConstraintLayout mCoverBehindLayout;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;


    @BindView(R.id.progress_front_tv)
    TextView mProgressFrontTv;
    @BindView(R.id.uploading_front_layout)
    FrameLayout mUploadingFrontLayout;
    @BindView(R.id.progress_behind_tv)
    TextView mProgressBehindTv;
    @BindView(R.id.uploading_behind_layout)
    FrameLayout mUploadingBehindLayout;

    Unbinder unbinder;

    /**
     * Side picked by the last tap: 0 before any tap, 1 for front, 2 for behind. The pick result,
     * the compression callbacks and uploadImage all read it when they run, not when the pick
     * started.
     */
    private int flag;
    /**
     * Latest upload task for each side, kept so cancelTask can stop it when that side is picked
     * again or the view goes away. It is null until that side first uploads.
     */
    private COSXMLUploadTask mCOSXMLFrontUploadTask;
    private COSXMLUploadTask mCOSXMLBehindUploadTask;

    /**
     * The argument key "body" must match the one read in initView.
     */
    public static Fragment newInstance(AuthorIdentifyBody mBody) {
        Fragment fragment = new AuthorIdentifyPersonalFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("body", mBody);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_author_identify_personal;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // One watcher serves both fields, and afterTextChanged tells them apart by their Editable
        // instance.
        mNameEt.addTextChangedListener(this);
        mPhoneEt.addTextChangedListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mBody = (AuthorIdentifyBody) bundle.getParcelable("body");

        }
    }

    @Override
    public void setListener() {
        // flag is set before the picker opens so onActivityResult knows which side the result
        // belongs to.
        mCoverFrontLayout.setOnClickListener(view -> {
            flag = 1;
            ImagePick.imageSinglePick(this);
        });

        mCoverBehindLayout.setOnClickListener(view -> {
            flag = 2;
            ImagePick.imageSinglePick(this);
        });
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Cancels any running upload, then clears the personal fields on mBody and posts the event
     * again.
     */
    @Override
    public void onDestroyView() {
        // A cancel reports onFail at once on this thread, so uploads are stopped while the views
        // are still bound.
        cancelUploadTask();
        super.onDestroyView();
        if (mBody != null) {
            mBody.setAuth_name(null);
            mBody.setAuth_phone_number(null);
            mBody.setAuth_front_image(null);
            mBody.setAuth_behind_image(null);
            EventBus.getDefault().post(new CheckCompleteEvent(false));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. A null or empty path list returns
        // without touching the previews or starting compression.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ImagePick.REQUEST_CODE) {//选择图片之后的处理
                List<String> paths = ImagePick.getImagePath(data);
                if (paths == null) return;
                if (paths.size() == 0) return;
                // Only the first path is used, since the picker was opened for a single image.
                String path = paths.get(0);
                switch (flag) {
                    case 1://选择正面回调
                        CommonUtil.glideImage(mCoverFrontIv, path);
                        break;
                    case 2://选择背面回调
                        CommonUtil.glideImage(mCoverBehindIv, path);
                        break;
                }
                //对图片进行压缩
                imageZip(path);
            }
        }
    }

    //对图片进行压缩
    private void imageZip(String path) {
        // onStart shows the chosen side's overlay at 0%. onSuccess and onError return once the
        // view is gone, so a compression that finishes after leaving starts no upload.
        ImageZip.getInstance().imageZip(getContext(), path, new ImageZipListener() {
            @Override
            public void onStart() {
                switch (flag) {
                    case 1:
                        mProgressFrontTv.setText("0%");
                        mUploadingFrontLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mProgressBehindTv.setText("0%");
                        mUploadingBehindLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onSuccess(File file) {
                if (getView() == null) return;
                uploadImage(file.getPath());
            }

            @Override
            public void onError(Throwable e) {
                if (getView() == null) return;
                switch (flag) {
                    case 1:
                        mProgressFrontTv.setText("图片压缩失败");
                        break;
                    case 2:
                        mProgressBehindTv.setText("图片压缩失败");
                        break;
                }
            }
        });
    }

    //上传本地文件
    private void uploadImage(String localImagePath) {
        // A pending upload of the same side is cancelled first, before the new one starts.
        cancelTask(flag == 1 ? mCOSXMLFrontUploadTask : mCOSXMLBehindUploadTask);

        // fileName is the text after the last '/': "/storage/pics/id.jpg" gives "id.jpg". With no
        // '/', lastIndexOf is -1, so the whole path is kept.
        String fileType = FileTypeUtil.getFileType(localImagePath);
        String fileName = localImagePath.substring(localImagePath.lastIndexOf("/") + 1);
        switch (flag) {
            case 1:
                uploadFrontImage(localImagePath, fileType, fileName);
                break;
            case 2:
                uploadBehindImage(localImagePath, fileType, fileName);
                break;
        }
    }

    private void uploadFrontImage(String localImagePath, String fileType, String fileName) {
        // Uploads the compressed file into the image_licence directory. The task is stored in its
        // field before the listeners are attached, so a later cancelTask call finds it.
        mCOSXMLFrontUploadTask = COSManager.getInstance().upload(COSDirectory.image_licence, localImagePath, fileType, null);
        mCOSXMLFrontUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                // The same URL, HTTP_PREFIX plus accessUrl, fills all four size fields.
                String filePath = COSManager.HTTP_PREFIX + cosXmlResult.accessUrl;
                ImageFile mImageFile = new ImageFile();
                mImageFile.setOriginal_file_url(filePath);
                mImageFile.setSmall_file_url(filePath);
                mImageFile.setMedium_file_url(filePath);
                mImageFile.setBig_file_url(filePath);
                mImageFile.setImage_file_name(fileName);
                mImageFile.setImage_file_format(fileType);
                mBody.setAuth_front_image(mImageFile);

                // View changes and the event go through runOnUiThread. The uploading overlay is
                // hidden only on success.
                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                    EventBus.getDefault().post(new CheckCompleteEvent(false));
                    mUploadingFrontLayout.setVisibility(View.GONE);
                });
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                // Clearing the image on failure drops any earlier front upload from the body, so
                // the front side counts as missing. The overlay stays shown with the failure text.
                mBody.setAuth_front_image(null);
                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                    EventBus.getDefault().post(new CheckCompleteEvent(false));
                    mProgressFrontTv.setText("上传失败");

                });
            }
        });
        // The percent is complete/target in float, scaled by 100 and truncated to int: 512 of 2048
        // gives 0.25 * 100 = 25, shown as "25%".
        mCOSXMLFrontUploadTask.setCosXmlProgressListener((complete, target) -> Objects.requireNonNull(getActivity()).runOnUiThread(() -> mProgressFrontTv.setText(String.format(Locale.getDefault(), "%d%%", (int) (complete * 1.0f / target * 100f)))));

    }

    private void uploadBehindImage(String localImagePath, String fileType, String fileName) {
        // Same flow as uploadFrontImage, but it stores into auth_behind_image and drives the
        // behind overlay and progress text.
        mCOSXMLBehindUploadTask = COSManager.getInstance().upload(COSDirectory.image_licence, localImagePath, fileType, null);
        mCOSXMLBehindUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                String filePath = COSManager.HTTP_PREFIX + cosXmlResult.accessUrl;
                ImageFile mImageFile = new ImageFile();
                mImageFile.setOriginal_file_url(filePath);
                mImageFile.setSmall_file_url(filePath);
                mImageFile.setMedium_file_url(filePath);
                mImageFile.setBig_file_url(filePath);
                mImageFile.setImage_file_name(fileName);
                mImageFile.setImage_file_format(fileType);
                mBody.setAuth_behind_image(mImageFile);

                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                    EventBus.getDefault().post(new CheckCompleteEvent(false));
                    mUploadingBehindLayout.setVisibility(View.GONE);
                });
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                mBody.setAuth_behind_image(null);
                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                    EventBus.getDefault().post(new CheckCompleteEvent(false));
                    mProgressBehindTv.setText("上传失败");
                });
            }
        });
        mCOSXMLBehindUploadTask.setCosXmlProgressListener((complete, target) -> Objects.requireNonNull(getActivity()).runOnUiThread(() -> mProgressBehindTv.setText(String.format(Locale.getDefault(), "%d%%", (int) (complete * 1.0f / target * 100f)))));
    }


    /**
     * Only tasks in WAITING or IN_PROGRESS are cancelled. Tasks in any other state are left alone.
     */
    private void cancelUploadTask() {
        cancelTask(mCOSXMLFrontUploadTask);
        cancelTask(mCOSXMLBehindUploadTask);
    }

    /**
     * Null is accepted, so it can be called for a side that never started an upload.
     */
    private void cancelTask(COSXMLUploadTask task) {
        if (task != null && (task.getTaskState() == TransferState.WAITING
                || task.getTaskState() == TransferState.IN_PROGRESS)) {
            task.cancel();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (mBody == null) {
            return;
        }
        // Comparing the Editable by identity against each field's current text decides which body
        // field gets the value. The event is posted after either edit.
        if (editable == mNameEt.getText()) {
            mBody.setAuth_name(editable.toString());
        } else if (editable == mPhoneEt.getText()) {
            mBody.setAuth_phone_number(editable.toString());
        }
        EventBus.getDefault().post(new CheckCompleteEvent(false));
    }

}
