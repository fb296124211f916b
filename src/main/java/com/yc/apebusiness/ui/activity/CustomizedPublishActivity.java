/*
 * Builds a demand form (title, file type, tag category, region, bid deadline, finish date, budget,
 * request text and one uploaded attachment) and either creates a new demand or, when started with
 * an existing bean, updates that one. Picker screens report back through onActivityResult, while
 * date dialogs and the upload callback write straight into one shared CustomizedBody. Most of
 * these changes, and every text edit, rerun checkComplete, which enables the publish button.
 * Publishing fills the remaining text fields into the body and hands it to the add or update
 * presenter. In employ mode a successful add is followed by a select-contribution call that uses
 * the new id.
 */
package com.yc.apebusiness.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Region;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.TagSelected;
import com.yc.apebusiness.data.bean.UserCustomized;
import com.yc.apebusiness.data.body.AuthorId;
import com.yc.apebusiness.data.body.CustomizedBody;
import com.yc.apebusiness.event.UserCustomizedRefreshEvent;
import com.yc.apebusiness.library_handle.oss.OssManager;
import com.yc.apebusiness.library_handle.oss.UploadListener;
import com.yc.apebusiness.mvp.contract.ContributionSelectContract;
import com.yc.apebusiness.mvp.contract.CustomizedAddContract;
import com.yc.apebusiness.mvp.contract.CustomizedUpdateContract;
import com.yc.apebusiness.mvp.presenter.ContributionSelectPresenter;
import com.yc.apebusiness.mvp.presenter.CustomizedAddPresenter;
import com.yc.apebusiness.mvp.presenter.CustomizedUpdatePresenter;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.ui.customview.dialog.MoneyValueFilter;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.hierarchy.common.activity.RegionSelectActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.activity.DocumentSelectActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.Document;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserCustomizedActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.SoftKeyBoardListener;
import com.yc.apebusiness.utils.TagsUtil;
import com.yc.apebusiness.utils.TimeUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for three presenters: add, update and contribution select. It is also the
 * TextWatcher for its three edit fields, so each keystroke revalidates the form.
 */
public class CustomizedPublishActivity extends BaseActivity implements CustomizedAddContract.View, TextWatcher, CustomizedUpdateContract.View
        , ContributionSelectContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.cancel_iv)
    ImageView mCancelIv;
    @BindView(R.id.title_et)
    EditText mTitleEt;
    @BindView(R.id.article_tv)
    TextView mTypeTv;
    @BindView(R.id.category_tv)
    TextView mCategoryTv;
    @BindView(R.id.area_tv)
    TextView mAreaTv;
    @BindView(R.id.vote_time_tv)
    TextView mVoteTimeTv;
    @BindView(R.id.finish_time_tv)
    TextView mFinishTimeTv;
    @BindView(R.id.budget_et)
    EditText mBudgetEt;
    @BindView(R.id.file_tag_tv)
    TextView mFileTagTv;
    @BindView(R.id.upload_ok_iv)
    ImageView mUploadOkIv;
    @BindView(R.id.request_et)
    EditText mRequestEt;
    @BindView(R.id.publish_btn)
    Button mPublishBtn;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;

    @BindView(R.id.type_choose_layout)
    LinearLayout mTypeChooseLayout;
    @BindView(R.id.category_choose_layout)
    LinearLayout mCategoryChooseLayout;
    @BindView(R.id.area_choose_layout)
    LinearLayout mAreaChooseLayout;
    @BindView(R.id.vote_time_choose_layout)
    LinearLayout mVoteTimeChooseLayout;
    @BindView(R.id.finish_time_choose_layout)
    LinearLayout mFinishTimeChooseLayout;
    @BindView(R.id.attachment_choose_layout)
    ConstraintLayout mAttachmentChooseLayout;

    private LoadingDialog mDialog;
    private CustomizedAddPresenter mCustomizedAddPresenter;
    private CustomizedUpdatePresenter mUpdatePresenter;
    private ContributionSelectPresenter mSelectPresenter;

    /**
     * Non-null only when started through the edit helper; this choice alone decides between the
     * update and add paths when publishing.
     */
    private UserCustomized.DataBean.CustomizationsBean mCustomizationsBean;
    /**
     * Holds the last tag list returned by the tag picker and is passed back to it when the picker
     * is opened again; it stays null until the first result arrives.
     */
    private ArrayList<TagSelected> mTagSelectedArrayList;
    /**
     * Both calendars are kept at 23:59:59 of their chosen day, so two dates differ by whole
     * multiples of 24 hours.
     */
    private Calendar mVoteCalendar, mFinishCalendar;
    /**
     * Collects every field across the screen's lifetime; each picker, the upload callback and the
     * publish click write into this one object.
     */
    private CustomizedBody mCustomizedBody;
    /**
     * End of today, fixed once in initView; it is the earliest bid deadline the picker offers and
     * the reference for the one-day-gap checks.
     */
    private long mVoteMinTime;
    /**
     * Takes the values 4, 5 and 6, matching the article, audio and video labels used in initView
     * and showTypeDialog; it starts at 4.
     */
    private int mFileTypeCode = 4;
    /**
     * Zero means no upload has been started, which cancelUploadTask relies on to skip cancelling.
     */
    private long mTaskId;
    private boolean mEmploy;
    private int mAuthorId;
    /**
     * Id returned by a successful add, used to make the follow-up select-contribution call in
     * employ mode.
     */
    private int mCustomizedPublishId;


    /**
     * Starts the screen in edit mode; employ and author_id are absent, so initView reads them as
     * false and -1.
     */
    public static void toActivity(Context context, UserCustomized.DataBean.CustomizationsBean customizationsBean){
        Intent intent = new Intent(context,CustomizedPublishActivity.class);
        intent.putExtra("customized_bean", customizationsBean);
        context.startActivity(intent);
    }

    /**
     * Starts the screen in add mode, either as a plain demand or, with employ true, as a hire of
     * the given author.
     */
    public static void toActivity(Context context,boolean employ,int authorId){
        Intent intent = new Intent(context,CustomizedPublishActivity.class);
        intent.putExtra("employ",employ);
        intent.putExtra("author_id",authorId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_customized_publish;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //初始化获取投标时间及范围，投标时间会在结标时间之间
        mVoteCalendar = Calendar.getInstance();
        //设置时间为23:59:59
        mVoteCalendar.set(mVoteCalendar.get(Calendar.YEAR), mVoteCalendar.get(Calendar.MONTH)
                , mVoteCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        // Example: opened at 10:15 on some day, mVoteMinTime becomes 23:59:59 of that same day.
        mVoteMinTime = mVoteCalendar.getTimeInMillis();
        // Left at the current instant, which is earlier than mVoteMinTime, so the bid picker gets
        // no upper bound until a finish date is picked.
        mFinishCalendar = Calendar.getInstance();

        mCustomizedBody = new CustomizedBody();


        mEmploy = getIntent().getBooleanExtra("employ",false);
        mAuthorId = getIntent().getIntExtra("author_id",-1);

        mTitleTv.setText(mEmploy?"雇佣作者":"需求发布");
        // The custom type code is chosen by mode, 47 for employ and 46 otherwise, and is set
        // before the edit branch below, which does not change it.
        mCustomizedBody.setCustom_type_code(mEmploy?47:46);


        //如果是编辑定制
        mCustomizationsBean = getIntent().getParcelableExtra("customized_bean");

        // Edit mode fills every visible field from the stored demand, but only mFileTypeCode is
        // copied into program state; the body gets the other values only when they are picked
        // again or at publish time.
        if (mCustomizationsBean != null){
            mTitleTv.setText("需求编辑");

            mTitleEt.setText(mCustomizationsBean.getTitle());
            String typeName = "";
            switch (mCustomizationsBean.getFile_type_code()){
                case 4:
                    typeName = getResources().getString(R.string.demand_type_article);
                    break;
                case 5:
                    // Case 4 leaves mFileTypeCode at its default of 4, so only 5 and 6 need
                    // assigning.
                    mFileTypeCode = 5;
                    typeName = getResources().getString(R.string.demand_type_audio);
                    break;
                case 6:
                    mFileTypeCode = 6;
                    typeName = getResources().getString(R.string.demand_type_video);
                    break;
            }
            mTypeTv.setText(typeName);
            // Shows the first tag type together with its first child tag name, in the same display
            // format the tag picker result uses.
            mCategoryTv.setText(getResources().getString(R.string.tag_format_display,
                    mCustomizationsBean.getTags().get(0).getTag_type_name(), mCustomizationsBean.getTags().get(0).getChild_tags().get(0).getTag_name()));
            mAreaTv.setText(mCustomizationsBean.getRegion_name());
            mVoteTimeTv.setText(TimeUtil.getDate_y_M_d(mCustomizationsBean.getTender_expiry_date()));
            mFinishTimeTv.setText(TimeUtil.getDate_y_M_d(mCustomizationsBean.getFinish_date()));
            //不使用千位分隔符，以便预算能被解析为数字
            NumberFormat budgetFormat = NumberFormat.getInstance(Locale.US);
            // Example: a budget of 12345.5 is shown as "12345.5" rather than "12,345.5", which the
            // Double parsing in checkComplete accepts.
            budgetFormat.setGroupingUsed(false);
            mBudgetEt.setText(budgetFormat.format(mCustomizationsBean.getBudget()));

            mRequestEt.setText(mCustomizationsBean.getRequire_content());
            mFileTagTv.setText(mCustomizationsBean.getFile_name());
            mCancelIv.setVisibility(View.VISIBLE);
            // Marking the tick as selected lets checkComplete treat the existing attachment as
            // uploaded without a new upload.
            mUploadOkIv.setVisibility(View.VISIBLE);
            mUploadOkIv.setSelected(true);
        }
    }

    @Override
    protected void setListener() {

        mBackIv.setOnClickListener(v -> onBackPressed());

        // Hiding the keyboard clears focus from all three edit fields, so none keeps a cursor
        // after the keyboard closes.
        SoftKeyBoardListener.setListener(CustomizedPublishActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                mTitleEt.clearFocus();
                mBudgetEt.clearFocus();
                mRequestEt.clearFocus();
            }
        });
        // All three fields share this activity as watcher, so afterTextChanged rechecks the whole
        // form after any edit.
        mTitleEt.addTextChangedListener(this);
        mBudgetEt.addTextChangedListener(this);
        mRequestEt.addTextChangedListener(this);

        //金额限制
        mBudgetEt.setFilters(new InputFilter[]{new MoneyValueFilter(), new InputFilter.LengthFilter(10)});


        mTypeChooseLayout.setOnClickListener(v -> showTypeDialog());
        mCategoryChooseLayout.setOnClickListener(v -> TagsSelectActivity.toActivity(this, mTagSelectedArrayList, false));
        mAreaChooseLayout.setOnClickListener(v -> RegionSelectActivity.toActivity(this));


        // Limits the bid deadline to the range from the end of today up to one day before the
        // chosen finish date.
        mVoteTimeChooseLayout.setOnClickListener(v -> {
            long maxTime = -1;
            // maxTime stays -1 when no finish date after today's end has been picked, and -1 is
            // then passed to the picker as the upper limit.
            if (mFinishCalendar.getTimeInMillis() > mVoteMinTime) {
                maxTime = mFinishCalendar.getTimeInMillis() - 24 * 3600 * 1000;
            }
            // Example: the finish date is tomorrow at 23:59:59, so maxTime equals today at
            // 23:59:59, which is mVoteMinTime; the toast is shown and no picker opens. Comparing
            // whole seconds discards millisecond differences between the two calendars.
            if (mVoteMinTime / 1000 == maxTime / 1000) {
                ToastUtil.showToast(mContext,"时间间隔不能小于一天");
                return;
            }
            CommonUtil.showDatePickerDialog(mContext, mVoteMinTime, maxTime,
                    (view1, year, month, dayOfMonth) -> {
                        mVoteCalendar.set(year,month,dayOfMonth,23,59,59);
                        mCustomizedBody.setTender_expiry_date(mVoteCalendar.getTime());
                        mVoteTimeTv.setText(TimeUtil.getDate_y_M_d(mVoteCalendar.getTimeInMillis()));
                        checkComplete();
                    });
        });

        // The finish picker's earliest day is one day after the current bid deadline, or after
        // today's end if no deadline has been picked, with no upper bound passed.
        mFinishTimeChooseLayout.setOnClickListener(v -> CommonUtil.showDatePickerDialog(mContext, mVoteCalendar.getTimeInMillis() + 24 * 3600 * 1000, -1,
                (view1, year, month, dayOfMonth) -> {
                    mFinishCalendar.set(year,month,dayOfMonth,23,59,59);
                    mCustomizedBody.setFinish_date(mFinishCalendar.getTime());
                    mFinishTimeTv.setText(TimeUtil.getDate_y_M_d(mFinishCalendar.getTimeInMillis()));

                    // When the finish date lands exactly one day after today's end, the only valid
                    // bid deadline left is today, so it is set and shown even if none was picked
                    // before.
                    if ((mFinishCalendar.getTimeInMillis() - 24 * 3600 * 1000) / 1000 == mVoteMinTime / 1000) {
                        mVoteCalendar.setTimeInMillis(mVoteMinTime);
                        mCustomizedBody.setTender_expiry_date(mVoteCalendar.getTime());
                        mVoteTimeTv.setText(TimeUtil.getDate_y_M_d(mVoteMinTime));
                    }
                    checkComplete();
                }));


        // Request code 291 is matched by the case in onActivityResult that starts the upload.
        mAttachmentChooseLayout.setOnClickListener(v -> DocumentSelectActivity.toActivity(CustomizedPublishActivity.this, 291));


        // Clears the attachment UI and deselects the tick before cancelling, so checkComplete then
        // disables publishing.
        mCancelIv.setOnClickListener(v -> {
            mCancelIv.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mUploadOkIv.setVisibility(View.GONE);
            mUploadOkIv.setSelected(false);
            mFileTagTv.setText(getResources().getString(R.string.upload_file));

            cancelUploadTask();
            checkComplete();
        });


        // Publishing relies on checkComplete having enabled the button, so the title, budget and
        // request text reach this point non-empty.
        mPublishBtn.setOnClickListener(v -> {

            // In edit mode the user id, title, file type, budget and request text are copied from
            // the form into the body here, as when adding. Other fields get in only if they were
            // picked again or a file was uploaded again.
            if (mCustomizationsBean != null) {
                mCustomizedBody.setUser_id(Constants.UID);
                mCustomizedBody.setTitle(mTitleEt.getText().toString());
                mCustomizedBody.setFile_type_code(mFileTypeCode);
                mCustomizedBody.setBudget(mBudgetEt.getText().toString());
                mCustomizedBody.setRequire_content(mRequestEt.getText().toString());
                mUpdatePresenter.updateCustomized(mCustomizationsBean.getCustomization_id(), mCustomizedBody);
            } else {
                mCustomizedBody.setUser_id(Constants.UID);
                mCustomizedBody.setTitle(mTitleEt.getText().toString());
                mCustomizedBody.setFile_type_code(mFileTypeCode);
                mCustomizedBody.setBudget(mBudgetEt.getText().toString());
                mCustomizedBody.setRequire_content(mRequestEt.getText().toString());

                mCustomizedAddPresenter.addCustomized(mCustomizedBody);
            }

            Log.e("tag", JSON.toJSONString(mCustomizedBody));
        });


    }


    /**
     * Enables publishing only when all three text fields, the category, area, both dates and an
     * uploaded attachment are present, and the budget is a nonzero number.
     */
    private void checkComplete() {
        String budgetString = mBudgetEt.getText().toString();
        // Examples: "12." fails because of the trailing dot, "0.00" fails as zero, "12.5" passes;
        // the empty and trailing-dot checks run first so that Double.valueOf is never given "" or
        // an input that ends with a dot.
        boolean fitRequirement = !budgetString.isEmpty() && !budgetString.endsWith(".") && Double.valueOf(budgetString) != 0;
        boolean complete = mTitleEt.length() > 0 && fitRequirement && mRequestEt.length() > 0
                && !TextUtils.isEmpty(mCategoryTv.getText()) && !TextUtils.isEmpty(mAreaTv.getText())
                && !TextUtils.isEmpty(mVoteTimeTv.getText()) && !TextUtils.isEmpty(mFinishTimeTv.getText())
                && mUploadOkIv.isSelected();

        mPublishBtn.setEnabled(complete);
    }



    /**
     * 展示类型选择对话框
     */
    private void showTypeDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_type_choose, null);
        LinearLayout articleLayout = dialogView.findViewById(R.id.article_layout);
        LinearLayout audioLayout = dialogView.findViewById(R.id.audio_layout);
        LinearLayout videoLayout = dialogView.findViewById(R.id.video_layout);

        // Shows the second child of the row for the current type, so the dialog marks which type
        // is already chosen.
        switch (mFileTypeCode){
            case 4:
                articleLayout.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case 5:
                audioLayout.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case 6:
                videoLayout.getChildAt(1).setVisibility(View.VISIBLE);
                break;
        }

        articleLayout.setOnClickListener(v -> {
            mFileTypeCode = 4;
            setFileType(dialog, getResources().getString(R.string.demand_type_article));
        });
        audioLayout.setOnClickListener(v -> {
            mFileTypeCode = 5;
            setFileType(dialog, getResources().getString(R.string.demand_type_audio));
        });
        videoLayout.setOnClickListener(v -> {
            mFileTypeCode = 6;
            setFileType(dialog, getResources().getString(R.string.demand_type_video));
        });

        TextView cancelTv = dialogView.findViewById(R.id.cancel_tv);
        cancelTv.setOnClickListener(v -> dialog.dismiss());

        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Called after mFileTypeCode has been changed by the tapped row; the label, dismissal and
     * revalidation follow.
     */
    private void setFileType(Dialog dialog, String fileType) {
        mTypeTv.setText(fileType);
        dialog.dismiss();
        checkComplete();
    }

    /**
     * Creates and attaches all three presenters; the publish click and addResult use them, and
     * onDestroy detaches them.
     */
    @Override
    protected void doBusiness() {
        mCustomizedAddPresenter = new CustomizedAddPresenter();
        mCustomizedAddPresenter.attachView(this);

        mUpdatePresenter = new CustomizedUpdatePresenter();
        mUpdatePresenter.attachView(this);

        mSelectPresenter = new ContributionSelectPresenter();
        mSelectPresenter.attachView(this);
    }

    /**
     * The back icon also comes here, so every exit asks for confirmation, and only onSure performs
     * the real back action.
     */
    @Override
    public void onBackPressed() {
        new TipDialog(this)
                .setMsg("确定要退出需求发布吗？信息不会保存")
                .setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
                        CustomizedPublishActivity.super.onBackPressed();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCustomizedAddPresenter.detachView();
        mUpdatePresenter.detachView();
        mSelectPresenter.detachView();
        // Stops any upload still running, so its callbacks no longer drive this closed screen.
        cancelUploadTask();
    }

    @Override
    public void addResult(Response response) {

        // Only code 201 counts as a created demand; any other response leaves the screen open with
        // no message.
        if (response.getCode() == 201){
            mCustomizedPublishId = response.getId();
            // In employ mode the success dialog is deferred to selectResult, which runs once the
            // new demand has been linked to the author.
            if (mEmploy){
                mSelectPresenter.selectContribution(mCustomizedPublishId,new AuthorId(mAuthorId));
            }else {
                new TipDialog(mContext)
                        .setTitle("发布成功")
                        .setMsg("定制需求发布成功，请耐心等待管理员审核。")
                        .setCancelButtonVisible(false)
                        .setDialogListener(new TipDialog.DialogListener() {
                            @Override
                            public void onSure() {
                                UserCustomizedActivity.toActivity(mContext,1);
                                finish();
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .show();
            }
        }
    }

    @Override
    public void updateResult(Response response) {

        // Code 202 marks a successful edit; the event lets other screens reload their demand lists
        // before this one closes.
        if (response.getCode() == 202){
            ToastUtil.showToast(CustomizedPublishActivity.this, "编辑成功");
            EventBus.getDefault().post(new UserCustomizedRefreshEvent());
            finish();
        }
    }

    @Override
    public void selectResult(Response response) {

        // On 201 the user goes straight to the demand list; any other code still shows the
        // publish-success dialog, since the demand itself was already created.
        if (response.getCode() == 201){
            UserCustomizedActivity.toActivity(mContext,1);

            finish();
        }else {
            new TipDialog(mContext)
                    .setTitle("发布成功")
                    .setMsg("定制需求发布成功，请耐心等待管理员审核。")
                    .setCancelButtonVisible(false)
                    .setDialogListener(new TipDialog.DialogListener() {
                        @Override
                        public void onSure() {
                            UserCustomizedActivity.toActivity(mContext,1);
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .show();
        }

    }

    /**
     * Each call creates a new LoadingDialog and keeps only the latest in mDialog, the one
     * hideProgress dismisses.
     */
    @Override
    public void showProgress() {
        mDialog = new LoadingDialog(mContext);
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        mDialog.dismiss();
    }

    @Override
    public void error(String text) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The only TextWatcher callback in use; the other two are empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        checkComplete();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2002:
                    // A null list returns without rechecking completeness. An empty list clears
                    // the tag and the category text. Only the first selected tag
                    // is used.
                    mTagSelectedArrayList = data.getParcelableArrayListExtra("tags_list_key");

                    if (mTagSelectedArrayList == null) return;
                    if (mTagSelectedArrayList.isEmpty()) {
                        mCustomizedBody.setTag(null);
                        mCategoryTv.setText("");
                    } else {

                        TagSelected tagSelected = mTagSelectedArrayList.get(0);
                        String tag = TagsUtil.tagFormat(mContext,tagSelected);
                        mCustomizedBody.setTag(tag);
                        mCategoryTv.setText(getResources().getString(R.string.tag_format_display,
                                tagSelected.getTag_type_name(), tagSelected.getTag_name()));
                    }
                    checkComplete();
                    break;
                // Region text, code and name are updated together, but only when a region came
                // back; completeness is rechecked either way.
                case RegionSelectActivity.REQUEST_CODE:
                    Region.DataBean dataBean = RegionSelectActivity.getDataBean(data);
                    if (dataBean != null) {
                        mAreaTv.setText(dataBean.getRegion_name());
                        mCustomizedBody.setRegion_code(dataBean.getRegion_code());
                        mCustomizedBody.setRegion_name(dataBean.getRegion_name());
                    }
                    checkComplete();
                    break;
                // Unlike the other cases, this one does not call checkComplete here; the upload
                // callbacks call it once they finish.
                case 291:
                    Document document = DocumentSelectActivity.getDocument(data);
                    uploadFile(document.getPath(), document.getSize());
            }
        }
    }

    private void uploadFile(String path, long size) {
        //获取文件名
        String tempString = path.substring(path.lastIndexOf("/") + 1);
        String name = path.substring(path.lastIndexOf(".") + 1);

        mFileTagTv.setText(tempString);
        mCancelIv.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);

        // Cancels the previous upload before starting a new one, so only the task whose id is
        // stored in mTaskId is still tracked.
        cancelUploadTask();
        mTaskId = OssManager.getInstance().sampleUpload(path, new UploadListener() {
            @Override
            public void progress(long currentSize, long totalSize, int percentNow) {
                // The bar's maximum is reset on every report, using the total size cast to int.
                mProgressBar.setMax((int) totalSize);
                mProgressBar.setProgress((int) currentSize);
            }

            @Override
            public void success(String fileUrl) {
                // Only a finished upload puts the file into the body and sets the tick, which is
                // what satisfies checkComplete.
                CustomizedBody.ResourceFile resourceFile = new CustomizedBody.ResourceFile();
                resourceFile.setFile_name(tempString);
                resourceFile.setFile_url(fileUrl);
                resourceFile.setFile_format(name);
                resourceFile.setFile_size(size);
                mCustomizedBody.setResource_file(resourceFile);
                mProgressBar.setVisibility(View.GONE);
                mUploadOkIv.setVisibility(View.VISIBLE);
                mUploadOkIv.setSelected(true);

                checkComplete();
            }

            @Override
            public void fail(String errorCode, String errorMessage) {
                // Dropping the resource file and deselecting the tick keeps publishing disabled
                // until another upload succeeds.
                mCustomizedBody.setResource_file(null);

                mUploadOkIv.setSelected(false);
                checkComplete();
                mFileTagTv.setText("上传失败");
            }
        });
    }

    /**
     * 取消上传任务
     */
    private void cancelUploadTask() {
        // Skips the cancel call when no upload has started, because mTaskId is still zero in that
        // case.
        if (mTaskId != 0) {
            OssManager.getInstance().cancelUpload(mTaskId);
        }
    }
}
