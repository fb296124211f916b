/*
 * Runs the screen where a user applies to become an author with a shop. On start it asks
 * AuthorIdentifyInfoPresenter for the current application state, and displayData then shows either
 * a state card or the form. The form's values collect in one AuthorIdentifyBody, mBody, which is
 * shared with whichever personal or company fragment is shown. The activity adds the shop name,
 * summary, chosen tags and an uploaded logo to it, then sends it through AuthorIdentifyPresenter.
 * checkComplete re-evaluates the submit button after every text edit, tag choice, upload outcome
 * and CheckCompleteEvent, and the logo goes through pick, preview, compress and upload to COS with
 * live progress.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Adept;
import com.yc.apebusiness.data.bean.AuthorIdentifyInfo;
import com.yc.apebusiness.data.bean.ImageFile;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.TagSelected;
import com.yc.apebusiness.data.bean.UserBean;
import com.yc.apebusiness.data.body.AuthorIdentifyBody;
import com.yc.apebusiness.data.flag.COSDirectory;
import com.yc.apebusiness.event.CheckCompleteEvent;
import com.yc.apebusiness.event.RequestUserInfoEvent;
import com.yc.apebusiness.library_handle.image_pick.ImagePick;
import com.yc.apebusiness.library_handle.image_zip.ImageZip;
import com.yc.apebusiness.library_handle.image_zip.ImageZipListener;
import com.yc.apebusiness.mvp.contract.AuthorIdentifyContract;
import com.yc.apebusiness.mvp.contract.AuthorIdentifyInfoContract;
import com.yc.apebusiness.mvp.presenter.AuthorIdentifyInfoPresenter;
import com.yc.apebusiness.mvp.presenter.AuthorIdentifyPresenter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.ui.customview.flowlayout.FlowLayout;
import com.yc.apebusiness.ui.customview.flowlayout.TagAdapter;
import com.yc.apebusiness.ui.customview.flowlayout.TagFlowLayout;
import com.yc.apebusiness.ui.fragment.AuthorIdentifyCompanyFragment;
import com.yc.apebusiness.ui.fragment.AuthorIdentifyPersonalFragment;
import com.yc.apebusiness.utils.COSManager;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.FileTypeUtil;
import com.yc.apebusiness.utils.TagsUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;

public class AuthorIdentifyActivity extends BaseActivity implements
        AuthorIdentifyContract.View, TextWatcher, AuthorIdentifyInfoContract.View {

    @BindView(R.id.shop_name_et)
    EditText mShopNameEt;

    @BindView(R.id.shop_intro_tag)
    TextView mShopIntroTag;

    @BindView(R.id.shop_intro_et)
    EditText mShopIntroEt;

    @BindView(R.id.back_iv)
    ImageView mBackIv;

    @BindView(R.id.personal_identification_tv)
    TextView mPersonalTv;

    @BindView(R.id.company_identification_tv)
    TextView mCompanyTv;

    @BindView(R.id.shop_logo_iv)
    ImageView mShopLogoIv;

    @BindView(R.id.cover_layout)
    ConstraintLayout mCoverLayout;

    @BindView(R.id.category_choose_layout)
    LinearLayout mCategoryChooseLayout;

    @BindView(R.id.adept_tag_flow_layout)
    TagFlowLayout mAdeptFlowLayout;

    @BindView(R.id.submit_btn)
    Button mSubmitBtn;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @BindView(R.id.state_iv)
    ImageView mStateIv;

    @BindView(R.id.state_tv)
    TextView mStateTv;

    @BindView(R.id.identify_result_tv)
    TextView mIdentifyResultTv;

    @BindView(R.id.re_identify_tv)
    TextView mReIdentifyTv;

    @BindView(R.id.identify_state_layout)
    ConstraintLayout mIdentifyStateLayout;

    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    @BindView(R.id.progress_tv)
    TextView mProgressTv;

    @BindView(R.id.uploading_layout)
    FrameLayout mUploadingLayout;

    /**
     * One request body for the whole form, created in initView and passed by reference to each
     * fragment, so values set there survive switching between personal and company. It must exist
     * before a fragment is shown or the submit handler runs.
     */
    AuthorIdentifyBody mBody;

    // 0：个人，1：公司
    private int identifyTypeCode;

    /**
     * Created in doBusiness; the submit click calls it, so submission relies on doBusiness having
     * run first.
     */
    private AuthorIdentifyPresenter mIdentifyPresenter;

    private AuthorIdentifyInfoPresenter mIdentifyInfoPresenter;

    /**
     * Last tag list returned by TagsSelectActivity; null until the first return, and handed back
     * to that activity when the category row is tapped.
     */
    private ArrayList<TagSelected> mTagSelectedArrayList;

    /**
     * Most recent logo upload, kept so a new upload or onDestroy can cancel it.
     */
    private COSXMLUploadTask mCOSXMLUploadTask;

    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_author_identify;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLoadingDialog = new LoadingDialog(mContext);
        // Starts on personal identification, matching the tab selected on the next line and the
        // fragment shown below.
        identifyTypeCode = 0;
        mPersonalTv.setSelected(true);
        mBody = new AuthorIdentifyBody();

        // mBody is created just above because the fragment receives it at construction.
        showPersonalFragment();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Point point = new Point();
        getWindow().getWindowManager().getDefaultDisplay().getRealSize(point);
        int x = point.x;
        // The summary field may span the screen's real width minus its label, e.g. 1080 px screen
        // and a 200 px label give a max width of 880 px. getWidth is 0 until the label is laid
        // out, and this runs again on every focus change.
        mShopIntroEt.setMaxWidth(x - mShopIntroTag.getWidth());
    }

    @Override
    public void setListener() {
        mBackIv.setOnClickListener(v -> this.finish());

        // Both edit texts share this activity as their watcher; only afterTextChanged does work,
        // re-running checkComplete on each edit.
        mShopNameEt.addTextChangedListener(this);

        mShopIntroEt.addTextChangedListener(this);

        mPersonalTv.setOnClickListener(v -> {
            mPersonalTv.setSelected(true);
            mCompanyTv.setSelected(false);
            // Each tab tap builds a new fragment but passes the same mBody, so identity values
            // already in the body are kept.
            identifyTypeCode = 0;
            showPersonalFragment();
        });

        mCompanyTv.setOnClickListener(v -> {
            mCompanyTv.setSelected(true);
            mPersonalTv.setSelected(false);
            identifyTypeCode = 1;
            showCompanyFragment();
        });

        mCoverLayout.setOnClickListener(v -> ImagePick.imageSinglePick(this));

        // Passes the current tag list, possibly null; the result comes back in onActivityResult
        // under request 2002.
        mCategoryChooseLayout.setOnClickListener(v ->
                TagsSelectActivity.toActivity(this, mTagSelectedArrayList, true));

        // Re-identify is made visible only for a failed review; it hides the state card and brings
        // the form back.
        mReIdentifyTv.setOnClickListener(v -> {
            mTitleTv.setText("加入作者");
            mScrollView.setVisibility(View.VISIBLE);
            mIdentifyStateLayout.setVisibility(View.GONE);
        });

        // Name and summary are read at click time; the button is enabled only while
        // checkComplete's conditions hold.
        mSubmitBtn.setOnClickListener(v -> {
            mBody.setUser_id(Constants.UID);
            mBody.setIdentify_type_code(identifyTypeCode);
            mBody.setShop_name(mShopNameEt.getText().toString());
            mBody.setShop_summary(mShopIntroEt.getText().toString());

            Log.e("tag", "submit identify type " + identifyTypeCode);
            // The server's answer arrives in identityResult.
            mIdentifyPresenter.authorIdentify(mBody);
        });
    }

    private void showPersonalFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.author_identification_container,
                        AuthorIdentifyPersonalFragment.newInstance(mBody))
                .commit();
    }

    private void showCompanyFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.author_identification_container,
                        AuthorIdentifyCompanyFragment.newInstance(mBody))
                .commit();
    }

    /**
     * EventBus entry point, so any poster of CheckCompleteEvent can trigger the same check after
     * changing shared state.
     */
    @Subscribe
    public void checkComplete(CheckCompleteEvent event) {
        checkComplete();
    }

    final void checkComplete() {
        // Auth name, phone and both ID images are never set in this class, so they become non-null
        // only through other code holding mBody. Adepts is null until tags are chosen, and
        // clearing all tags sets it back to null, which disables submit. The logo is null again
        // after a failed upload.
        boolean isComplete = mBody.getAuth_name() != null && mBody.getAuth_phone_number() != null
                && mBody.getAuth_front_image() != null && mBody.getAuth_behind_image() != null
                && CommonUtil.isContentNotEmpty(mShopNameEt)
                && CommonUtil.isContentNotEmpty(mShopIntroEt)
                && mBody.getShop_logo_image() != null
                && mBody.getAdepts() != null;

        mSubmitBtn.setEnabled(isComplete);
    }

    @Override
    protected void doBusiness() {
        mIdentifyInfoPresenter = new AuthorIdentifyInfoPresenter();
        mIdentifyInfoPresenter.attachView(this);
        // The state is fetched first; displayData decides whether the form or a state card is
        // shown.
        mIdentifyInfoPresenter.getAuthorIdentifyInfo(Constants.UID);

        mIdentifyPresenter = new AuthorIdentifyPresenter();
        mIdentifyPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Stops a waiting or running logo upload before the activity is torn down.
        cancelUploadTask();
        super.onDestroy();
        mIdentifyInfoPresenter.detachView();
        mIdentifyPresenter.detachView();
    }

    @Override
    public void displayData(AuthorIdentifyInfo info) {
        // A non-zero code shows the error view and leaves the form and state card as they were.
        if (info.getCode() == 0) {
            AuthorIdentifyInfo.DataBean data = info.getData();
            int code = data.getAuth_state_code();
            // Codes 1, 2, 3 and 45 hide the form and show the state card, and code 3 is the only
            // one that shows the re-identify link. Code 36 shows the form.
            switch (code) {
                case 1:
                    // 认证中
                    mScrollView.setVisibility(View.GONE);
                    mIdentifyStateLayout.setVisibility(View.VISIBLE);
                    mReIdentifyTv.setVisibility(View.GONE);
                    mStateIv.setImageResource(R.drawable.ic_identity_ing);
                    mStateTv.setText("认证中");
                    mIdentifyResultTv.setText("我们正在快马加鞭为你认证，请稍等哦~");

                    break;

                case 2:
                    // 认证通过
                    mScrollView.setVisibility(View.GONE);
                    mIdentifyStateLayout.setVisibility(View.VISIBLE);
                    mReIdentifyTv.setVisibility(View.GONE);
                    mStateIv.setImageResource(R.drawable.ic_identify_success);
                    mStateTv.setText("认证成功");
                    mIdentifyResultTv.setText("恭喜您，认证通过啦！");

                    // Promotion happens only while the global user type is still 36. It becomes
                    // 37, the shop id and name go into Constants and into the first stored
                    // UserBean, and that record is saved. A later visit with type 37 skips this
                    // block.
                    if (Constants.USER_TYPE == 36) {
                        Constants.USER_TYPE = 37;
                        Constants.AUTHOR_ID = data.getShop_id();
                        Constants.SHOP_NAME = data.getShop_name();
                        UserBean userBean = LitePal.findFirst(UserBean.class);
                        userBean.setAuthor_id(data.getShop_id());
                        userBean.setShop_name(data.getShop_name());
                        userBean.setStatus_code(37);
                        userBean.save();
                    }
                    // Posted for every approved result, whether or not the local record changed.
                    EventBus.getDefault().post(new RequestUserInfoEvent());

                    break;

                case 3:
                    // 认证失败
                    mScrollView.setVisibility(View.GONE);
                    mIdentifyStateLayout.setVisibility(View.VISIBLE);
                    mReIdentifyTv.setVisibility(View.VISIBLE);
                    mStateIv.setImageResource(R.drawable.ic_identify_failed);
                    mStateTv.setText("认证失败");
                    // The failure text comes from the server response rather than a fixed string.
                    mIdentifyResultTv.setText(data.getFailure_description());
                    break;

                case 36:
                    // 未认证
                    mTitleTv.setText("加入作者");
                    mScrollView.setVisibility(View.VISIBLE);
                    mIdentifyStateLayout.setVisibility(View.GONE);
                    break;

                case 45:
                    // 管理员账号
                    mScrollView.setVisibility(View.GONE);
                    mIdentifyStateLayout.setVisibility(View.VISIBLE);
                    mReIdentifyTv.setVisibility(View.GONE);
                    mStateIv.setImageResource(R.drawable.ic_identify_failed);
                    mStateTv.setText("您的账号类型为管理员账号，不能进行认证");
                    mIdentifyResultTv.setText(data.getFailure_description());
                    break;

                default:
                    // Unknown codes only hide the state card; the form's visibility is left
                    // unchanged.
                    mIdentifyStateLayout.setVisibility(View.GONE);
                    break;
            }
        } else {
            mStatusView.showError();
        }
    }

    @Override
    public void identityResult(Response response) {
        // Only code 201 is handled here; any other code leaves the form as it is.
        if (response.getCode() == 201) {
            // 提交成功
            ToastUtil.showToast(mContext, "提交成功");
            // Finishing and restarting the same activity gives a fresh instance whose doBusiness
            // fetches the state again, so it shows the new status instead of the filled form.
            finish();
            toActivity(AuthorIdentifyActivity.class);
        }
    }

    @Override
    public void showLoadingDialog() {
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        mLoadingDialog.dismiss();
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
    public void error(String s) {
        // The message is ignored; only the error view is shown.
        mStatusView.showError();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checked before the result code, so this request reopens the single-image picker whatever
        // the result was.
        if (requestCode == 66986) {
            // pick the shop logo again
            ImagePick.imageSinglePick(this);
            return;
        }

        // any other request but not RESULT_OK
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // selected adept tags
            case 2002:
                // The field is overwritten before the null check, so a null extra also leaves null
                // for the next TagsSelectActivity launch.
                mTagSelectedArrayList = data.getParcelableArrayListExtra("tags_list_key");

                if (mTagSelectedArrayList == null) {
                    return;
                }

                if (mTagSelectedArrayList.isEmpty()) {
                    mBody.setAdepts(null);
                } else {
                    List<Adept> adeptList = new ArrayList<>();
                    for (TagSelected tagSelected : mTagSelectedArrayList) {
                        // Each selection is turned into an Adept string by TagsUtil; the flow
                        // layout below shows only the raw tag names.
                        String tagStr = TagsUtil.tagFormat(mContext, tagSelected);
                        adeptList.add(new Adept(tagStr));
                    }

                    mBody.setAdepts(adeptList);
                }

                // The adapter is rebuilt from the new list each time, and an empty list shows no
                // tags.
                mAdeptFlowLayout.setAdapter(new TagAdapter<TagSelected>(mTagSelectedArrayList) {
                    @Override
                    public View getView(FlowLayout parent, int position, TagSelected tagSelected) {
                        TextView textView = (TextView) LayoutInflater.from(mContext)
                                .inflate(R.layout.item_tags_display, parent, false);
                        textView.setText(tagSelected.getTag_name());

                        return textView;
                    }
                });

                checkComplete();
                break;

            // picked shop logo image
            case ImagePick.REQUEST_CODE:
                List<String> imageList = ImagePick.getImagePath(data);

                // Only the first path is used; a null or empty list leaves the preview and body
                // unchanged.
                if (imageList != null && imageList.size() != 0) {
                    String imagePath = imageList.get(0);
                    // The preview appears at once, but mBody gets the logo only after the upload
                    // succeeds.
                    CommonUtil.glideImage(mShopLogoIv, imagePath);
                    // 压缩并上传图片
                    imageZip(imagePath);
                }
                break;

            default:
                break;
        }
    }

    private void imageZip(String file) {
        ImageZip.getInstance().imageZip(this, file, new ImageZipListener() {
            @Override
            public void onStart() {
                // The upload overlay appears at 0% as compression starts and stays until an upload
                // succeeds.
                mProgressTv.setText("0%");
                mUploadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(File file) {
                // 上传图片
                uploadImage(file.getPath());
            }

            @Override
            public void onError(Throwable e) {
                // On compression failure the overlay stays visible with this message, no upload
                // starts and the body's logo is unchanged.
                mProgressTv.setText("图片压缩失败");
            }
        });
    }

    private void uploadImage(String filePath) {
        // A newer pick replaces any upload still waiting or running, so an older one cannot finish
        // later and overwrite the logo.
        cancelUploadTask();

        String fileType = FileTypeUtil.getFileType(filePath);
        // Takes the text after the last slash, e.g. "/a/b/logo.jpg" gives "logo.jpg"; with no
        // slash, lastIndexOf gives -1 and the whole path is kept.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

        mCOSXMLUploadTask = COSManager.getInstance()
                .upload(COSDirectory.image_shop, filePath, fileType, null);

        mCOSXMLUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // All four size URLs are set to the same uploaded URL.
                String imageUrl = COSManager.HTTP_PREFIX + result.accessUrl;
                ImageFile imageFile = new ImageFile();
                imageFile.setOriginal_file_url(imageUrl);
                imageFile.setSmall_file_url(imageUrl);
                imageFile.setMedium_file_url(imageUrl);
                imageFile.setBig_file_url(imageUrl);
                imageFile.setImage_file_name(fileName);
                imageFile.setImage_file_format(fileType);

                mBody.setShop_logo_image(imageFile);

                // The body is set inside the callback, and the view changes are posted to the UI
                // thread with runOnUiThread.
                runOnUiThread(() -> {
                    mUploadingLayout.setVisibility(View.GONE);
                    checkComplete();
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // Clearing the logo disables submit, while the preview still shows the picked
                // image.
                mBody.setShop_logo_image(null);

                runOnUiThread(() -> {
                    checkComplete();
                    mProgressTv.setText("上传失败");
                });
            }
        });

        // Float division keeps small fractions from truncating to zero, e.g. 512 of 2048 gives
        // 0.25 × 100 = "25%". With a target of 0 and nothing done, the result is NaN, which casts
        // to 0%.
        mCOSXMLUploadTask.setCosXmlProgressListener((complete, target) ->
                runOnUiThread(() -> mProgressTv.setText(String.format(
                        Locale.getDefault(), "%d%%", (int) (complete * 1.0F / target * 100)))));
    }

    /**
     * A task that is waiting or in progress is cancelled. Tasks in any other state are left alone.
     */
    private void cancelUploadTask() {
        // Null until the first upload; tasks in any other state are left alone.
        if (mCOSXMLUploadTask != null && (mCOSXMLUploadTask.getTaskState() == TransferState.IN_PROGRESS
                || mCOSXMLUploadTask.getTaskState() == TransferState.WAITING)) {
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
        // Fires for either edit text, since both register the same watcher.
        checkComplete();
    }
}
