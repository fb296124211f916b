package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.library_handle.image_zip.ImageZip;
import com.yc.apebusiness.library_handle.image_zip.ImageZipListener;
import com.yc.apebusiness.library_handle.oss.OssManager;
import com.yc.apebusiness.library_handle.oss.UploadListener;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.ContentInputActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrantBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightAuthorizeAddContract;
import com.yc.apebusiness.ui.hierarchy.copy_right.presenter.CopyRightAuthorizeAddPresenter;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.GetPathFromUri4kitkat;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.LogUtil;
import com.yc.apebusiness.utils.TimeUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.Objects;

/**
 * Request codes 1 and 2 connect the description screen and the file picker to the matching
 * branches of onActivityResult.
 */
public class CopyRightAuthorizeAddActivity extends MvpActivity<CopyRightAuthorizeAddPresenter> implements CopyRightAuthorizeAddContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.publish_btn)
    Button mPublishBtn;
    @BindView(R.id.company_rb)
    RadioButton mCompanyRb;
    @BindView(R.id.personal_rb)
    RadioButton mPersonalRb;
    @BindView(R.id.auth_name_et)
    EditText mAuthNameEt;
    @BindView(R.id.auth_time_tv)
    TextView mAuthTimeTv;
    @BindView(R.id.auth_time_layout)
    LinearLayout mAuthTimeLayout;
    @BindView(R.id.start_time_tv)
    TextView mStartTimeTv;
    @BindView(R.id.start_time_layout)
    LinearLayout mStartTimeLayout;
    @BindView(R.id.end_time_tv)
    TextView mEndTimeTv;
    @BindView(R.id.end_time_layout)
    LinearLayout mEndTimeLayout;
    @BindView(R.id.copyright_declare_tv)
    TextView mCopyrightDeclareTv;
    @BindView(R.id.copyright_declare_layout)
    LinearLayout mCopyrightDeclareLayout;
    @BindView(R.id.file_iv)
    ImageView mFileIv;
    @BindView(R.id.file_tv)
    TextView mFileTv;
    @BindView(R.id.file_layout)
    ConstraintLayout mFileLayout;
    /**
     * Read from the "id" extra, and 0 when the extra is absent. It is copied into mBody once, in
     * initView.
     */
    private int mCopyRightId;
    /**
     * Each calendar starts at the moment initView runs and changes only when its picker is used.
     * Publish reads getTimeInMillis but checks the matching text view, so a date is sent only
     * after the user has picked it.
     */
    private Calendar mAuthCalendar;
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;
    /**
     * Request body built up over the screen's life: fixed ids are set in initView, form values on
     * each publish, and contract_files after an upload.
     */
    private CopyRightGrantBody mBody;
    /**
     * Local path of the chosen attachment, null until the file picker returns. Whether it is set
     * decides if publish uploads a file before adding.
     */
    private String mPath;

    public static void toActivity(Activity activity, int id, int requestCode) {
        Intent intent = new Intent(activity, CopyRightAuthorizeAddActivity.class);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCopyRightId = getIntent().getIntExtra("id", 0);
        mAuthCalendar = Calendar.getInstance();
        mStartCalendar = Calendar.getInstance();
        mEndCalendar = Calendar.getInstance();
        mBody = new CopyRightGrantBody();
        // The grant type code is fixed at 0 and the shop id comes from Constants.AUTHOR_ID.
        // Neither changes anywhere later in this class.
        mBody.setAccredit_type_code(0);
        mBody.setCopyright_id(mCopyRightId);
        mBody.setShop_id(Constants.AUTHOR_ID);

    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());

        mAuthTimeLayout.setOnClickListener(v -> {
                    // Closes a soft keyboard that may still be open from the name field before the
                    // picker is shown.
                    KeyboardUtils.hideSoftInput(mActivity);
                    // The picker shows only year, month and day, the first three flags of setType.
                    // The callback keeps the picked date's hour and minute and sets seconds to 0,
                    // while the text view shows only the y-M-d form.
                    new TimePickerBuilder(CopyRightAuthorizeAddActivity.this, (date, v1) -> {
                        mAuthCalendar.setTime(date);
                        mAuthCalendar.set(mAuthCalendar.get(Calendar.YEAR), mAuthCalendar.get(Calendar.MONTH), mAuthCalendar.get(Calendar.DAY_OF_MONTH),
                                mAuthCalendar.get(Calendar.HOUR_OF_DAY), mAuthCalendar.get(Calendar.MINUTE), 0);
                        mAuthTimeTv.setText(TimeUtil.getDate_y_M_d(mAuthCalendar.getTimeInMillis()));
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setRangDate(null, null)
                            .build().show();
                }
        );
        mStartTimeLayout.setOnClickListener(v -> {
                    KeyboardUtils.hideSoftInput(mActivity);
                    new TimePickerBuilder(CopyRightAuthorizeAddActivity.this, (date, v1) -> {
                        // Start and end dates are cut to hour 0, minute 0, second 0 of the picked
                        // day. For example, a value at 15:42 on a date is stored as that date at
                        // 00:00:00.
                        mStartCalendar.setTime(date);
                        mStartCalendar.set(mStartCalendar.get(Calendar.YEAR), mStartCalendar.get(Calendar.MONTH), mStartCalendar.get(Calendar.DAY_OF_MONTH),
                                0, 0, 0);
                        mStartTimeTv.setText(TimeUtil.getDate_y_M_d(mStartCalendar.getTimeInMillis()));
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setRangDate(null, null)
                            .build().show();
                }
        );

        mEndTimeLayout.setOnClickListener(v -> {
                    KeyboardUtils.hideSoftInput(mActivity);
                    new TimePickerBuilder(CopyRightAuthorizeAddActivity.this, (date, v1) -> {
                        mEndCalendar.setTime(date);
                        mEndCalendar.set(mEndCalendar.get(Calendar.YEAR), mEndCalendar.get(Calendar.MONTH), mEndCalendar.get(Calendar.DAY_OF_MONTH),
                                0, 0, 0);
                        mEndTimeTv.setText(TimeUtil.getDate_y_M_d(mEndCalendar.getTimeInMillis()));
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setRangDate(null, null)
                            .build().show();
                }
        );

        // Opens the text-input screen with request code 1, a 1000-character limit and the current
        // description as its starting text, so edits build on what is shown. The result arrives in
        // onActivityResult case 1.
        mCopyrightDeclareLayout.setOnClickListener(v -> ContentInputActivity.toActivity(mActivity,
                "授权说明", "请输入授权说明（1000字内）", 1000, mCopyrightDeclareTv.getText().toString(), true, 1));

        mFileLayout.setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, 2);
                }
        );

        mPublishBtn.setOnClickListener(v -> {
            // Checks run in the order name, signing date, start date, end date. The first empty
            // one shows a toast and returns before the progress dialog opens. Dates are checked
            // through their text views because the calendars always hold a value.
            if (TextUtils.isEmpty(mAuthNameEt.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入被授权人名称");
                return;
            }
            if (TextUtils.isEmpty(mAuthTimeTv.getText().toString())) {
                ToastUtil.showToast(mActivity, "请选择签约时间");
                return;
            }
            if (TextUtils.isEmpty(mStartTimeTv.getText().toString())) {
                ToastUtil.showToast(mActivity, "请选择授权开始时间");
                return;
            }
            if (TextUtils.isEmpty(mEndTimeTv.getText().toString())) {
                ToastUtil.showToast(mActivity, "请选择授权结束时间");
                return;
            }
            // An empty description clears accredit_summry. mBody lives for the whole
            // screen, so a value set by an earlier press is reset here.
            if (!TextUtils.isEmpty(mCopyrightDeclareTv.getText().toString())) {
                mBody.setAccredit_summry(mCopyrightDeclareTv.getText().toString());
            } else {
                mBody.setAccredit_summry(null);
            }
            // Form values overwrite mBody on every press, so a second press after a failure sends
            // the current fields.
            mBody.setAccredit_user_name(mAuthNameEt.getText().toString());
            mBody.setSinged_time(mAuthCalendar.getTimeInMillis());
            mBody.setAccredit_start_time(mStartCalendar.getTimeInMillis());
            mBody.setAccredit_end_time(mEndCalendar.getTimeInMillis());
            // The compress and upload failure branches below both hide this dialog again.
            showProgressDialog();

            // There are three paths: an image file is compressed and then uploaded, any other file
            // is uploaded as it is, and with no file the body is sent at once.
            if (!TextUtils.isEmpty(mPath)) {
                if(CommonUtil.isImageFile(mPath)) {
                    // Only onSuccess continues, passing the compressed file's path to uploadFile.
                    // onError stops the publish, and onStart does nothing.
                    ImageZip.getInstance().imageZip(mActivity, mPath, new ImageZipListener() {
                        @Override
                        public void onSuccess(File file) {
                            uploadFile(file.getPath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showToast(mActivity, "图片压缩失败");
                            hideProgressDialog();
                        }

                        @Override
                        public void onStart() {

                        }
                    });
                }else{
                    uploadFile(mPath);
                }
            } else {
                mPresenter.add(mBody);
            }
        });
    }

    /**
     * Uploads the file at path through OssManager, so mBody is sent only after the upload returns
     * a URL. On failure it shows a toast, hides the dialog and sends nothing.
     */
    final void uploadFile(String path) {
        OssManager.getInstance().sampleUpload(path, new UploadListener() {
            @Override
            public void success(String url) {
                CopyRightGrantBody.ContractFilesBean contractFilesBean = new CopyRightGrantBody.ContractFilesBean();
                contractFilesBean.setAccredit_file_url(url);
                // Replaces any list set by an earlier successful upload, so each publish carries
                // exactly one file entry.
                mBody.setContract_files(Collections.singletonList(contractFilesBean));
                mPresenter.add(mBody);
            }

            @Override
            public void fail(String code, String msg) {
                ToastUtil.showToast(mActivity, "文件上传失败");
                hideProgressDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right_authorize_add;
    }

    @Override
    protected void requestData() {
        // Attaches this activity as the presenter's view. An add screen loads no data up front.
        mPresenter.attachView(this);
    }

    @Override
    protected CopyRightAuthorizeAddPresenter createPresenter() {
        return new CopyRightAuthorizeAddPresenter();
    }

    @Override
    public void addResult(Response response) {
        // Only code 201 counts as success: it shows a toast, returns RESULT_OK to the caller of
        // toActivity and closes the screen. Any other code keeps the form open and logs the whole
        // response.
        if (response.getCode() == 201) {
            ToastUtil.showToast(mActivity, "新增成功");
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtil.showToast(mActivity, "新增失败");
            LogUtil.i(response.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves the current
        // description and file untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    mCopyrightDeclareTv.setText(ContentInputActivity.getContent(data));
                    break;
                case 2:
                    // requireNonNull throws if the picker returned no Uri. Otherwise the Uri is
                    // turned into a local file path that publish reads later.
                    mPath = GetPathFromUri4kitkat.getFilePathByUri(mActivity, Objects.requireNonNull(data.getData()));
                    mFileIv.setImageResource(R.drawable.ic_attachment);
                    // Shows only the part after the last slash, so "/sdcard/Download/deal.pdf"
                    // gives "deal.pdf". A path with no slash gives lastIndexOf -1, so substring(0)
                    // shows the whole path.
                    mFileTv.setText(mPath.substring(mPath.lastIndexOf("/") + 1));
                    mFileTv.requestFocus();
                    break;
            }
        }
    }
}
