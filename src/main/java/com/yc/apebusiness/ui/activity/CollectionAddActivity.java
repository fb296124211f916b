/*
 * Creates a new knowledge collection or edits an existing one, gathering a name, a summary and a
 * cover image into mCollectionBody. Both EditTexts share this activity as their TextWatcher, and
 * the cover is picked, compressed with ImageZip and uploaded to COS before its URL enters the
 * body. The selected state of mCollectionLogoIv marks a usable cover, and checkComplete enables
 * submit only when both texts are filled and that flag is set. Submit sends updateCollection when
 * a collection_bean extra was given, otherwise addCollection, and a success reply reopens
 * CollectionActivity and closes this screen.
 */
package com.yc.apebusiness.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferState;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ImageFile;
import com.yc.apebusiness.data.bean.ProductCollection;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.CollectionBody;
import com.yc.apebusiness.data.flag.COSDirectory;
import com.yc.apebusiness.library_handle.image_pick.ImagePick;
import com.yc.apebusiness.library_handle.image_zip.ImageZip;
import com.yc.apebusiness.library_handle.image_zip.ImageZipListener;
import com.yc.apebusiness.mvp.contract.CollectionAddContract;
import com.yc.apebusiness.mvp.presenter.CollectionAddPresenter;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.utils.COSManager;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.FileTypeUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * <p>名称：CollectionAddActivity.java</p>
 * <p>描述：添加知识合集</p>
 */
public class CollectionAddActivity extends BaseActivity implements TextWatcher, CollectionAddContract.View {

    /**
     * 返回
     */
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    /**
     * 标题
     */
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    /**
     * 合集名称
     */
    @BindView(R.id.collection_name_et)
    EditText mCollectionNameEt;
    /**
     * 合集介绍
     */
    @BindView(R.id.collection_intro_et)
    EditText mCollectionIntroEt;
    /**
     * 封面图
     */
    @BindView(R.id.collection_logo_iv)
    ImageView mCollectionLogoIv;
    /**
     * 封面图布局
     */
    @BindView(R.id.cover_layout)
    ConstraintLayout mCoverLayout;
    /**
     * 提交
     */
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;
    /**
     * 合集信息
     */
    @BindView(R.id.collection_info_tag)
    TextView mCollectionInfoTag;
    /**
     * 上传进度
     */
    @BindView(R.id.progress_tv)
    TextView mProgressTv;
    /**
     * 上传中布局
     */
    @BindView(R.id.uploading_layout)
    FrameLayout mUploadingLayout;

    /**
     * 合集 body
     */
    CollectionBody mCollectionBody;

    /**
     * 添加合集
     */
    private CollectionAddPresenter mAddPresenter;

    /**
     * Shown by showProgress during add or update; addResult, updateResult and error dismiss it.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * 上传合集图片
     */
    private COSXMLUploadTask mCOSXMLUploadTask;

    /**
     * 合集 item 实体
     */
    private ProductCollection.DataBean.CollectionsBean mCollectionsBean;

    /**
     * A null collectionsBean starts add mode; a non-null one travels as a Parcelable extra and
     * switches initView to edit mode.
     */
    public static void toActivity(Context context,
                                  ProductCollection.DataBean.CollectionsBean collectionsBean) {
        Intent intent = new Intent(context, CollectionAddActivity.class);
        intent.putExtra("collection_bean", collectionsBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_collection_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts empty in both modes; name, summary and image are set only by the text watcher and
        // the upload callbacks, and the author id at submit.
        mCollectionBody = new CollectionBody();
        mLoadingDialog = new LoadingDialog(mContext);

        Intent intent = getIntent();
        mCollectionsBean = intent.getParcelableExtra("collection_bean");

        if (mCollectionsBean != null) {
            mTitleTv.setText("编辑合集");
            mCollectionNameEt.setText(mCollectionsBean.getCollection_name());
            mCollectionIntroEt.setText(mCollectionsBean.getSummary());

            String imageUrl = mCollectionsBean.getImages().getSmall_file_url();
            Glide.with(this)
                    .load(imageUrl)
                    .into(mCollectionLogoIv);

            // Marks the existing cover as usable, so in edit mode the image check in checkComplete
            // passes without a new upload.
            mCollectionLogoIv.setSelected(true);
        }
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());

        mCollectionNameEt.addTextChangedListener(this);
        mCollectionIntroEt.addTextChangedListener(this);

        mCoverLayout.setOnClickListener(v -> ImagePick.imageSinglePick(this));

        mSubmitBtn.setOnClickListener(v -> {
            // The author id is filled at submit time, so it is present in both add and update
            // bodies.
            mCollectionBody.setAuthor_id(Constants.AUTHOR_ID);
            Log.e("tag", JSON.toJSONString(mCollectionBody));
            if (mCollectionsBean != null) {
                mAddPresenter.updateCollection(mCollectionsBean.getId(), mCollectionBody);
            } else {
                mAddPresenter.addCollection(mCollectionBody);
            }
        });
    }

    @Override
    protected void doBusiness() {
        mAddPresenter = new CollectionAddPresenter();
        mAddPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so a running upload is stopped before the activity is
        // torn down.
        cancelUploadTask();
        super.onDestroy();
        mAddPresenter.detachView();
    }

    @Override
    public void showProgress() {
        mLoadingDialog.show();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void addResult(Response response) {
        mLoadingDialog.dismiss();
        // Only 201 counts as a successful add; other codes just close the dialog and keep the
        // form.
        if (response.getCode() == 201) {
            ToastUtil.showToast(mContext, "添加成功");
            toActivity(CollectionActivity.class);
            finish();
        }
    }

    @Override
    public void updateResult(Response response) {
        mLoadingDialog.dismiss();
        // Only 202 counts as a successful update, handled the same way as an add.
        if (response.getCode() == 202) {
            ToastUtil.showToast(mContext, "编辑成功");
            toActivity(CollectionActivity.class);
            finish();
        }
    }

    @Override
    public void error(String errorMsg) {
        // Only closes the dialog; the form stays filled for another try.
        mLoadingDialog.dismiss();
    }

    /**
     * 选择图片回调
     * @param requestCode 请求码
     * @param resultCode 返回码
     * @param data Intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //权限申请回调后重新选择图片
        if (requestCode == 66986) {
            // Returning here keeps this request code from ever being handled as an image pick.
            ImagePick.imageSinglePick(this);
            return;
        }

        //选择封面图回调
        if (resultCode == Activity.RESULT_OK && requestCode == ImagePick.REQUEST_CODE) {
            List<String> pathList = ImagePick.getImagePath(data);

            // A cancelled or empty pick changes nothing, so the earlier cover and any running
            // upload stay as they were.
            if (pathList == null || pathList.size() == 0) {
                return;
            }

            String filePath = pathList.get(0);

            // Drops the previous upload and image before the new one starts, and checkComplete
            // then disables submit until the new upload succeeds.
            cancelUploadTask();
            mCollectionBody.setCollection_image(null);
            mCollectionLogoIv.setSelected(false);
            checkComplete();

            // Shows the picked local file at once; only the uploaded URL is written to the body.
            CommonUtil.glideImage(mCollectionLogoIv, filePath);

            //压缩图片
            imageZip(filePath);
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
        // Both fields share this watcher, so the Editable is matched by identity against each
        // EditText's text to decide which body field to set.
        if (s == mCollectionNameEt.getText()) {
            mCollectionBody.setCollection_name(s.toString());
        } else if (s == mCollectionIntroEt.getText()) {
            mCollectionBody.setSummary(s.toString());
        }

        checkComplete();
    }

    /**
     * 检测是否完善信息
     */
    final void checkComplete() {
        // The logo's selected state is the cover flag: set by initView in edit mode and by a
        // successful upload, cleared on a new pick or a failed upload.
        boolean complete = CommonUtil.isContentNotEmpty(mCollectionNameEt)
                && CommonUtil.isContentNotEmpty(mCollectionIntroEt)
                && mCollectionLogoIv.isSelected();
        mSubmitBtn.setEnabled(complete);
    }


    private void imageZip(final String pathname) {
        ImageZip.getInstance().imageZip(this, pathname, new ImageZipListener() {
            @Override
            public void onStart() {
                // The overlay appears at 0% as compression starts; it stays up with an error text
                // if compression or upload fails, and hides only on upload success.
                mProgressTv.setText("0%");
                mUploadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(File file) {
                // The compressed file, not the picked one, is what gets uploaded.
                uploadImage(file.getPath());
            }

            @Override
            public void onError(Throwable e) {
                mProgressTv.setText("图片压缩失败");
            }
        });
    }


    /**
     * 上传图片
     * @param filePath 图片地址
     */
    private void uploadImage(final String filePath) {

        // Stops an earlier upload still running, so two uploads do not both set the body image.
        cancelUploadTask();

        final String fileType = FileTypeUtil.getFileType(filePath);
        // The name is the part after the last '/', e.g. "/sdcard/a/cover.jpg" gives "cover.jpg"; a
        // path with no '/' is kept whole because lastIndexOf returns -1.
        final String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

        mCOSXMLUploadTask = COSManager.getInstance().upload(COSDirectory.image_collection,
                filePath, fileType, null);

        mCOSXMLUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The same URL fills all four size fields, since only one file is uploaded.
                String url = COSManager.HTTP_PREFIX + result.accessUrl;

                ImageFile imageFile = new ImageFile();

                imageFile.setOriginal_file_url(url);
                imageFile.setSmall_file_url(url);
                imageFile.setMedium_file_url(url);
                imageFile.setBig_file_url(url);

                imageFile.setImage_file_name(fileName);
                imageFile.setImage_file_format(fileType);

                mCollectionBody.setCollection_image(imageFile);

                // The body is set directly, while all view updates go through runOnUiThread.
                runOnUiThread(() -> {
                    mCollectionLogoIv.setSelected(true);
                    mUploadingLayout.setVisibility(View.GONE);
                    checkComplete();
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception,
                               CosXmlServiceException serviceException) {
                // Clearing the image and the flag keeps submit disabled until another pick
                // uploads.
                mCollectionBody.setCollection_image(null);
                runOnUiThread(() -> {
                    mCollectionLogoIv.setSelected(false);
                    checkComplete();
                    mProgressTv.setText("上传失败");
                });
            }
        });

        // The 1.0f factor makes the division floating-point before the percent is truncated: 512
        // of 2048 bytes gives 25%, while an integer division would show 0% until the end.
        mCOSXMLUploadTask.setCosXmlProgressListener((complete, target) ->
                runOnUiThread(() -> mProgressTv.setText(String.format(Locale.getDefault(),
                        "%d%%",
                        (int) (1.0f * complete / target * 100)))));
    }

    /**
     * 取消上传任务
     */
    private void cancelUploadTask() {
        // Only a task still IN_PROGRESS is cancelled; finished, failed or absent tasks are left
        // alone.
        if (mCOSXMLUploadTask != null && mCOSXMLUploadTask.getTaskState() == TransferState.IN_PROGRESS) {
            mCOSXMLUploadTask.cancel();
        }
    }
}
