/*
 * A form for creating or editing a collection's name, summary and cover image. It is in edit mode
 * when started with a collection bean extra, and then it fills the fields from that bean. Picking
 * a cover sends the path through compression and then an upload. A successful upload stores an
 * ImageFile in mBody and marks the logo view selected. Submit checks the three inputs, fills mBody
 * and calls add or update. On success it clears the stored image, opens the list screen and
 * finishes. A non-null image in mBody stands for an uploaded file that has not been saved yet: it
 * is deleted when replaced, when an upload fails, or on destroy.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ImageFile;
import com.yc.apebusiness.data.bean.ProductCollection;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.CollectionBody;
import com.yc.apebusiness.library_handle.image_pick.ImagePick;
import com.yc.apebusiness.library_handle.image_zip.ImageZip;
import com.yc.apebusiness.library_handle.image_zip.ImageZipListener;
import com.yc.apebusiness.library_handle.oss.OssManager;
import com.yc.apebusiness.library_handle.oss.UploadListener;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorCollectionAddContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.AuthorCollectionAddPresenter;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.LogUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class AuthorCollectionAddActivity extends MvpActivity<AuthorCollectionAddPresenter> implements AuthorCollectionAddContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.collection_name_et)
    EditText mCollectionNameEt;
    @BindView(R.id.collection_intro_et)
    EditText mCollectionIntroEt;
    @BindView(R.id.collection_logo_iv)
    ImageView mCollectionLogoIv;
    @BindView(R.id.cover_layout)
    ConstraintLayout mCoverLayout;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.uploading_layout)
    FrameLayout mUploadingLayout;
    @BindView(R.id.progress_tv)
    TextView mProgressTv;

    /**
     * Request body reused across submits. Its collection image is non-null only between a
     * successful upload and a successful save.
     */
    private CollectionBody mBody;

    /**
     * Collection being edited; null in create mode.
     */
    private ProductCollection.DataBean.CollectionsBean mCollectionsBean;

    /**
     * URL of the cover currently saved for the collection. After a successful update that carried
     * a new image, it is replaced by the new URL.
     */
    private String mOriginUrl;

    /**
     * Task id of the latest upload; 0 means no upload has been started.
     */
    private long mTaskId;

    public static void toActivity(Context context, ProductCollection.DataBean.CollectionsBean collectionBean){
        Intent intent = new Intent(context, AuthorCollectionAddActivity.class);
        // A null bean leaves the extra empty, so initView falls into create mode.
        intent.putExtra("collection_bean", collectionBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBody = new CollectionBody();

        mCollectionsBean = getIntent().getParcelableExtra("collection_bean");
        if(mCollectionsBean != null){
            mTitleTv.setText("编辑合集");

            mCollectionNameEt.setText(mCollectionsBean.getCollection_name());
            mCollectionIntroEt.setText(mCollectionsBean.getSummary());

            // Shows the saved cover and marks the logo selected, so submit's cover check passes
            // without a new upload.
            mOriginUrl = mCollectionsBean.getImages().getSmall_file_url();
            CommonUtil.glideImage(mCollectionLogoIv, mOriginUrl);
            mCollectionLogoIv.setSelected(true);

            mSubmitBtn.setText("保存");
        }else {
            mSubmitBtn.setText("新增");
        }
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());

        mCoverLayout.setOnClickListener(view -> ImagePick.imageSinglePick(this));

        mSubmitBtn.setOnClickListener(view -> {
            // The checks run in order: name, summary, then cover. The first failure shows a toast
            // and stops. Only empty text fails; whitespace passes.
            if(TextUtils.isEmpty(mCollectionNameEt.getText().toString())){
                ToastUtil.showToast(mActivity, "请输入合集名称");
                return;
            }

            if(TextUtils.isEmpty(mCollectionIntroEt.getText().toString())){
                ToastUtil.showToast(mActivity, "请输入合集简介");
                return;
            }

            // The logo's selected state serves as the flag that a cover exists, either saved or
            // uploaded.
            if(!mCollectionLogoIv.isSelected()){
                ToastUtil.showToast(mActivity, "请上传合集封面");
                return;
            }

            mBody.setAuthor_id(Constants.AUTHOR_ID);
            mBody.setCollection_name(mCollectionNameEt.getText().toString());
            mBody.setSummary(mCollectionIntroEt.getText().toString());

            // Edit mode updates by the collection's id; create mode adds a new one.
            if(mCollectionsBean != null){
                mPresenter.updateCollection(mCollectionsBean.getId(), mBody);
            }else {
                mPresenter.addCollection(mBody);
            }
        });
    }

    @Override
    protected AuthorCollectionAddPresenter createPresenter() {
        return new AuthorCollectionAddPresenter();
    }

    @Override
    protected void requestData() {
        mPresenter.attachView(this);
    }

    @Override
    public void addResult(Response response) {
        // Only code 201 counts as a successful add.
        if(response.getCode() == 201){
            ToastUtil.showToast(mActivity, "新增成功");
            // Cleared so that onDestroy does not delete the file that has just been saved.
            mBody.setCollection_image(null);
            // Returns to the list screen; if an existing instance receives the intent, it
            // refreshes.
            toActivity(AuthorCollectionActivity.class);
            finish();
        }else {
            ToastUtil.showToast(mActivity, "新增失败");
            LogUtil.i(response.toString());
        }
    }

    @Override
    public void updateResult(Response response) {
        // Only code 202 counts as a successful edit.
        if(response.getCode() == 202){
            ToastUtil.showToast(mActivity, "编辑成功");
            // only replace the stored cover when a new one was uploaded
            if(mBody.getCollection_image() != null){
                // The old file is deleted only after the new cover has been saved, and mOriginUrl
                // then points to the new file.
                OssManager.getInstance().deleteFile(mOriginUrl);
                mOriginUrl = mBody.getCollection_image().getSmall_file_url();
            }
            // Cleared so that onDestroy keeps the saved file.
            mBody.setCollection_image(null);
            toActivity(AuthorCollectionActivity.class);
            finish();
        }else {
            ToastUtil.showToast(mActivity, "编辑失败");
            LogUtil.i(response.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // result of the single image picker
        if(resultCode == RESULT_OK && requestCode == ImagePick.REQUEST_CODE){
            List<String> paths = ImagePick.getImagePath(data);
            // An empty or null pick leaves the form unchanged.
            if(paths == null || paths.size() == 0){
                return;
            }

            String imagePath = paths.get(0);
            // Previews the local file at once, before compression and upload finish.
            CommonUtil.glideImage(mCollectionLogoIv, imagePath);
            imageZip(imagePath);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An upload that was never saved is removed from storage when the screen is destroyed.
        if(mBody.getCollection_image() != null){
            OssManager.getInstance().deleteFile(mBody.getCollection_image().getSmall_file_url());
        }
        // Cancels the most recently started upload; mTaskId is never reset after it completes.
        if(mTaskId != 0){
            OssManager.getInstance().cancelUpload(mTaskId);
        }
    }

    private void imageZip(String path) {
        ImageZip.getInstance().imageZip(this, path, new ImageZipListener() {
            @Override
            public void onStart() {
                // The progress overlay appears at 0% when compression starts.
                mProgressTv.setText("0%");
                mUploadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(File file) {
                uploadImage(file.getPath());
            }

            @Override
            public void onError(Throwable e) {
                // On compression failure the overlay stays visible, showing the error text, and no
                // upload starts.
                mProgressTv.setText("图片压缩失败");
            }
        });
    }

    private void uploadImage(String localPath) {
        // Each new upload overwrites mTaskId, so only the latest one can be cancelled on destroy.
        mTaskId = OssManager.getInstance().sampleUpload(localPath, new UploadListener() {
            @Override
            public void progress(long currentSize, long totalSize, int percent) {
                // Formats the percent with a literal percent sign, for example 42 gives "42%".
                mProgressTv.setText(String.format(Locale.getDefault(), "%d%%", percent));
            }

            @Override
            public void success(String url) {
                // An earlier unsaved upload is deleted before being replaced, so at most one
                // unsaved file remains.
                if(mBody.getCollection_image() != null){
                    OssManager.getInstance().deleteFile(mBody.getCollection_image().getSmall_file_url());
                }

                ImageFile imageFile = new ImageFile();
                imageFile.setOriginal_file_url(url);
                imageFile.setSmall_file_url(url);
                imageFile.setMedium_file_url(url);
                imageFile.setBig_file_url(url);
                // Every size URL is the same uploaded URL. The file name is the text after the
                // last slash, so ".../a/b.png" gives "b.png". The format is fixed as "png".
                imageFile.setImage_file_name(url.substring(url.lastIndexOf("/") + 1));
                imageFile.setImage_file_format("png");
                mBody.setCollection_image(imageFile);

                // Only a successful upload hides the overlay and sets the cover flag.
                mCollectionLogoIv.setSelected(true);
                mUploadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void fail(String code, String msg) {
                // On failure the unsaved file is deleted and the cover flag cleared, even in edit
                // mode. Submit then rejects the form until another upload succeeds, and the
                // overlay stays visible with the failure text.
                if(mBody.getCollection_image() != null){
                    OssManager.getInstance().deleteFile(mBody.getCollection_image().getSmall_file_url());
                }
                mBody.setCollection_image(null);
                mCollectionLogoIv.setSelected(false);
                mProgressTv.setText("上传失败");
            }
        });
    }
}
