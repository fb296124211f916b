package com.yc.apebusiness.ui.hierarchy.copy_right.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.library_handle.image_zip.ImageZip;
import com.yc.apebusiness.library_handle.image_zip.ImageZipListener;
import com.yc.apebusiness.library_handle.oss.OssManager;
import com.yc.apebusiness.library_handle.oss.UploadListener;
import com.yc.apebusiness.ui.customview.BottomItemSelectView;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialogWithMsg;
import com.yc.apebusiness.ui.hierarchy.base.fragment.BaseFragment;
import com.yc.apebusiness.ui.hierarchy.common.activity.ContentInputActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.activity.CopyRightPublishStepActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.adapter.AuthTypeAdapter;
import com.yc.apebusiness.ui.hierarchy.copy_right.adapter.CopyRightFileAdapter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.AuthType;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightPublishBody;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.GetPathFromUri4kitkat;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own TextWatcher, so one afterTextChanged serves both the owner and partner fields
 * and tells them apart by which Editable changed.
 */
public class CopyRightPublishCopyRightInfoFragment extends BaseFragment implements TextWatcher {

    @BindView(R.id.base_info_tag)
    TextView mBaseInfoTag;
    @BindView(R.id.copy_right_reserved_layout)
    LinearLayout mCopyRightReservedLayout;
    @BindView(R.id.copy_right_reserved_tv)
    TextView mCopyRightReservedTv;
    @BindView(R.id.copy_right_type_layout)
    LinearLayout mCopyRightTypeLayout;
    @BindView(R.id.copy_right_type_tv)
    TextView mCopyRightTypeTv;
    @BindView(R.id.copyright_declare_layout)
    LinearLayout mCopyrightDeclareLayout;
    @BindView(R.id.copyright_declare_tv)
    TextView mCopyrightDeclareTv;
    @BindView(R.id.file_layout)
    ConstraintLayout mFileLayout;
    @BindView(R.id.file_recycler_view)
    RecyclerView mFileRecyclerView;
    @BindView(R.id.file_iv)
    ImageView mFileIv;
    @BindView(R.id.file_tv)
    TextView mFileTv;
    @BindView(R.id.auth_recycler_view)
    RecyclerView mAuthRecyclerView;
    @BindView(R.id.base_info_layout)
    LinearLayout mBaseInfoLayout;
    @BindView(R.id.optional_info_tag)
    TextView mOptionalInfoTag;
    @BindView(R.id.remark_layout)
    LinearLayout mRemarkLayout;
    @BindView(R.id.remark_tv)
    TextView mRemarkTv;
    @BindView(R.id.optional_info_layout)
    LinearLayout mOptionalInfoLayout;
    @BindView(R.id.copy_right_owner_et)
    EditText mCopyRightOwnerEt;
    @BindView(R.id.partner_et)
    EditText mPartnerEt;
    @BindView(R.id.copyright_file_layout)
    LinearLayout mCopyrightFileLayout;
    @BindView(R.id.partner_layout)
    LinearLayout mPartnerLayout;
    /**
     * Host activity, cast in onAttach; almost every user change ends by calling its
     * checkCopyRightInfoComplete.
     */
    private CopyRightPublishStepActivity mActivity;
    private CopyRightFileAdapter mFileAdapter;
    private AuthTypeAdapter mAuthTypeAdapter;
    private LoadingDialogWithMsg mDialogWithMsg;
    /**
     * One list reused across fillBody calls: it is cleared and refilled each time, then handed to
     * the body again.
     */
    private List<CopyRightPublishBody.CopyrightFileBean> mFileBeanList;

    /**
     * Fetched from the activity rather than created here, so every setter call below edits the
     * same object the activity reads.
     */
    private CopyRightPublishBody mBody;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_copy_right_publish_copy_right_info;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The body is taken once, at attach time, so a later replacement of the body inside the
        // activity would not be seen here.
        if (context instanceof Activity) {
            mActivity = (CopyRightPublishStepActivity) context;
            mBody = mActivity.getBody();
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // 文件列表
        mFileRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Leaves scrolling to the parent views instead of letting the list take part in nested
        // scrolling; the auth list below is set up the same way.
        mFileRecyclerView.setNestedScrollingEnabled(false);
        mFileAdapter = new CopyRightFileAdapter(R.layout.adapter_copy_right_file);
        mFileRecyclerView.setAdapter(mFileAdapter);

        // 文件上传中
        mDialogWithMsg = new LoadingDialogWithMsg(mActivity);
        // One dialog is reused for every upload; onActivityResult shows it, and each
        // compression-error, upload-success and upload-failure path dismisses it.
        mDialogWithMsg.setMessage("文件上传中...");

        // Created here, so fillBody must not run before initView.
        mFileBeanList = new ArrayList<>();

        // 授权期限
        mAuthRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAuthRecyclerView.setNestedScrollingEnabled(false);
        mAuthTypeAdapter = new AuthTypeAdapter(R.layout.adapter_copy_right_auth_type);
        mAuthRecyclerView.setAdapter(mAuthTypeAdapter);
        // Must run after the adapter is attached, because it appends the rows straight into
        // mAuthTypeAdapter.
        setAuthData();
    }

    @Override
    protected void setListener() {
        // 版权所有
        mCopyRightReservedLayout.setOnClickListener(v -> {
            BottomItemSelectView bottomItemSelectView = new BottomItemSelectView(mContext);
            bottomItemSelectView.setTitle("版权所有")
                    .setItems("本人", "代理")
                    .setDefaultItem(mCopyRightReservedTv.getText().toString())
                    .setItemClickListener((position, data) -> {
                        // Maps the sheet position to a code: position 0 ("本人") keeps 1, position 1
                        // ("代理") becomes 2, and any other position falls back to 1.
                        int copyrightOwnName = 1;
                        switch (position) {
                            case 1:
                                copyrightOwnName = 2;
                                break;
                            default:
                                break;
                        }
                        mBody.setCopyright_own_code(copyrightOwnName);
                        mCopyRightReservedTv.setText(data);
                        mActivity.checkCopyRightInfoComplete();
                    }).show();
            // Drops focus from any edit text so it does not stay focused behind the sheet.
            clearFocus();
        });
        // 版权类型
        mCopyRightTypeLayout.setOnClickListener(v -> {
            BottomItemSelectView bottomItemSelectView = new BottomItemSelectView(mContext);
            bottomItemSelectView.setTitle("版权类型")
                    .setItems("私有版权", "公有版权")
                    .setDefaultItem(mCopyRightTypeTv.getText().toString())
                    .setItemClickListener((position, data) -> {
                        // Position 0 (private) keeps code 1 and hides the partner and remark rows;
                        // position 1 (public) shows them and sends code 2.
                        int copyrightType = 1;
                        switch (position) {
                            case 0:
                                mPartnerLayout.setVisibility(View.GONE);
                                mRemarkLayout.setVisibility(View.GONE);
                                mPartnerEt.getText().clear();
                                mRemarkTv.setText(null);
                                // When the partner field held text, clearing it fires
                                // afterTextChanged, which writes an empty string into cooperation;
                                // setting null after the clear is what leaves it null.
                                mBody.setCooperation(null);
                                mBody.setRemark(null);
                                break;
                            case 1:
                                mPartnerLayout.setVisibility(View.VISIBLE);
                                mRemarkLayout.setVisibility(View.VISIBLE);
                                copyrightType = 2;
                                break;
                            default:
                                break;
                        }
                        mBody.setCopyright_type_code(copyrightType);
                        mCopyRightTypeTv.setText(data);
                        mActivity.checkCopyRightInfoComplete();
                    }).show();
            clearFocus();
        });
        // 备注
        mRemarkLayout.setOnClickListener(v -> {
            // Passing the fragment, not the activity, sends the result back to this fragment's
            // onActivityResult; code 1 is the remark branch there, the current text prefills the
            // screen, and 500 matches the limit in the hint.
            ContentInputActivity.toActivity( this,
                    "备注",
                    "请输入备注（500字内）",
                    500,
                    mRemarkTv.getText().toString(),
                    1);
            clearFocus();
        });
        // 删除上传的文件
        mFileAdapter.setOnItemChildClickListener((adapter, view, position) -> mFileAdapter.remove(position));

        // 版权声明
        mCopyrightDeclareLayout.setOnClickListener(v -> {
            // Same pattern as the remark, with request code 2 and the 5000 limit stated in the
            // hint.
            ContentInputActivity.toActivity( this,
                    "版权声明",
                    "请输入版权声明（5000字内）",
                    5000,
                    mCopyrightDeclareTv.getText().toString(),
                    2);
            clearFocus();
        });

        // Both fields share this watcher, so afterTextChanged must tell them apart.
        mCopyRightOwnerEt.addTextChangedListener( this );
        mPartnerEt.addTextChangedListener( this );

        // 上传文件
        mFileLayout.setOnClickListener(v -> {
            // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for a file that can be opened as a
            // stream; request code 3 leads to the upload branch of onActivityResult.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*"); // 任意类型、任意后缀的文件
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 3);
        });

        // 授权时间选择
        mAuthTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row object is captured now, so the date callback, which runs later, writes into
            // this same item.
            AuthType authType = mAuthTypeAdapter.getData().get(position);
            switch (view.getId()) {
                // 开始时间
                case R.id.begin_time_layout:
                    CommonUtil.showDatePickerDialog(mContext, -1, -1, (view1, year, month, dayOfMonth) -> {
                        Calendar beginCal = Calendar.getInstance();
                        // Hours, minutes and seconds are set to zero, so the stored value is the
                        // start of the chosen day in the device's time zone.
                        beginCal.set(year, month, dayOfMonth, 0, 0, 0);
                        authType.setBeginTime(beginCal.getTimeInMillis());
                        // Redraws only this row so it shows the new date.
                        adapter.notifyItemChanged(position);
                    });
                    break;
                // 结束时间
                case R.id.end_time_layout:
                    CommonUtil.showDatePickerDialog(mContext, -1, -1, (view12, year, month, dayOfMonth) -> {
                        Calendar endCal = Calendar.getInstance();
                        endCal.set(year, month, dayOfMonth, 0, 0, 0);
                        authType.setEndTime(endCal.getTimeInMillis());
                        adapter.notifyItemChanged(position);
                    });
                    break;
            }
            clearFocus();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored, leaving the views and body as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 备注
                case 1:
                    // The returned text goes both to the view, which prefills the next edit, and
                    // to the body.
                    String remark = ContentInputActivity.getContent(data);
                    mRemarkTv.setText(remark);
                    mBody.setRemark(remark);
                    mActivity.checkCopyRightInfoComplete();
                    break;
                // 版权声明
                case 2:
                    String copyrightDeclare = ContentInputActivity.getContent(data);
                    mCopyrightDeclareTv.setText(copyrightDeclare);
                    mBody.setCopyright_notice(copyrightDeclare);
                    mActivity.checkCopyRightInfoComplete();
                    break;
                // 选择文件回调
                case 3:
                    // Turns the picked Uri into a file path; requireNonNull throws if the result
                    // intent carries no Uri.
                    String filePath = GetPathFromUri4kitkat.getFilePathByUri(mActivity,
                            Objects.requireNonNull(data.getData()));
                    // Shown before branching, so it covers both the compression and the upload
                    // that follow.
                    mDialogWithMsg.show();
                    // Images are compressed first and the compressed file is uploaded; any other
                    // file is uploaded as picked.
                    if (CommonUtil.isImageFile(filePath)) {
                        // 图片压缩
                        ImageZip.getInstance().imageZip(mActivity, filePath, new ImageZipListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                uploadFile(file.getPath());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On compression failure nothing is uploaded and no URL is added.
                                ToastUtil.showToast(mActivity, "图片压缩失败");
                                mDialogWithMsg.dismiss();
                            }
                        });
                    } else {
                        uploadFile(filePath);
                    }
                    break;
            }
        }
    }

    /**
     * The list order is the display order, and each name doubles as the key matched in fillBody.
     */
    private void setAuthData() {
        // Each row starts with just its right name; the owner name and both times are filled later
        // through the adapter rows and the date pickers.
        List<AuthType> authData = new ArrayList<>();

        authData.add( new AuthType( "署名权" ) );
        authData.add( new AuthType( "修改权" ) );
        authData.add( new AuthType( "保护作品完整权" ) );
        authData.add( new AuthType( "复制权" ) );
        authData.add( new AuthType( "发行权" ) );
        authData.add( new AuthType( "出租权" ) );
        authData.add( new AuthType( "展览权" ) );
        authData.add( new AuthType( "表演权" ) );
        authData.add( new AuthType( "放映权" ) );
        authData.add( new AuthType( "广播权" ) );
        authData.add( new AuthType( "信息网络传播权" ) );
        authData.add( new AuthType( "摄制权" ) );
        authData.add( new AuthType( "改编权" ) );
        authData.add( new AuthType( "翻译权" ) );
        authData.add( new AuthType( "汇编权" ) );
        authData.add( new AuthType( "应当由著作权人享有的其他权利" ) );

        // addData appends to the adapter's current data.
        mAuthTypeAdapter.addData( authData );
    }

    /**
     * Clears focus only when an EditText holds it; getCurrentFocus may return null, which fails
     * the instanceof test and is skipped.
     */
    private void clearFocus() {
        View focus = mActivity.getCurrentFocus();
        if (focus instanceof EditText) {
            focus.clearFocus();
        }
    }

    /**
     * Uploads the file at the given path; only a successful upload adds to the list of files.
     */
    private void uploadFile(String filePath) {
        // 文件上传
        OssManager.getInstance().sampleUpload(filePath, new UploadListener() {
            @Override
            public void success(String url) {

                // The adapter's data is the list of uploaded URLs that fillBody turns into the
                // body's file list.
                mFileAdapter.addData(url);
                mDialogWithMsg.dismiss();
            }

            @Override
            public void fail(String code, String msg) {
                // Code and message are not shown, only a fixed text; the file is not added, so it
                // is absent from the body.
                ToastUtil.showToast(mActivity, "文件上传失败");
                mDialogWithMsg.dismiss();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The watcher receives the field's own Editable, so comparing references tells which field
        // changed; each edit writes the whole current text into the body and rechecks
        // completeness.
        if (s == mCopyRightOwnerEt.getText()) {
            mBody.setCopyright_own(s.toString());
            mActivity.checkCopyRightInfoComplete();
        }else if (s == mPartnerEt.getText()) {
            mBody.setCooperation(s.toString());
            mActivity.checkCopyRightInfoComplete();
        }
    }

    @Override
    protected void requestData() {
    }

    public void fillBody() {
        // Clearing first keeps repeated calls from adding each URL again; with two uploaded URLs,
        // every call yields exactly two beans.
        mFileBeanList.clear();
        for (String file : mFileAdapter.getData()) {
            CopyRightPublishBody.CopyrightFileBean bean = new CopyRightPublishBody.CopyrightFileBean();
            bean.setFile_url(file);
            mFileBeanList.add(bean);
        }
        // The body holds this very list instance, so a later fillBody refills the same object the
        // body already points to.
        mBody.setCopyright_file(mFileBeanList);

        // A right is copied only when it has an owner name and both dates; the fields of a skipped
        // right are not touched, so they keep whatever the body already held.
        for (AuthType data : mAuthTypeAdapter.getData()) {
            if (TextUtils.isEmpty(data.getOwnerName())) {
                continue;
            }
            // Zero means no date was picked; for example, a row with an owner and a begin date but
            // no end date has end time 0 and is skipped whole.
            if (data.getBeginTime() == 0 || data.getEndTime() == 0) {
                continue;
            }
            // Matches on the exact names added in setAuthData; a row whose name matches no case
            // writes nothing.
            switch (data.getAuthName()) {
                // 署名权授权人
                case "署名权":
                    // Each case writes the owner, begin time and end time into the body's trio of
                    // fields for that one right.
                    mBody.getCopyright_publish().setSignature_user(data.getOwnerName());
                    mBody.getCopyright_publish().setSignature_begin_time(data.getBeginTime());
                    mBody.getCopyright_publish().setSignature_end_time(data.getEndTime());
                    break;
                // 修改权授权人
                case "修改权":
                    mBody.getCopyright_publish().setRevision_user(data.getOwnerName());
                    mBody.getCopyright_publish().setRevision_begin_time(data.getBeginTime());
                    mBody.getCopyright_publish().setRevision_end_time(data.getEndTime());
                    break;
                // 保护作品完整权授权人
                case "保护作品完整权":
                    mBody.getCopyright_publish().setProtect_user(data.getOwnerName());
                    mBody.getCopyright_publish().setProtect_begin_time(data.getBeginTime());
                    mBody.getCopyright_publish().setProtect_end_time(data.getEndTime());
                    break;
                // 复制权授权人
                case "复制权":
                    mBody.getCopyright_publish().setCopy_user(data.getOwnerName());
                    mBody.getCopyright_publish().setCopy_begin_time(data.getBeginTime());
                    mBody.getCopyright_publish().setCopy_end_time(data.getEndTime());
                    break;
                // 发行权授权人
                case "发行权":
                    mBody.getCopyright_publish().setPublish_user(data.getOwnerName());
                    mBody.getCopyright_publish().setPublish_begin_time(data.getBeginTime());
                    mBody.getCopyright_publish().setPublish_end_time(data.getEndTime());
                    break;
                // 出租权授权人
                case "出租权":
                    mBody.getCopyright_publish().setHire_user(data.getOwnerName());
                    mBody.getCopyright_publish().setHire_begin_time(data.getBeginTime());
                    mBody.getCopyright_publish().setHire_end_time(data.getEndTime());
                    break;
                // 展览权授权人
                case "展览权":
                    mBody.getCopyright_publish().setShow_user(data.getOwnerName());
                    mBody.getCopyright_publish().setShow_begin_time(data.getBeginTime());
                    mBody.getCopyright_publish().setShow_end_time(data.getEndTime());
                    break;
                // 表演权授权人
                case "表演权":
                    mBody.getCopyright_publish().setPerform_user(data.getOwnerName());
                    mBody.getCopyright_publish().setPerform_begin_time(data.getBeginTime());
                    mBody.getCopyright_publish().setPerform_end_time(data.getEndTime());
                    break;
                // 放映权授权人
                case "放映权":
                    mBody.getCopyright_publish().setProject_user(data.getOwnerName());
                    mBody.getCopyright_publish().setProject_begin_time(data.getBeginTime());
                    mBody.getCopyright_publish().setProject_end_time(data.getEndTime());
                    break;
                // 广播权授权人
                case "广播权":
                    mBody.getCopyright_publish().setBroadcast_user(data.getOwnerName());
                    mBody.getCopyright_publish().setBroadcast_begin_time(data.getBeginTime());
                    mBody.getCopyright_publish().setBroadcast_end_time(data.getEndTime());
                    break;
                // 信息网络传播权授权人
                case "信息网络传播权":
                    mBody.getCopyright_publish().setNetwork_user(data.getOwnerName());
                    mBody.getCopyright_publish().setNetwork_begin_time(data.getBeginTime());
                    mBody.getCopyright_publish().setNetwork_end_time(data.getEndTime());
                    break;
                // 摄制权授权人
                case "摄制权":
                    mBody.getCopyright_publish().setProduce_user(data.getOwnerName());
                    mBody.getCopyright_publish().setProduce_begin_time(data.getBeginTime());
                    mBody.getCopyright_publish().setProduce_end_time(data.getEndTime());
                    break;
                // 改编权授权人
                case "改编权":
                    mBody.getCopyright_publish().setAdapt_user(data.getOwnerName());
                    mBody.getCopyright_publish().setAdapt_begin_time(data.getBeginTime());
                    mBody.getCopyright_publish().setAdapt_end_time(data.getEndTime());
                    break;
                // 翻译权授权人
                case "翻译权":
                    mBody.getCopyright_publish().setTranslate_user(data.getOwnerName());
                    mBody.getCopyright_publish().setTranslate_begin_time(data.getBeginTime());
                    mBody.getCopyright_publish().setTranslate_end_time(data.getEndTime());
                    break;
                // 汇编权授权人
                case "汇编权":
                    mBody.getCopyright_publish().setCompilation_user(data.getOwnerName());
                    mBody.getCopyright_publish().setCompilation_begin_time(data.getBeginTime());
                    mBody.getCopyright_publish().setCompilation_end_time(data.getEndTime());
                    break;
                // 应当由著作权人享有的其他权利授权人
                case "应当由著作权人享有的其他权利":
                    // The last, catch-all right maps onto the "other" fields, the same way as the
                    // cases above.
                    mBody.getCopyright_publish().setOther_user(data.getOwnerName());
                    mBody.getCopyright_publish().setOther_begin_time(data.getBeginTime());
                    mBody.getCopyright_publish().setOther_end_time(data.getEndTime());
                    break;
            }
        }
    }
}
