/*
 * Loads the author's shop details, lets the user edit the name, summary and logo, and sends the
 * changes back. doBusiness attaches both presenters and requests the current info, and displayData
 * fills the form and seeds the logo into mUpdateBody. A picked image goes from onActivityResult
 * through imageZip to uploadImage, whose callbacks put the uploaded URL into mUpdateBody or clear
 * it. The Save click then copies the two texts into the same body and submits it. checkComplete is
 * rerun after every text edit and logo change to decide whether Save is enabled.
 */
package com.yc.apebusiness.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferState;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.ShopInfo;
import com.yc.apebusiness.data.body.AuthorShopInfoUpdateBody;
import com.yc.apebusiness.data.flag.COSDirectory;
import com.yc.apebusiness.library_handle.image_pick.ImagePick;
import com.yc.apebusiness.library_handle.image_zip.ImageZip;
import com.yc.apebusiness.library_handle.image_zip.ImageZipListener;
import com.yc.apebusiness.mvp.contract.AuthorShopInfoContract;
import com.yc.apebusiness.mvp.contract.AuthorShopInfoUpdateContract;
import com.yc.apebusiness.mvp.presenter.AuthorShopInfoPresenter;
import com.yc.apebusiness.mvp.presenter.AuthorShopInfoUpdatePresenter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.utils.COSManager;
import com.yc.apebusiness.utils.FileTypeUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * description：店铺设置页面
 */
public class ShopSettingActivity extends BaseActivity implements AuthorShopInfoUpdateContract.View, TextWatcher, AuthorShopInfoContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.shop_cover_iv)
    ImageView mShopCoverIv;
    @BindView(R.id.shop_name_et)
    EditText mShopNameEt;
    @BindView(R.id.shop_summary_et)
    EditText mShopSummaryEt;
    @BindView(R.id.save_btn)
    Button mSaveBtn;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.progress_tv)
    TextView mProgressTv;
    @BindView(R.id.uploading_layout)
    FrameLayout mUploadingLayout;

    /**
     * Request body shared by the load, upload and save paths; created in initView, so anything
     * that reads it relies on initView having run.
     */
    AuthorShopInfoUpdateBody mUpdateBody;
    private AuthorShopInfoPresenter mShopInfoPresenter;
    private AuthorShopInfoUpdatePresenter mUpdatePresenter;
    /**
     * Only the latest upload task is kept; uploadImage cancels an unfinished one before replacing
     * it.
     */
    private COSXMLTask mCOSXMLUploadTask;
    private LoadingDialog mDialog;

    @Override
    protected int layoutId() {
        return R.layout.activity_shop_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created before the text listeners are attached, because afterTextChanged calls
        // checkComplete, which reads this body.
        mUpdateBody = new AuthorShopInfoUpdateBody();
        mDialog = new LoadingDialog(mContext);
        // Both fields share this activity as their TextWatcher, so an edit in either one rechecks
        // the Save button.
        mShopNameEt.addTextChangedListener(this);
        mShopSummaryEt.addTextChangedListener(this);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mShopCoverIv.setOnClickListener(v -> ImagePick.imageSinglePick(ShopSettingActivity.this));
        // The dialog shown here is dismissed in updateResult, or in error when the request fails.
        mSaveBtn.setOnClickListener(v -> {
            mDialog.show();
            // Name and summary are copied into the body only at save time; the logo is already
            // there from displayData or a finished upload.
            mUpdateBody.setShop_name(mShopNameEt.getText().toString());
            mUpdateBody.setShop_summary(mShopSummaryEt.getText().toString());
            mUpdatePresenter.updateAuthorShopInfo(Constants.AUTHOR_ID, mUpdateBody);
        });
    }

    /**
     * Save is enabled only when both fields have text and a logo is set, e.g. name "A", empty
     * summary and a logo gives disabled; a failed upload clears the logo and disables it again.
     */
    final void checkComplete() {
        boolean canSave = mShopNameEt.length() > 0
                && mShopSummaryEt.length() > 0
                && mUpdateBody.getShop_logo_image() != null;
        mSaveBtn.setEnabled(canSave);
    }

    @Override
    protected void doBusiness() {
        mShopInfoPresenter = new AuthorShopInfoPresenter();
        mShopInfoPresenter.attachView(this);
        // The answer arrives in displayData, or in error on failure.
        mShopInfoPresenter.getAuthorShopInfo(Constants.AUTHOR_ID);

        mUpdatePresenter = new AuthorShopInfoUpdatePresenter();
        // Attached now, but this presenter is used only by the Save click.
        mUpdatePresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mShopInfoPresenter.detachView();
        mUpdatePresenter.detachView();
        // Stops an upload still in progress, so its callbacks no longer touch this screen's views.
        cancelUploadTask();
    }

    @Override
    public void displayData(ShopInfo shopInfo) {
        // The form is filled only for code 0 with non-null data; otherwise the fields stay empty
        // and Save stays disabled.
        if (shopInfo.getCode() == 0) {
            ShopInfo.DataBean dataBean = shopInfo.getData();
            if (dataBean != null) {
                // setText fires afterTextChanged, but the logo is not set yet, so Save is only
                // enabled by the checkComplete call after the logo is copied.
                mShopNameEt.setText(dataBean.getShop_name());
                mShopSummaryEt.setText(dataBean.getShop_summary());
                Glide.with(mContext).load(dataBean.getShop_logo_image().getSmall_file_url()).into(mShopCoverIv);

                // The server's current logo is copied into the update body so that saving without
                // picking a new image keeps it.
                AuthorShopInfoUpdateBody.ImageFile file = new AuthorShopInfoUpdateBody.ImageFile();
                file.setOriginal_file_url(dataBean.getShop_logo_image().getOriginal_file_url());
                file.setSmall_file_url(dataBean.getShop_logo_image().getSmall_file_url());
                file.setMedium_file_url(dataBean.getShop_logo_image().getMedium_file_url());
                file.setBig_file_url(dataBean.getShop_logo_image().getBig_file_url());

                mUpdateBody.setShop_logo_image(file);
                checkComplete();
            }
        }
    }

    @Override
    public void updateResult(Response response) {
        mDialog.dismiss();
        // Success of an update is code 202; any other code closes the dialog without a message.
        if (response.getCode() == 202) {
            ToastUtil.showToast(mContext, "更新成功");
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
    public void error(String error) {
        mDialog.dismiss();
        // Shared by the load and save failures, so it closes the save dialog and shows the error
        // state in both cases.
        mStatusView.showError();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the camera reopens the single image picker
        if (requestCode == 66986) {
            ImagePick.imageSinglePick(this);
            return;
        }

        // result of the single image picker
        if (resultCode == Activity.RESULT_OK && requestCode == ImagePick.REQUEST_CODE) {
            List<String> paths = ImagePick.getImagePath(data);
            if (paths == null || paths.size() == 0) {
                return;
            }
            String path = paths.get(0);
            // The preview shows the picked file at once, while mUpdateBody keeps the old logo
            // until the upload succeeds.
            Glide.with(mContext).load(path).into(mShopCoverIv);
            imageZip(path);
        }
    }

    private void imageZip(String path) {
        // onStart shows the overlay at 0%, and onSuccess passes the compressed file on to the
        // upload. On failure the overlay stays up with a message and nothing is uploaded.
        ImageZip.getInstance().imageZip(ShopSettingActivity.this, path, new ImageZipListener() {
            @Override
            public void onStart() {
                mProgressTv.setText("0%");
                mUploadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(File file) {
                uploadImage(file.getPath());
            }

            @Override
            public void onError(Throwable e) {
                mProgressTv.setText("图片压缩失败");
            }
        });
    }

    private void uploadImage(String path) {
        // The previous unfinished upload is cancelled so that two tasks never race to set the
        // logo.
        cancelUploadTask();

        String fileType = FileTypeUtil.getFileType(path);
        // Keeps the text after the last '/', e.g. "/a/b/c.jpg" gives "c.jpg"; a path with no slash
        // gives -1 + 1 = 0, so the whole path.
        String fileName = path.substring(path.lastIndexOf("/") + 1);

        mCOSXMLUploadTask = COSManager.getInstance().upload(COSDirectory.image_shop, path, fileType, null);
        mCOSXMLUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // A single uploaded URL fills all four size slots, unlike displayData, where each
                // size has its own URL.
                String url = COSManager.HTTP_PREFIX + result.accessUrl;

                AuthorShopInfoUpdateBody.ImageFile file = new AuthorShopInfoUpdateBody.ImageFile();
                file.setOriginal_file_url(url);
                file.setSmall_file_url(url);
                file.setMedium_file_url(url);
                file.setBig_file_url(url);
                file.setImage_file_name(fileName);
                file.setImage_file_format(fileType);

                mUpdateBody.setShop_logo_image(file);

                // Views must be touched on the UI thread, so the overlay and button changes are
                // posted there.
                runOnUiThread(() -> {
                    mUploadingLayout.setVisibility(View.GONE);
                    checkComplete();
                });

            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // Clearing the logo makes checkComplete disable Save; the overlay stays visible
                // showing the failure text.
                mUpdateBody.setShop_logo_image(null);
                runOnUiThread(() -> {
                    checkComplete();
                    mProgressTv.setText("上传失败");
                });
            }
        });

        // Percent is truncated from float math, e.g. complete 512 of target 2048 gives 0.25 × 100
        // and shows "25%".
        mCOSXMLUploadTask.setCosXmlProgressListener((complete, target) -> runOnUiThread(() -> mProgressTv.setText(String.format(Locale.getDefault(),"%d%%",(int) ((complete * 1.0f / target) * 100)))));
    }

    /**
     * Does nothing when no upload has been started yet.
     */
    private void cancelUploadTask() {
        // A task that has not yet finished, failed or been cancelled is cancelled; those end states are left alone.
        TransferState state = mCOSXMLUploadTask == null ? null : mCOSXMLUploadTask.getTaskState();
        if (state != null && state != TransferState.COMPLETED && state != TransferState.FAILED
                && state != TransferState.CANCELED) {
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
        // Only this callback does work; the other two are empty but required by TextWatcher.
        checkComplete();
    }
}
