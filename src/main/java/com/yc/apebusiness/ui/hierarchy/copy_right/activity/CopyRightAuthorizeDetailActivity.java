package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jaeger.library.StatusBarUtil;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.library_handle.image_zip.ImageZip;
import com.yc.apebusiness.library_handle.image_zip.ImageZipListener;
import com.yc.apebusiness.library_handle.oss.OssManager;
import com.yc.apebusiness.library_handle.oss.UploadListener;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialogWithMsg;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.ContentInputActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.WordViewActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.adapter.CopyRightFileAdapter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightAuthorizeDetail;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrantUpdateBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightAuthorizeDetailContract;
import com.yc.apebusiness.ui.hierarchy.copy_right.presenter.CopyRightAuthorizeDetailPresenter;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.FileDownloadUtil;
import com.yc.apebusiness.utils.GetPathFromUri4kitkat;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.LogUtil;
import com.yc.apebusiness.utils.TimeUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class CopyRightAuthorizeDetailActivity extends MvpActivity<CopyRightAuthorizeDetailPresenter> implements CopyRightAuthorizeDetailContract.View {

    @BindView(R.id.back_iv)
    ImageView                   mBackIv;
    @BindView(R.id.code_tv)
    TextView                    mCodeTv;
    @BindView(R.id.type_tv)
    TextView                    mTypeTv;
    @BindView(R.id.auth_name_et)
    EditText                    mAuthNameEt;
    @BindView(R.id.auth_time_tv)
    TextView                    mAuthTimeTv;
    @BindView(R.id.start_time_tv)
    TextView                    mStartTimeTv;
    @BindView(R.id.end_time_tv)
    TextView                    mEndTimeTv;
    @BindView(R.id.copyright_declare_tv)
    TextView                    mCopyrightDeclareTv;
    @BindView(R.id.recyclerview)
    RecyclerView                mRecyclerView;
    @BindView(R.id.file_layout)
    ConstraintLayout            mFileLayout;
    @BindView(R.id.status_view)
    MultipleStatusView          mStatusView;
    @BindView(R.id.auth_time_layout)
    LinearLayout                mAuthTimeLayout;
    @BindView(R.id.start_time_layout)
    LinearLayout                mStartTimeLayout;
    @BindView(R.id.end_time_layout)
    LinearLayout                mEndTimeLayout;
    @BindView(R.id.copyright_declare_layout)
    LinearLayout                mCopyrightDeclareLayout;
    @BindView(R.id.save_btn)
    Button                      mSaveBtn;
    /**
     * Calendar.getInstance() sets these to the current time in initView; they hold the signed,
     * start and end instants sent on save, and detail() overwrites them with the server values.
     */
    private Calendar            mAuthCalendar;
    private Calendar            mStartCalendar;
    private Calendar            mEndCalendar;
    private CopyRightFileAdapter mAdapter;
    /**
     * Read from the "id" extra, defaulting to 0 when the extra is absent; used both to fetch the
     * detail and as accredit_id on save.
     */
    private int                 mAuthId;
    /**
     * Only set from the loaded detail and sent back unchanged on save, since no control on this
     * screen edits the type.
     */
    private int                 mTypeCode;
    /**
     * One body object for the life of the screen: every save overwrites all of its fields,
     * including the file list, before it is sent, so nothing from an earlier save survives.
     */
    private CopyRightGrantUpdateBody mBody;
    /**
     * Shown while a picked file is compressed or uploaded, and dismissed in every success and
     * failure callback of that chain.
     */
    private LoadingDialogWithMsg mDialogWithMsg;

    /**
     * Uses request code 1 in the caller, which receives RESULT_OK only after a save that returned
     * code 202.
     */
    public static void toActivity(Activity activity, int authId) {
        Intent intent = new Intent(activity, CopyRightAuthorizeDetailActivity.class);
        intent.putExtra("id", authId);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right_authorize_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAuthId = getIntent().getIntExtra("id", 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is turned off so the list scrolls with its enclosing layout rather than
        // on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new CopyRightFileAdapter(R.layout.adapter_copy_right_file);
        mRecyclerView.setAdapter(mAdapter);
        mBody = new CopyRightGrantUpdateBody();
        mAuthCalendar = Calendar.getInstance();
        mStartCalendar = Calendar.getInstance();
        mEndCalendar = Calendar.getInstance();
        mDialogWithMsg = new LoadingDialogWithMsg(mActivity);
        mDialogWithMsg.setMessage("文件上传中...");
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        // Any child view with a click listener in the row removes that file from the list at once;
        // the removal only reaches the server on the next save.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> mAdapter.remove(position));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String url = mAdapter.getData().get(position);
            // Text after the last dot, lowercased. For "a/b/Contract.PDF" this gives "pdf"; with
            // no dot, lastIndexOf returns -1 and the whole URL becomes the suffix, which falls to
            // the default branch.
            String suffix = url.substring(url.lastIndexOf(".") + 1).toLowerCase();
            // The local name is the last path segment, before any query, so two URLs ending in the
            // same file name share one local file. An existing file is opened without downloading
            // again.
            String localPath = Constants.LOCAL_FILE_PATH + FileDownloadUtil.localName(url);
            // Images open in the in-app previewer and office documents and text in
            // WordViewActivity, both straight from the URL; only other types need a local copy.
            switch (suffix) {
                case "jpg":
                case "jpeg":
                case "png":
                case "webp":
                    ImagePreview.getInstance()
                            .setContext(mActivity)
                            .setImage(url)
                            .start();
                    break;
                case "pdf":
                case "doc":
                case "docx":
                case "xls":
                case "xlsx":
                case "txt":
                    WordViewActivity.toActivity(mActivity, url);
                    break;
                default:
                    // other file types are downloaded once and opened from local storage
                    File file = new File(localPath);
                    if (file.exists()) {
                        CommonUtil.openFile(mActivity, localPath);
                    } else {
                        showProgressDialog();
                        // The progress callback is left empty, so only the dialog shows that a
                        // download is running; both result callbacks hop to the UI thread before
                        // touching views.
                        FileDownloadUtil.getInstance().downLoad(url, (progress, max) -> {

                        }, new CosXmlResultListener() {
                            @Override
                            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                                runOnUiThread(() -> {
                                    hideProgressDialog();
                                    CommonUtil.openFile(mActivity, localPath);
                                });
                            }

                            @Override
                            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                                runOnUiThread(() -> {
                                    hideProgressDialog();
                                    ToastUtil.showToast(mActivity, "文件下载失败");
                                });
                            }
                        });
                    }
                    break;
            }
        });
        mAuthTimeLayout.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(mActivity);
            // Each tap builds a fresh picker opened at the current value of mAuthCalendar, so
            // reopening it shows the last chosen or loaded date.
            TimePickerView timePickerView = new TimePickerBuilder(this, (date, v1) -> {
                mAuthCalendar.setTime(date);
                // Keeps the hour and minute of the picked date and zeroes only the seconds, unlike
                // the start and end pickers, which set the time to midnight.
                mAuthCalendar.set(mAuthCalendar.get(Calendar.YEAR), mAuthCalendar.get(Calendar.MONTH), mAuthCalendar.get(Calendar.DAY_OF_MONTH), mAuthCalendar.get(Calendar.HOUR_OF_DAY), mAuthCalendar.get(Calendar.MINUTE), 0);
                mAuthTimeTv.setText(TimeUtil.getDate_y_M_d(mAuthCalendar.getTimeInMillis()));
            }).setType(new boolean[]{true, true, true, false, false, false}).setDate(mAuthCalendar).setRangDate(null, null).build();
            timePickerView.show();
        });
        mStartTimeLayout.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(mActivity);
            TimePickerView timePickerView = new TimePickerBuilder(this, (date, v1) -> {
                mStartCalendar.setTime(date);
                // Normalizing to 00:00:00 makes start and end comparable by day: if both are
                // picked on the same day, their millis are equal and the save check lets them
                // through.
                mStartCalendar.set(mStartCalendar.get(Calendar.YEAR), mStartCalendar.get(Calendar.MONTH), mStartCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                mStartTimeTv.setText(TimeUtil.getDate_y_M_d(mStartCalendar.getTimeInMillis()));
            }).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(null, null).setDate(mStartCalendar).build();
            timePickerView.show();
        });
        mEndTimeLayout.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(mActivity);
            TimePickerView timePickerView = new TimePickerBuilder(this, (date, v1) -> {
                mEndCalendar.setTime(date);
                mEndCalendar.set(mEndCalendar.get(Calendar.YEAR), mEndCalendar.get(Calendar.MONTH), mEndCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                mEndTimeTv.setText(TimeUtil.getDate_y_M_d(mEndCalendar.getTimeInMillis()));
            }).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(null, null).setDate(mEndCalendar).build();
            timePickerView.show();
        });
        mCopyrightDeclareLayout.setOnClickListener(v -> {
            // Request code 1 routes the entered text back to mCopyrightDeclareTv in
            // onActivityResult; the current text is passed in so editing starts from it, with a
            // 1000-character limit.
            ContentInputActivity.toActivity(mActivity, "授权说明", "请输入授权说明（1000字内）", 1000, mCopyrightDeclareTv.getText().toString(), true, 1);
        });
        mFileLayout.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            this.startActivityForResult(intent, 2);
        });
        mSaveBtn.setOnClickListener(v -> {
            // Only the authorized person's name is required; the description and the file list may
            // be empty.
            if (TextUtils.isEmpty(mAuthNameEt.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入被授权人名称");
                return;
            }
            // Only start after end is rejected, so equal times pass. The signed time is not
            // compared with either.
            if (mStartCalendar.getTimeInMillis() > mEndCalendar.getTimeInMillis()) {
                ToastUtil.showToast(mActivity, "授权开始时间不能大于结束时间");
                return;
            }
            mBody.setAccredit_summry(mCopyrightDeclareTv.getText().toString());
            mBody.setAccredit_id(mAuthId);
            mBody.setAccredit_user_name(mAuthNameEt.getText().toString());
            mBody.setAccredit_type_code(mTypeCode);
            mBody.setSinged_time(mAuthCalendar.getTimeInMillis());
            mBody.setAccredit_start_time(mStartCalendar.getTimeInMillis());
            mBody.setAccredit_end_time(mEndCalendar.getTimeInMillis());
            // Each adapter entry is already an uploaded URL, so the list is rebuilt in display
            // order with one ContractFilesBean per URL.
            List<CopyRightGrantUpdateBody.ContractFilesBean> contractFilesBeans = new ArrayList<>();
            for (String url : mAdapter.getData()) {
                CopyRightGrantUpdateBody.ContractFilesBean bean = new CopyRightGrantUpdateBody.ContractFilesBean();
                bean.setAccredit_file_url(url);
                contractFilesBeans.add(bean);
            }
            mBody.setContract_files(contractFilesBeans);
            // The result arrives in updateResult; the screen stays open whatever the outcome.
            mPresenter.update(mBody);
        });
        // Retry reloads with the same id; the result again passes through detail(), which appends
        // to the adapter.
        mStatusView.setOnRetryClickListener(v -> mPresenter.getDetail(mAuthId));
    }

    @Override
    protected CopyRightAuthorizeDetailPresenter createPresenter() {
        return new CopyRightAuthorizeDetailPresenter();
    }

    @Override
    protected void requestData() {
        // Hands the status view to the base class field before the first request so loading and
        // error states can be shown on it.
        mMultipleStatusView = mStatusView;
        mPresenter.attachView(this);
        mPresenter.getDetail(mAuthId);
    }


    @Override
    public void detail(CopyRightAuthorizeDetail bean) {
        // A response without data leaves the form as initView set it, with the calendars still at
        // the current time.
        CopyRightAuthorizeDetail.DataBean copyRightAuthorizeDetail = bean.getData();
        if (copyRightAuthorizeDetail == null) {
            return;
        }
        mTypeCode = copyRightAuthorizeDetail.getAccredit_type_code();
        mCodeTv.setText(String.valueOf(copyRightAuthorizeDetail.getAccredit_id()));
        mTypeTv.setText(copyRightAuthorizeDetail.getAccredit_type_name());
        mAuthNameEt.setText(copyRightAuthorizeDetail.getAccredit_user_name());
        mAuthTimeTv.setText(TimeUtil.getDate_y_M_d(copyRightAuthorizeDetail.getSinged_time()));
        mStartTimeTv.setText(TimeUtil.getDate_y_M_d(copyRightAuthorizeDetail.getAccredit_start_time()));
        mEndTimeTv.setText(TimeUtil.getDate_y_M_d(copyRightAuthorizeDetail.getAccredit_end_time()));
        mCopyrightDeclareTv.setText(copyRightAuthorizeDetail.getAccredit_summry());
        // The calendars take the server millis as they are, without the midnight normalization the
        // pickers apply, so until a date is picked again the save compares the raw values.
        mAuthCalendar.setTimeInMillis(copyRightAuthorizeDetail.getSinged_time());
        mStartCalendar.setTimeInMillis(copyRightAuthorizeDetail.getAccredit_start_time());
        mEndCalendar.setTimeInMillis(copyRightAuthorizeDetail.getAccredit_end_time());
        List<String> contract_files = new ArrayList<>();
        if (copyRightAuthorizeDetail.getContract_files() != null) {
            for (CopyRightAuthorizeDetail.DataBean.ContractFilesBean file : copyRightAuthorizeDetail.getContract_files()) {
                contract_files.add(file.getAccredit_file_url());
            }
        }
        // addData appends to whatever the adapter already holds rather than replacing it; a null
        // file list from the server adds nothing.
        mAdapter.addData(contract_files);
    }

    @Override
    public void updateResult(Response response) {
        // Only code 202 counts as a successful save; any other code shows the failure toast and
        // logs the whole response.
        if (response.getCode() == 202) {
            ToastUtil.showToast(mActivity, "保存成功");
            // Sets the result without finishing, so the caller sees RESULT_OK when the user
            // leaves, even if a later save in the same visit fails.
            setResult(RESULT_OK);
        } else {
            ToastUtil.showToast(mActivity, "保存失败");
            LogUtil.i(response.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 1: authorization description input, 2: picked contract file
            switch (requestCode) {
                case 1:
                    mCopyrightDeclareTv.setText(ContentInputActivity.getContent(data));
                    break;
                case 2:
                    // The picked content URI is turned into a file system path; requireNonNull
                    // makes a result with no URI fail with a NullPointerException rather than pass
                    // null on.
                    String path = GetPathFromUri4kitkat.getFilePathByUri(mActivity, Objects.requireNonNull(data.getData()));
                    mDialogWithMsg.show();
                    // Images are compressed first and the compressed file is uploaded; other files
                    // are uploaded from the picked path as is.
                    if (CommonUtil.isImageFile(path)) {
                        ImageZip.getInstance().imageZip(mActivity, path, new ImageZipListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // The dialog stays up through the upload and is dismissed in
                                // uploadFile's callbacks.
                                uploadFile(file.getPath());
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.showToast(mActivity, "图片压缩失败");
                                mDialogWithMsg.dismiss();
                            }
                        });
                    } else {
                        uploadFile(path);
                    }
                    break;
            }
        }
    }

    private void uploadFile(String path) {
        // On success the returned URL is appended as the last file row, which is how a picked file
        // enters the list that save sends; on failure the list is left unchanged.
        OssManager.getInstance().sampleUpload(path, new UploadListener() {
            @Override
            public void success(String fileUrl) {
                mAdapter.addData(fileUrl);
                mDialogWithMsg.dismiss();
            }

            @Override
            public void fail(String code, String msg) {
                ToastUtil.showToast(mActivity, "文件上传失败");
                mDialogWithMsg.dismiss();
            }
        });
    }
}
