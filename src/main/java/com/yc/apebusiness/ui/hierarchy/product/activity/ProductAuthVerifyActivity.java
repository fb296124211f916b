/*
 * Runs a two-step identity check before applying for a product authorization. An ID-card image
 * picked from the gallery is compressed, uploaded and registered as a person. A front-camera photo
 * is then compressed, uploaded and face-verified against that person. On success, an authorization
 * request carrying the product, type and author ids is sent. A position value (0 for the card
 * image, 1 for the face photo) travels from onActivityResult through imageZip to upLoadImage to
 * choose the request, and mPersonId links the steps. One loading dialog spans each chain: it opens
 * when compression starts and closes at the end or on any failure.
 */
package com.yc.apebusiness.ui.hierarchy.product.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Person;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthApplyBody;
import com.yc.apebusiness.data.body.FaceVerifyBody;
import com.yc.apebusiness.data.body.PersonBody;
import com.yc.apebusiness.data.body.PersonResetBody;
import com.yc.apebusiness.event.UserOrderRefreshEvent;
import com.yc.apebusiness.library_handle.image_pick.ImagePick;
import com.yc.apebusiness.library_handle.image_zip.ImageZip;
import com.yc.apebusiness.library_handle.image_zip.ImageZipListener;
import com.yc.apebusiness.library_handle.oss.OssManager;
import com.yc.apebusiness.library_handle.oss.UploadListener;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialogWithMsg;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.product.contract.ProductAuthVerifyContract;
import com.yc.apebusiness.ui.hierarchy.product.presenter.ProductAuthVerifyPresenter;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductAuthVerifyActivity extends MvpActivity<ProductAuthVerifyPresenter> implements ProductAuthVerifyContract.View {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.logo_iv)
    RoundedImageView mLogoIv;
    @BindView(R.id.card_layout)
    ConstraintLayout mCardLayout;
    @BindView(R.id.sure_btn)
    Button mSureBtn;
    @BindView(R.id.reset_btn)
    Button mResetBtn;
    @BindView(R.id.card_iv)
    RoundedImageView mCardIv;

    /**
     * Shown with setMessage when compression starts and relabelled with setMsgText as later steps
     * begin; every failure path must dismiss it or it stays on screen.
     */
    private LoadingDialogWithMsg mDialog;
    /**
     * A single fixed path that every camera capture overwrites; it is deleted once compression of
     * the face photo succeeds and upload has started.
     */
    private String mTempFilePath;
    /**
     * Must differ from ImagePick.REQUEST_CODE (6546), which onActivityResult also handles.
     */
    private final int REQUEST_CODE_CAMERA_FACE = 2;

    /**
     * Set from the bean when an existing person is passed in, or from the server message after
     * addResult succeeds; used by reset and by face verification.
     */
    private String mPersonId;
    private String mName;
    private String mCard;
    private int mProductId;
    private int mProductType;
    private int mAuthorId;

    /**
     * Used when a person is already registered; initView reads the bean as a Parcelable and shows
     * that person's stored card image.
     */
    public static void toActivity(Context context, Person.DataBean dataBean, int productId, int productType, int authorId) {
        Intent intent = new Intent(context, ProductAuthVerifyActivity.class);
        intent.putExtra("bean", dataBean);
        intent.putExtra("product_id", productId);
        intent.putExtra("product_type", productType);
        intent.putExtra("author_id", authorId);
        context.startActivity(intent);
    }

    /**
     * Used when starting from a typed name and card; with no bean, the user must first pick an
     * ID-card image.
     */
    public static void toActivity(Context context, String name, String card, int productId, int productType, int authorId) {
        Intent intent = new Intent(context, ProductAuthVerifyActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("card", card);
        intent.putExtra("product_id", productId);
        intent.putExtra("product_type", productType);
        intent.putExtra("author_id", authorId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_auth_verify;
    }

    @Override
    protected ProductAuthVerifyPresenter createPresenter() {
        return new ProductAuthVerifyPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mDialog = new LoadingDialogWithMsg(mActivity);
        CommonUtil.glideImage(mLogoIv, R.mipmap.logo_360);
        // The camera writes to this path, and the face branch of onActivityResult reads it back.
        mTempFilePath = Environment.getExternalStorageDirectory().getPath() + "/temp.jpg";
        mProductId = getIntent().getIntExtra("product_id", 0);
        mProductType = getIntent().getIntExtra("product_type", 0);
        mAuthorId = getIntent().getIntExtra("author_id", 0);
        // The bean decides the mode. If it is null, this is a new person: the card picker is
        // enabled and reset is hidden. Otherwise the stored person is shown, the picker is
        // disabled and confirm is enabled at once, so face verification can start directly.
        Person.DataBean person = getIntent().getParcelableExtra("bean");
        if (person == null) {
            mName = getIntent().getStringExtra("name");
            mCard = getIntent().getStringExtra("card");
            mCardIv.setVisibility(View.GONE);
            mCardLayout.setEnabled(true);
            mResetBtn.setVisibility(View.GONE);
        } else {
            mResetBtn.setVisibility(View.VISIBLE);
            mPersonId = person.getPerson_id();
            mName = person.getPerson_name();
            mCard = person.getIdentity_card();
            CommonUtil.glideImage(mCardIv, person.getPerson_image_url());
            mCardIv.setVisibility(View.VISIBLE);
            mCardLayout.setEnabled(false);
            mSureBtn.setEnabled(true);
        }
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        mCardLayout.setOnClickListener(view -> {
            ImagePick.imageSinglePick(this);
        });
        mResetBtn.setOnClickListener(view -> {
            // mPersonId is set here only through the bean path, which is the only path that makes
            // this button visible.
            mPresenter.resetPerson(new PersonResetBody(mPersonId));
        });
        mSureBtn.setOnClickListener(view -> {
            takePhoto();
        });
    }

    @Override
    protected void requestData() {
        // The presenter is given this activity as its view here, and it reports through the
        // ProductAuthVerifyContract.View callbacks below.
        mPresenter.attachView(this);
    }


    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles image capture; in that case a
        // toast is shown and nothing is launched.
        if (intent.resolveActivity(getPackageManager()) != null) {
            File file = new File(mTempFilePath);
            // Requests the front camera through an extra that is not part of the standard capture
            // contract, so a camera app may ignore it.
            intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uriForFile = FileProvider.getUriForFile(mActivity, "com.yc.apebusiness.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
            startActivityForResult(intent, REQUEST_CODE_CAMERA_FACE);
        } else {
            ToastUtil.showToast(mActivity, "未找到相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so no dialog opens and the screen stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // request code used by ImagePick for single image selection
                case ImagePick.REQUEST_CODE:
                    List<String> paths = ImagePick.getImagePath(data);
                    // Only the first picked path is used; a null or empty list does nothing.
                    if (paths != null && !paths.isEmpty()) {
                        String path = paths.get(0);
                        // The card preview is loaded before upload; addResult hides it again on
                        // any failure code.
                        CommonUtil.glideImage(mCardIv, path);
                        imageZip(path, 0);
                    }
                    break;
                case REQUEST_CODE_CAMERA_FACE:
                    // The photo is read from mTempFilePath, so data is not used for the camera
                    // result.
                    imageZip(mTempFilePath, 1);
                    break;
            }
        }
    }

    @Override
    public void addResult(Response response) {
        mDialog.dismiss();
        // On code 201 the new person id is taken from the message text and confirm is enabled.
        // Codes 1042 and 1043 each show a tip dialog with its own message. Any other code shows a
        // toast. All three failure branches hide the card preview.
        if (response.getCode() == 201) {
            ToastUtil.showToast(mActivity, "信息验证成功");
            mPersonId = response.getMessage();
            mCardIv.setVisibility(View.VISIBLE);
            mSureBtn.setEnabled(true);
        } else if (response.getCode() == 1042) {
            new TipDialog(mActivity)
                    .setTitle("信息验证失败")
                    .setMsg("请您上传完整、清晰的身份证个人信息页")
                    .setCancelButtonVisible(false)
                    .show();
            mCardIv.setVisibility(View.GONE);
        } else if (response.getCode() == 1043) {
            new TipDialog(mActivity)
                    .setTitle("信息验证失败")
                    .setMsg("被授权人信息与身份证个人信息不符，请上传正确的身份证个人信息页")
                    .setCancelButtonVisible(false)
                    .show();
            mCardIv.setVisibility(View.GONE);
        } else {
            ToastUtil.showToast(mActivity, "系统内部错误,信息验证失败");
            mCardIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetResult(Response response) {
        // On code 203 the user returns to the form with the same product, type and author ids to
        // enter a new name and card; the dialog is not touched because reset never opened it.
        if (response.getCode() == 203) {
            ToastUtil.showToast(mActivity, "重置成功");
            ProductAuthInfoActivity.toActivity(mActivity, mProductId, mProductType, mAuthorId);
            finish();
        } else {
            ToastUtil.showToast(mActivity, "重置失败");
        }
    }

    @Override
    public void uploadResult(Response response) {

    }

    @Override
    public void verifyResult(Response response) {
        // On 201 the chain continues with the dialog still open, relabelled for the apply step;
        // applyResult dismisses it.
        if (response.getCode() == 201) {
            mDialog.setMsgText("申请授权...");
            AuthApplyBody body = new AuthApplyBody();
            body.setUser_id(Constants.UID);
            body.setUser_name(mName);
            body.setIdentity_card(mCard);
            body.setAuthor_id(mAuthorId);
            body.setProduct_id(mProductId);
            body.setContract_type_code(mProductType);
            mPresenter.applyAuth(body);
        } else {
            mDialog.dismiss();
            ToastUtil.showToast(mActivity, "人脸验证失败");
        }

    }

    @Override
    public void applyResult(Response response) {
        mDialog.dismiss();
        if (response.getCode() == 201) {
            ToastUtil.showToast(mActivity, "申请授权成功");
            // Posts on the default EventBus so subscribers to UserOrderRefreshEvent can react; the
            // -1 argument is passed as given.
            EventBus.getDefault().post(new UserOrderRefreshEvent(-1));
            finish();
        } else {
            ToastUtil.showToast(mActivity, "申请授权失败");
        }
    }

    /**
     * Compression runs through an ImageZip listener whose callbacks drive the dialog; only
     * onSuccess continues to upload.
     */
    private void imageZip(String path, int position) {
        ImageZip.getInstance().imageZip(mActivity, path, new ImageZipListener() {
            @Override
            public void onStart() {
                mDialog.setMessage("上传图片...");
                mDialog.show();
            }

            @Override
            public void onSuccess(File file) {
                upLoadImage(file.getPath(), position);
                // Only the camera image lives in the temp file; a picked gallery path (position 0)
                // is never deleted.
                if (position == 1) {
                    File cameraFile = new File(mTempFilePath);
                    if (cameraFile.exists()) {
                        cameraFile.delete();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Ends the chain: the dialog is closed and nothing is uploaded.
                ToastUtil.showToast(mActivity, "图片压缩失败");
                mDialog.dismiss();
            }
        });
    }


    private void upLoadImage(String path, int position) {
        OssManager.getInstance().sampleUpload(path, new UploadListener() {
            @Override
            public void success(String url) {
                mDialog.setMsgText("验证信息...");
                // The uploaded url is attached to the request that matches position; the responses
                // come back through addResult or verifyResult.
                if (position == 0) {
                    PersonBody body = new PersonBody();
                    body.setUser_id(Constants.UID);
                    body.setPerson_name(mName);
                    body.setIdentity_card(mCard);
                    body.setUrl(url);
                    mPresenter.addPerson(body);
                } else if (position == 1) {
                    FaceVerifyBody body = new FaceVerifyBody();
                    // mPersonId must already be set at this point, either from the bean or from a
                    // successful addResult.
                    body.setPerson_id(mPersonId);
                    body.setUrl(url);
                    mPresenter.faceVerify(body);
                }
            }

            @Override
            public void fail(String code, String message) {
                ToastUtil.showToast(mActivity, "图片上传失败");
                mDialog.dismiss();
            }
        });
    }
}
