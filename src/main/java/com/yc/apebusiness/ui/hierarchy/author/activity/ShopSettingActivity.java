/*
 * Lets the author edit the shop name, summary and cover image, then saves them through the
 * presenter. requestData loads the current info into the form. The summary is edited in
 * ShopSettingIntroActivity and returned through onActivityResult. A picked cover is compressed,
 * then uploaded with progress shown, and its URLs are stored in the shared body mBody. Saving
 * sends mBody with the current name and summary; on success the old cover is deleted and the
 * messaging nickname is updated. mBody's logo, mOriginUrl and mTaskId together track which
 * uploaded file is current, so replaced or unsaved uploads get deleted.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.tencent.imsdk.TIMFriendshipManager;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.ShopInfo;
import com.yc.apebusiness.data.body.AuthorShopInfoUpdateBody;
import com.yc.apebusiness.library_handle.image_pick.ImagePick;
import com.yc.apebusiness.library_handle.image_zip.ImageZip;
import com.yc.apebusiness.library_handle.image_zip.ImageZipListener;
import com.yc.apebusiness.library_handle.oss.OssManager;
import com.yc.apebusiness.library_handle.oss.UploadListener;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.hierarchy.author.contract.ShopSettingContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.ShopSettingPresenter;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.LogUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ShopSettingActivity extends MvpActivity<ShopSettingPresenter>
        implements ShopSettingContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.shop_cover_iv)
    ImageView mShopCoverIv;
    @BindView(R.id.shop_name_et)
    EditText mShopNameEt;
    @BindView(R.id.shop_summary_tv)
    TextView mShopSummaryTv;
    @BindView(R.id.save_btn)
    Button mSaveBtn;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.progress_tv)
    TextView mProgressTv;
    @BindView(R.id.uploading_layout)
    FrameLayout mUploadingLayout;
    @BindView(R.id.intro_layout)
    LinearLayout mIntroLayout;

    /**
     * Request body reused across saves. Its shop_logo_image is non-null only while a newly
     * uploaded cover waits to be saved, and is reset to null after a successful save or a failed
     * upload.
     */
    private AuthorShopInfoUpdateBody mBody;
    /**
     * Small-file URL of the cover currently saved on the server; it stays null if the loaded info
     * has no logo. It is the file deleted when a new cover is saved.
     */
    private String mOriginUrl; // 保存初始的图片url
    /**
     * Id returned by the latest sampleUpload, so only the most recent upload can be cancelled in
     * onDestroy. It stays 0 until an upload starts.
     */
    private long mTaskId; // 图片上传任务id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 改变状态栏图文颜色
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBody = new AuthorShopInfoUpdateBody();
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        // 文本框光标移动到文本末尾
        mShopNameEt.setOnFocusChangeListener((view, has) -> {
            if (has) {
                // Posted on the main looper with a 50 ms delay, so the cursor is moved after the
                // last character once the focus change has been handled.
                new Handler(getMainLooper())
                        .postDelayed(() -> mShopNameEt.setSelection(mShopNameEt.getText().length()), 50);
            }
        });
        mIntroLayout.setOnClickListener(view -> {
            mShopNameEt.clearFocus();
            // The current summary is passed so the intro screen opens with it. The edited text
            // comes back through onActivityResult under ShopSettingIntroActivity.REQUEST_CODE.
            ShopSettingIntroActivity.toActivity(mActivity, mShopSummaryTv.getText().toString());
        });
        mShopCoverIv.setOnClickListener(view -> {
            mShopNameEt.clearFocus();
            // The picked image comes back through onActivityResult under ImagePick.REQUEST_CODE.
            ImagePick.imageSinglePick(this);
        });
        // 保存修改
        mSaveBtn.setOnClickListener(view -> {
            // Name and summary must both be non-empty. The cover is optional, so a save without a
            // new upload sends mBody with a null logo.
            if (TextUtils.isEmpty(mShopNameEt.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入店铺名称");
                return;
            }
            if (TextUtils.isEmpty(mShopSummaryTv.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入店铺简介");
                return;
            }
            mShopNameEt.clearFocus(); // 清除焦点
            KeyboardUtils.hideSoftInput(mActivity);
            mBody.setShop_name(mShopNameEt.getText().toString());
            mBody.setShop_summary(mShopSummaryTv.getText().toString());
            mPresenter.updateInfo(Constants.AUTHOR_ID, mBody);
        });
    }

    @Override
    protected ShopSettingPresenter createPresenter() {
        return new ShopSettingPresenter();
    }

    @Override
    protected void requestData() {
        // Hands the bound status view to the base class's mMultipleStatusView before the info
        // request is made.
        mMultipleStatusView = mStatusView;
        mPresenter.attachView(this);
        mPresenter.getAuthorInfo(Constants.AUTHOR_ID);
    }

    @Override
    public void authorInfo(ShopInfo info) {
        // Only code 0 fills the form; any other code, or null data, leaves the fields as they are.
        // Without a logo, an empty URL is passed to glideImage and mOriginUrl stays null.
        if (info.getCode() == 0) {
            ShopInfo.DataBean data = info.getData();
            if (data != null) {
                mShopNameEt.setText(data.getShop_name());
                mShopSummaryTv.setText(data.getShop_summary());
                if (data.getShop_logo_image() != null) {
                    mOriginUrl = data.getShop_logo_image().getSmall_file_url();
                    CommonUtil.glideImage(mShopCoverIv, mOriginUrl);
                } else {
                    CommonUtil.glideImage(mShopCoverIv, "");
                }
            }
        }
    }

    @Override
    public void updateResult(Response response) {
        // Saving succeeds on code 202, unlike loading, which checks for 0.
        if (response.getCode() == 202) {
            ToastUtil.showToast(mActivity, "修改成功");
            // After a new cover is saved, the old file is deleted and the new URL becomes
            // mOriginUrl. The logo is then cleared from mBody, so the next save does not resend it
            // and onDestroy does not delete the now-saved file.
            if (mBody.getShop_logo_image() != null) { // 上传了新的图片删掉旧图片
                OssManager.getInstance().deleteFile(mOriginUrl);
                mOriginUrl = mBody.getShop_logo_image().getSmall_file_url();
                mBody.setShop_logo_image(null);
            }
            HashMap<String, Object> map = new HashMap<>();
            // Copies the saved shop name into the instant-messaging profile nickname; the null
            // callback means the outcome of that update is not observed.
            map.put("Tag_Profile_IM_Nick", mBody.getShop_name());
            TIMFriendshipManager.getInstance().modifySelfProfile(map, null);
        } else {
            LogUtil.i(response.toString());
            ToastUtil.showToast(mActivity, "修改失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ImagePick.REQUEST_CODE: // 选择图片
                    // Only the first path is used; a null or empty list leaves the cover
                    // unchanged.
                    List<String> pathList = ImagePick.getImagePath(data);
                    if (pathList != null && pathList.size() != 0) {
                        String imagePath = pathList.get(0);
                        // Shows the local file at once, before compression and upload finish.
                        CommonUtil.glideImage(mShopCoverIv, imagePath);
                        imageZip(imagePath);
                    }
                    break;
                case ShopSettingIntroActivity.REQUEST_CODE:
                    mShopSummaryTv.setText(ShopSettingIntroActivity.getContent(data));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the latest upload if it is still running; if nothing was uploaded, mTaskId is
        // still 0.
        OssManager.getInstance().cancelUpload(mTaskId); // 取消没有上传完的
        // A logo still in mBody was uploaded but never saved, so its file is deleted rather than
        // left unreferenced.
        if (mBody.getShop_logo_image() != null) { // 删掉上传了一次但没保存的
            OssManager.getInstance().deleteFile(mBody.getShop_logo_image().getSmall_file_url());
        }
    }

    /**
     * 压缩图片
     *
     * @param file 需要压缩的图片路径
     */
    private void imageZip(String file) {
        // onStart resets progress to 0% and shows the uploading overlay. On success, the
        // compressed file goes to uploadImage; on error, the overlay stays up showing the error
        // text.
        ImageZip.getInstance().imageZip(this, file, new ImageZipListener() {
            @Override
            public void onStart() {
                mProgressTv.setText("0%");
                mUploadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(File compressFile) {
                uploadImage(compressFile.getPath());
            }

            @Override
            public void onError(Throwable e) {
                mProgressTv.setText("图片压缩失败");
            }

        });
    }

    /**
     * 将图片上传到OSS
     *
     * @param path 本地图片路径
     */
    private void uploadImage(String path) {
        mTaskId = OssManager.getInstance().sampleUpload(path, new UploadListener() {

            @Override
            public void progress(long currentSize, long totalSize, int percent) {
                // For example, percent 42 shows "42%"; "%%" writes a literal percent sign.
                mProgressTv.setText(String.format(Locale.getDefault(), "%d%%", percent));
            }

            @Override
            public void success(String url) {
                // An earlier upload that was never saved is deleted before being replaced, so at
                // most one unsaved cover is kept.
                if (mBody.getShop_logo_image() != null) // 删掉之前那张
                    OssManager.getInstance().deleteFile(mBody.getShop_logo_image().getSmall_file_url());
                AuthorShopInfoUpdateBody.ImageFile imageFile =
                        new AuthorShopInfoUpdateBody.ImageFile();
                imageFile.setOriginal_file_url(url);
                // The same URL fills all four size fields, and the format is always recorded as
                // png.
                imageFile.setSmall_file_url(url);
                imageFile.setMedium_file_url(url);
                imageFile.setBig_file_url(url);
                // The file name is the text after the last slash: ".../img/a1.png" gives "a1.png".
                // With no slash, lastIndexOf returns -1 and the whole URL is used.
                imageFile.setImage_file_name(url.substring(url.lastIndexOf("/") + 1));
                imageFile.setImage_file_format("png");
                mBody.setShop_logo_image(imageFile);
                mUploadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void fail(String code, String msg) {
                // On failure, any earlier unsaved upload is deleted and the logo cleared, so a
                // save afterwards sends no new cover. The overlay stays visible with the failure
                // text.
                if (mBody.getShop_logo_image() != null) // 删掉之前那张
                    OssManager.getInstance().deleteFile(mBody.getShop_logo_image().getSmall_file_url());
                mBody.setShop_logo_image(null);
                mProgressTv.setText("上传失败");
            }
        });
    }

}
