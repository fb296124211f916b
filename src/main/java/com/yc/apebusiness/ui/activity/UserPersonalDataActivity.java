/*
 * Lets the user edit the profile (avatar, nick name, real name, sex, email, region, address) and
 * save it through UserInfoUpdatePresenter. Fields are filled from the intent's UserBean and again
 * when UserInfoPresenter returns data. Edits, the sex dialog, region results and upload outcomes
 * all call checkComplete. A picked avatar is compressed and uploaded to COS, and its URL is kept
 * in the shared mBody, which the save button completes with the form text and sends. On a 202
 * response, the avatar and nick name also go to the IM profile.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Region;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.UserInfo;
import com.yc.apebusiness.data.body.UserInfoBody;
import com.yc.apebusiness.data.flag.COSDirectory;
import com.yc.apebusiness.event.RequestUserInfoEvent;
import com.yc.apebusiness.library_handle.image_pick.ImagePick;
import com.yc.apebusiness.library_handle.image_zip.ImageZip;
import com.yc.apebusiness.library_handle.image_zip.ImageZipListener;
import com.yc.apebusiness.mvp.contract.UserInfoContract;
import com.yc.apebusiness.mvp.contract.UserInfoUpdateContract;
import com.yc.apebusiness.mvp.presenter.UserInfoPresenter;
import com.yc.apebusiness.mvp.presenter.UserInfoUpdatePresenter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.ui.hierarchy.common.activity.RegionSelectActivity;
import com.yc.apebusiness.utils.COSManager;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.FileTypeUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class UserPersonalDataActivity extends BaseActivity implements TextWatcher, UserInfoUpdateContract.View, UserInfoContract.View {
    
    
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.head_iv)
    ImageView mHeadIv;
    @BindView(R.id.nick_name_et)
    EditText mNickNameEt;
    @BindView(R.id.real_name_tv)
    EditText mRealNameTv;
    @BindView(R.id.sex_tv)
    TextView mSexTv;
    @BindView(R.id.email_et)
    EditText mEmailEt;
    @BindView(R.id.area_tv)
    TextView mAreaTv;
    @BindView(R.id.address_et)
    EditText mAddressEt;
    @BindView(R.id.sex_layout)
    LinearLayout mSexLayout;
    @BindView(R.id.save_btn)
    Button mSaveBtn;
    @BindView(R.id.area_layout)
    LinearLayout mAreaLayout;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.uploading_layout)
    FrameLayout mUploadingLayout;
    @BindView(R.id.progress_tv)
    TextView mProgressTv;
    
    /**
     * Request body shared by the region result, the upload callbacks and the save button. Region
     * and images are set only by those callbacks; the text fields are set only at save time.
     */
    UserInfoBody mBody;
    /**
     * Holds the latest upload. A new upload or onDestroy cancels it only while its state is
     * IN_PROGRESS.
     */
    private COSXMLUploadTask mCOSXMLUploadTask;
    private LoadingDialog mLoadingDialog;
    private UserInfoPresenter mUserInfoPresenter;
    private UserInfoUpdatePresenter mUpdatePresenter;
    
    private UserInfo.DataBean.UserBean mUserBean;
    
    
    public static void toActivity(Context context, UserInfo.DataBean.UserBean userBean) {
        Intent intent = new Intent(context, UserPersonalDataActivity.class);
        intent.putExtra("user_bean", userBean);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }
    
    @Override
    public int layoutId() {
        return R.layout.activity_user_personal_data;
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        mBody = new UserInfoBody();
        mLoadingDialog = new LoadingDialog(mContext);
        // May be null when the activity is started without the extra; the fields then stay empty
        // until displayData fills them.
        mUserBean = getIntent().getParcelableExtra("user_bean");
        if (mUserBean != null) {
            updateUserInfo(mUserBean);
        }
    }
    
    /**
     * 更新用户信息
     */
    private void updateUserInfo(UserInfo.DataBean.UserBean userBean) {
        // Setting text on the watched EditTexts also fires afterTextChanged, which reruns
        // checkComplete once the watchers are attached.
        CommonUtil.glideImage(mHeadIv, userBean.getFigure_image_url());
        mNickNameEt.setText(userBean.getNick_name());
        mRealNameTv.setText(userBean.getReal_name());
        mSexTv.setText(userBean.getSex());
        mEmailEt.setText(userBean.getEmail());
        mAreaTv.setText(userBean.getRegion_name());
        mAddressEt.setText(userBean.getAddress());
    }
    
    @Override
    public void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mNickNameEt.addTextChangedListener(this);
        mRealNameTv.addTextChangedListener(this);
        mEmailEt.addTextChangedListener(this);
        mAddressEt.addTextChangedListener(this);
        mSexLayout.setOnClickListener(v -> showSexDialog());
        mAreaLayout.setOnClickListener(view -> RegionSelectActivity.toActivity(this));
        mHeadIv.setOnClickListener(v -> ImagePick.imageSinglePick(this));
        mSaveBtn.setOnClickListener(v -> {
            // Email is optional: only a non-empty field is checked, so a blank email passes and is
            // sent as an empty string.
            if (CommonUtil.isContentNotEmpty(mEmailEt) && !CommonUtil.isEmail(mEmailEt.getText().toString())) {
                ToastUtil.showToast(mContext, "邮箱格式不正确");
                return;
            }
            // Region and avatar are not read here; only what an earlier region pick or upload put
            // into mBody is sent with them.
            mBody.setNick_name(mNickNameEt.getText().toString());
            mBody.setReal_name(mRealNameTv.getText().toString());
            mBody.setSex(mSexTv.getText().toString());
            mBody.setEmail(mEmailEt.getText().toString());
            mBody.setAddress(mAddressEt.getText().toString());
            Log.e("tag", "update user info " + Constants.UID);
            mUpdatePresenter.updateUserInfo(Constants.UID, mBody);
        });
    }
    
    final void checkComplete() {
        // Only the real name and nick name control saving; sex, email, region and address may be
        // empty.
        boolean isNameNotEmpty = mRealNameTv.length() > 0;
        boolean isNickNameNotEmpty = mNickNameEt.length() > 0;
        mSaveBtn.setEnabled(isNameNotEmpty && isNickNameNotEmpty);
    }
    
    @Override
    protected void doBusiness() {
        // The info presenter is attached and queried on every start, so values from the intent are
        // later replaced by the server copy in displayData.
        mUserInfoPresenter = new UserInfoPresenter();
        mUserInfoPresenter.attachView(this);
        mUserInfoPresenter.getUserInfo(Constants.UID);
        if (mUserBean == null) {
            mUserInfoPresenter.getUserInfo(Constants.UID);
        }
        mUpdatePresenter = new UserInfoUpdatePresenter();
        mUpdatePresenter.attachView(this);
    }
    
    @Override
    protected void onDestroy() {
        // An upload that is still running is cancelled while the views are bound, because the
        // cancel reports onFail at once. Other states are left as they are.
        cancelUploadTask();
        super.onDestroy();
        mUserInfoPresenter.detachView();
        mUpdatePresenter.detachView();
    }
    
    @Override
    public void updateResult(Response response) {
        mLoadingDialog.dismiss();
        // Only code 202 counts as success; any other code just closes the dialog with no message.
        if (response.getCode() == 202) {
            ToastUtil.showToast(mContext, "修改成功");
            EventBus.getDefault().post(new RequestUserInfoEvent());
            // Images is non-null only after a successful upload on this screen, so the IM profile
            // changes only when the avatar changed. The nick name goes along with it.
            if (mBody.getImages() != null) {
                // HEAD_URL takes the small URL, which uploadImage sets to the same full access URL
                // as the other sizes.
                Constants.HEAD_URL = mBody.getImages().getSmall_file_url();
                TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
                param.setNickname(mBody.getNick_name());
                param.setFaceUrl(mBody.getImages().getSmall_file_url());
                // The IM result is only logged; the save has already been reported as successful
                // either way.
                TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e("tag", i + s);
                    }
                    
                    @Override
                    public void onSuccess() {
                        Log.e("tag", "setonSuccess");
                        
                    }
                });
            }
            
        }
    }
    
    @Override
    public void updateError(String msg) {
        // A failed save only closes the dialog; the message is not shown.
        mLoadingDialog.dismiss();
    }
    
    @Override
    public void updateLoading() {
        mLoadingDialog.show();
    }
    
    @Override
    public void displayData(UserInfo userInfo) {
        // A response without data leaves the form as it is.
        if (userInfo.getData() != null) {
            UserInfo.DataBean data = userInfo.getData();
            updateUserInfo(data.getUser());
        }
    }
    
    @Override
    public void showProgress() {
        // The status view covers the form while loading; error switches to the error state and
        // does not show the message.
        mStatusView.showLoading();
    }
    
    @Override
    public void hideProgress() {
        mStatusView.showContent();
    }
    
    @Override
    public void error(String message) {
        mStatusView.showError();
    }
    
    private void showSexDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_sex_choose, null);
        LinearLayout maleLayout = view.findViewById(R.id.male_layout);
        LinearLayout femaleLayout = view.findViewById(R.id.female_layout);
        LinearLayout secrecyLayout = view.findViewById(R.id.secrecy_layout);
        
        String content = mSexTv.getText().toString();
        // The current choice is marked by showing child 1 of the matching row. Any other text,
        // such as an empty one, leaves all three rows unmarked.
        switch (content) {
            case "男":
                maleLayout.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case "女":
                femaleLayout.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case "保密":
                secrecyLayout.getChildAt(1).setVisibility(View.VISIBLE);
                break;
        }
        maleLayout.setOnClickListener(v -> {
            mSexTv.setText("男");
            dialog.dismiss();
        });
        femaleLayout.setOnClickListener(v -> {
            mSexTv.setText("女");
            dialog.dismiss();
        });
        secrecyLayout.setOnClickListener(v -> {
            mSexTv.setText("保密");
            dialog.dismiss();
        });
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setContentView(view);
        // Every way of closing the dialog, whether a pick, cancel or a tap outside, ends in
        // checkComplete.
        dialog.setOnDismissListener(v -> {
            checkComplete();
        });
        dialog.show();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // this request code reopens the picker whatever the result
        if (requestCode == 66986) {
            ImagePick.imageSinglePick(this);
            return;
        }
        // Region and image results are handled only on RESULT_OK, so a cancelled pick leaves the
        // form unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        
        switch (requestCode) {
            // region selected
            case RegionSelectActivity.REQUEST_CODE:
                Region.DataBean bean = data.getParcelableExtra("regions_location_key");
                // A region without a code is ignored, keeping the previous area text and body
                // values.
                if (bean.getRegion_code() != null) {
                    mAreaTv.setText(bean.getRegion_name());
                    mBody.setRegion_code(bean.getRegion_code());
                    mBody.setRegion_name(bean.getRegion_name());
                }
                checkComplete();
                break;
            // image picked
            case ImagePick.REQUEST_CODE:
                List<String> selectPath = ImagePick.getImagePath(data);
                // Only the first path is used; an empty selection leaves the avatar and body
                // unchanged.
                if (selectPath == null || selectPath.size() == 0) {
                    return;
                }
                String path = selectPath.get(0);
                // The local image is shown at once, before compression and upload finish.
                CommonUtil.glideImage(mHeadIv, path);
                imageZip(path);
                break;
        }
    }
    
    private void imageZip(String path) {
        ImageZip.getInstance()
                .imageZip(this, path, new ImageZipListener() {
                    @Override
                    public void onStart() {
                        // The overlay appears at 0% when compression starts and stays up through
                        // the upload. On error it stays visible with the failure text.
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
        // Only one upload runs at a time: a still-running earlier task is cancelled before the new
        // one starts and replaces it in mCOSXMLUploadTask.
        cancelUploadTask();
        String type = FileTypeUtil.getFileType(path);
        // Takes the text after the last slash; for example, "/cache/abc.jpg" gives "abc.jpg". A
        // path without a slash yields the whole path, because lastIndexOf returns -1.
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        mCOSXMLUploadTask = COSManager.getInstance()
                .upload(COSDirectory.image_head, path, type, null);
        mCOSXMLUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // All four size URLs point to the same uploaded object, so no resized copies are
                // referenced.
                String url = COSManager.HTTP_PREFIX + result.accessUrl;
                UserInfoBody.ImageFile imageFile = new UserInfoBody.ImageFile();
                imageFile.setOriginal_file_url(url);
                imageFile.setSmall_file_url(url);
                imageFile.setMedium_file_url(url);
                imageFile.setBig_file_url(url);
                imageFile.setImage_file_name(fileName);
                imageFile.setImage_file_format(type);
                mBody.setImages(imageFile);
                // View changes are posted to the UI thread, while mBody is set directly in the
                // callback.
                runOnUiThread(() -> {
                    mUploadingLayout.setVisibility(View.GONE);
                    checkComplete();
                });
            }
            
            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // With images cleared, a save after a failed or cancelled upload sends no avatar
                // and skips the IM update.
                mBody.setImages(null);
                runOnUiThread(() -> {
                    checkComplete();
                    // On failure the overlay stays visible, showing this message in place of the
                    // percentage.
                    mProgressTv.setText("上传失败");
                });
            }
        });
        // The percentage divides complete by target as a float and truncates it. For example, 512
        // of 2048 bytes gives 25.0 and shows "25%", and 2047 of 2048 gives 99.95 and shows "99%"
        // until the upload is done.
        mCOSXMLUploadTask.setCosXmlProgressListener((complete, target) -> runOnUiThread(() -> mProgressTv.setText(String.format(Locale.getDefault(), "%d%%", (int) (complete * 1f / target * 100)))));
    }
    
    private void cancelUploadTask() {
        // Finished, failed or paused tasks are left alone; only a running one is cancelled.
        if (mCOSXMLUploadTask != null && mCOSXMLUploadTask.getTaskState() == TransferState.IN_PROGRESS) {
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
        // Runs after every edit of the four watched fields, so the save button follows the two
        // required names as the user types.
        checkComplete();
    }
}
