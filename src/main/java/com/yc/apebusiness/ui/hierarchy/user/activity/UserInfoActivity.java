/*
 * Shows and edits the signed-in user's profile: the presenter loads it into the form, and Save
 * sends the edited fields back as one UserInfoBody. The region comes back from
 * RegionSelectActivity, and a new avatar comes from ImagePick, is compressed by ImageZip and is
 * then uploaded through OssManager before it is written into that body. When the server returns
 * code 202, the activity posts RequestUserInfoEvent, swaps Constants.HEAD_URL to the new avatar
 * and deletes the old file, then pushes the avatar and, for one user type, the nickname to the
 * Tencent IM profile. The body's images entry marks an uploaded avatar that is not yet saved; a
 * later upload, a failed upload and onDestroy all delete it.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Region;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.UserInfo;
import com.yc.apebusiness.data.body.UserInfoBody;
import com.yc.apebusiness.event.RequestUserInfoEvent;
import com.yc.apebusiness.library_handle.image_pick.ImagePick;
import com.yc.apebusiness.library_handle.image_zip.ImageZip;
import com.yc.apebusiness.library_handle.image_zip.ImageZipListener;
import com.yc.apebusiness.library_handle.oss.OssManager;
import com.yc.apebusiness.library_handle.oss.UploadListener;
import com.yc.apebusiness.ui.customview.BottomItemSelectView;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.RegionSelectActivity;
import com.yc.apebusiness.ui.hierarchy.user.contract.UserInfoContract;
import com.yc.apebusiness.ui.hierarchy.user.presenter.UserInfoPresenter;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.LogUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends MvpActivity<UserInfoPresenter> implements TextWatcher, UserInfoContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.sex_layout)
    LinearLayout mSexLayout;
    @BindView(R.id.area_layout)
    LinearLayout mAreaLayout;
    @BindView(R.id.sex_tv)
    TextView mSexTv;
    @BindView(R.id.area_tv)
    TextView mAreaTv;
    @BindView(R.id.head_iv)
    ImageView mHeadIv;
    @BindView(R.id.nick_name_et)
    EditText mNickNameEt;
    @BindView(R.id.real_name_tv)
    EditText mRealNameTv;
    @BindView(R.id.email_et)
    EditText mEmailEt;
    @BindView(R.id.address_et)
    EditText mAddressEt;
    @BindView(R.id.save_btn)
    Button mSaveBtn;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.progress_tv)
    TextView mProgressTv;
    @BindView(R.id.uploading_layout)
    FrameLayout mUploadingLayout;
    /**
     * Request body shared by several callbacks: onActivityResult fills the region, uploadImage
     * fills the avatar, and the text fields are copied in only when Save is pressed.
     */
    private UserInfoBody mBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mBody = new UserInfoBody();
    }

    @Override
    public void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        // All four edit fields use this activity as their watcher, so each edit re-runs
        // checkComplete; the setText calls in userInfo fire it too, which is how the Save button
        // state is set once the profile loads.
        mNickNameEt.addTextChangedListener(this);
        mRealNameTv.addTextChangedListener(this);
        mEmailEt.addTextChangedListener(this);
        mAddressEt.addTextChangedListener(this);

        // The sheet opens on the current label; a choice only changes mSexTv, and the Save handler
        // copies it into mBody.
        mSexLayout.setOnClickListener(v -> new BottomItemSelectView(mActivity)
                .setTitle("性别")
                .setItems("男", "女", "保密")
                .setDefaultItem(mSexTv.getText().toString())
                .setItemClickListener((pos, content) -> mSexTv.setText(content))
                .show());

        mAreaLayout.setOnClickListener(v -> RegionSelectActivity.toActivity(this));
        mHeadIv.setOnClickListener(v -> ImagePick.imageSinglePick(this));
        // An empty email is accepted; a non-empty one that fails CommonUtil.isEmail shows a toast
        // and stops here, so nothing is sent.
        mSaveBtn.setOnClickListener(v -> {
            String email = mEmailEt.getText().toString();
            if (!TextUtils.isEmpty(email) && !CommonUtil.isEmail(email)) {
                ToastUtil.showToast(mActivity, "邮箱格式不正确");
                return;
            }
            mBody.setNick_name(mNickNameEt.getText().toString());
            mBody.setReal_name(mRealNameTv.getText().toString());
            mBody.setSex(mSexTv.getText().toString());
            mBody.setEmail(email);
            mBody.setAddress(mAddressEt.getText().toString());

            // The server's answer arrives in updateResult.
            mPresenter.update(Constants.UID, mBody);
        });

        mStatusView.setOnRetryClickListener(v -> mPresenter.getUserInfo(Constants.UID));
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected void requestData() {
        // Points the inherited status-view field at this layout's view, then attaches this view
        // before getUserInfo so the presenter has somewhere to deliver userInfo.
        mMultipleStatusView = mStatusView;
        mPresenter.attachView(this);
        mPresenter.getUserInfo(Constants.UID);
    }

    @Override
    public void userInfo(UserInfo userInfo) {
        // A missing data or user object leaves the form as it is, with no error shown.
        UserInfo.DataBean dataBean = userInfo.getData();
        if (dataBean == null) {
            return;
        }
        UserInfo.DataBean.UserBean bean = dataBean.getUser();
        if (bean == null) {
            return;
        }

        CommonUtil.glideImage(mHeadIv, bean.getFigure_image_url());
        mNickNameEt.setText(bean.getNick_name());
        mRealNameTv.setText(bean.getReal_name());
        mSexTv.setText(bean.getSex());
        mEmailEt.setText(bean.getEmail());
        mAreaTv.setText(bean.getRegion_name());
        mAddressEt.setText(bean.getAddress());
    }

    @Override
    public void updateResult(Response response) {
        // Only code 202 counts as success; any other code is logged and a failure toast is shown.
        if (response.getCode() == 202) {
            ToastUtil.showToast(mActivity, "修改成功");
            EventBus.getDefault().post(new RequestUserInfoEvent());
            // A non-null images entry means a newly uploaded avatar has just been saved. The old
            // head file is deleted, HEAD_URL moves to the new small URL, and images is cleared so
            // that onDestroy keeps the file now in use and the next save does not resend it.
            if (mBody.getImages() != null) {
                OssManager.getInstance().deleteFile(Constants.HEAD_URL);
                Constants.HEAD_URL = mBody.getImages().getSmall_file_url();
                mBody.setImages(null);
            }

            HashMap<String,Object> map = new HashMap<>();
            // The nickname goes to the IM profile only when USER_TYPE is 36, while the avatar URL
            // is always sent; after an avatar save it is the new one.
            if (Constants.USER_TYPE==36){
                map.put("Tag_Profile_IM_Nick",mBody.getNick_name());
            }
            map.put("Tag_Profile_IM_Image",Constants.HEAD_URL);

            // The IM update result is only logged, with no retry and no message to the user.
            TIMFriendshipManager.getInstance().modifySelfProfile(map, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    LogUtil.i("set profile error"+code+desc);//错误码code和错误描述desc，可用于定位请求失败原因
                }

                @Override
                public void onSuccess() {
                    LogUtil.i("set profile success");
                }
            });
        } else {
            LogUtil.i(response.toString());
            ToastUtil.showToast(mActivity, "修改失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RegionSelectActivity.REQUEST_CODE:
                    Region.DataBean region = RegionSelectActivity.getDataBean(data);
                    if (region != null) {
                        mAreaTv.setText(region.getRegion_name());
                        mBody.setRegion_code(region.getRegion_code());
                        mBody.setRegion_name(region.getRegion_name());
                    }
                    // Runs even when no region came back, so the Save button state is recomputed
                    // either way.
                    checkComplete();
                    break;
                case ImagePick.REQUEST_CODE:
                    List<String> list = ImagePick.getImagePath(data);
                    // Only the first picked path is used; an empty or null list changes nothing.
                    if (list != null && list.size() != 0) {
                        String path = list.get(0);
                        CommonUtil.glideImage(mHeadIv, path);
                        // The preview shows the local file at once, before compression and upload
                        // finish.
                        imageZip(path);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running upload; mTaskId is still 0 if none was ever started.
        OssManager.getInstance().cancelUpload(mTaskId);
        // An avatar that was uploaded but never saved is deleted, so abandoned uploads do not stay
        // in storage.
        if (mBody.getImages() != null) {
            //如果任务已添加，则删除图片
            OssManager.getInstance().deleteFile(mBody.getImages().getSmall_file_url());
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
        checkComplete();
    }

    private void checkComplete() {
        // Only the real name and nickname are required; email, address, sex, region and avatar do
        // not affect whether Save is enabled.
        boolean isComplete = mRealNameTv.length() > 0
                && mNickNameEt.length() > 0;
        mSaveBtn.setEnabled(isComplete);
    }

    private void imageZip(String imagePath) {
        ImageZip.getInstance().imageZip(this, imagePath, new ImageZipListener() {
            @Override
            public void onStart() {
                // The upload overlay appears at 0% while compression runs; on a compression error
                // it stays visible and shows the failure text.
                mProgressTv.setText("0%");
                mUploadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(File file) {
                // The compressed file, not the picked original, is what gets uploaded.
                uploadImage(file.getPath());
            }

            @Override
            public void onError(Throwable e) {
                mProgressTv.setText("图片压缩失败");
            }
        });
    }

    /**
     * Id returned by sampleUpload for the latest upload, kept so that onDestroy can cancel it.
     */
    private long mTaskId;

    private void uploadImage(String path) {
        mTaskId = OssManager.getInstance().sampleUpload(path, new UploadListener() {
            @Override
            public void progress(long progress, long zong, int percent) {
                // Shows the whole percent, for example 42 becomes "42%".
                mProgressTv.setText(String.format(Locale.getDefault(), "%d%%", percent));
            }

            @Override
            public void success(String imageUrl) {
                // A newer upload replaces an earlier unsaved one, so the earlier file is deleted
                // first and only the latest is kept.
                if (mBody.getImages() != null) {
                    //如果任务已添加，则删除图片
                    OssManager.getInstance().deleteFile(mBody.getImages().getSmall_file_url());
                }
                // One uploaded URL fills every size slot, and the format is always recorded as
                // png.
                UserInfoBody.ImageFile imageFile = new UserInfoBody.ImageFile();
                imageFile.setOriginal_file_url(imageUrl);
                imageFile.setSmall_file_url(imageUrl);
                imageFile.setMedium_file_url(imageUrl);
                imageFile.setBig_file_url(imageUrl);
                // Takes the text after the last slash, so "dir/avatar.png" gives "avatar.png";
                // with no slash, lastIndexOf gives -1, so the whole URL is used.
                imageFile.setImage_file_name(imageUrl.substring(imageUrl.lastIndexOf("/") + 1));
                imageFile.setImage_file_format("png");

                mBody.setImages(imageFile);
                mUploadingLayout.setVisibility(View.GONE);
                checkComplete();
            }

            @Override
            public void fail(String code, String msg) {
                // On failure any unsaved upload is dropped and the preview reverts to the saved
                // HEAD_URL; the overlay stays up with the failure text.
                if (mBody.getImages() != null) {
                    //如果任务已添加，则删除图片
                    OssManager.getInstance().deleteFile(mBody.getImages().getSmall_file_url());
                }
                mBody.setImages(null);
                CommonUtil.glideImage(mHeadIv, Constants.HEAD_URL);
                checkComplete();
                mProgressTv.setText("上传失败");
            }
        });
    }
}
