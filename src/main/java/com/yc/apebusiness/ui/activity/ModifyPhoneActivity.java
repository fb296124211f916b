/*
 * Runs a two-step screen for changing the account phone number. The first step verifies a code
 * sent to the current number and the second submits the new number. The integer mType selects the
 * step and drives what the confirm button does, what the back button does and which layout is
 * visible. Sending a code starts a 60-second countdown on the get-code label. The send time is
 * also written to SPUtils, so reopening the screen resumes the countdown. Two presenters deliver
 * server responses to the callback methods below.
 */
package com.yc.apebusiness.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.ValidateCodeConfirmBody;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.data.body.UserPhoneBody;
import com.yc.apebusiness.mvp.contract.UserPhoneContract;
import com.yc.apebusiness.mvp.contract.ValidateCodeContract;
import com.yc.apebusiness.mvp.presenter.UserPhonePresenter;
import com.yc.apebusiness.mvp.presenter.ValidateCodePresenter;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.SPUtils;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.Locale;

/**
 * Acts as the text watcher for both input fields and as the view for both presenters.
 */
public class ModifyPhoneActivity extends BaseActivity implements TextWatcher, ValidateCodeContract.View, UserPhoneContract.View {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.verification_code_et)
    EditText mVerificationCodeEt;
    @BindView(R.id.sure_btn)
    Button mSureBtn;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.get_code_tv)
    TextView mGetCodeTv;
    private ValidateCodePresenter mValidateCodePresenter;
    private Handler mHandler;
    private Runnable mCountDownRunnable;
    /**
     * Time in milliseconds when the last code was sent; the countdown subtracts it from the
     * current time.
     */
    private long mSendCodeTimeStamp;
    @BindView(R.id.confirm_code_tag_tv)
    TextView mConfirmCodeTagTv;
    @BindView(R.id.set_new_phone_tag_tv)
    TextView mSetNewPhoneTagTv;
    @BindView(R.id.edit_code_layout)
    LinearLayout mEditCodeLayout;
    @BindView(R.id.origin_phone_tv)
    TextView mOriginPhoneTv;
    @BindView(R.id.new_phone_et)
    EditText mNewPhoneEt;
    @BindView(R.id.edit_phone_layout)
    LinearLayout mEditPhoneLayout;
    /**
     * Step marker: 1 means the code-entry step and 2 means the new-phone step, set in initView and
     * confirmResult.
     */
    private int mType;
    private UserPhonePresenter mUserPhonePresenter;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        KeyboardUtils.showSoftInput(mContext);
        mType = 1;
        mLoadingDialog = new LoadingDialog(this);
        if (Constants.PHONE_NUMBER != null) {
            // Masks the middle four digits of an 11-digit run, e.g. "12345678901" becomes
            // "123****8901"; other formats pass through unchanged.
            String phone = Constants.PHONE_NUMBER.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            mPhoneTv.setText(phone);
            mOriginPhoneTv.setText(phone);
        }
        mHandler = new Handler();
        // Re-posts itself every second until the remaining time reaches zero, then re-enables the
        // get-code label.
        mCountDownRunnable = () -> {
            // Remaining seconds are derived from the stored send time rather than a decremented
            // counter, so delays cannot drift it. For example, a code sent 15.4 s ago gives 60 −
            // 15 = 45.
            int second = (int) (60 - (System.currentTimeMillis() - mSendCodeTimeStamp) / 1000);
            if (second <= 0) {
                mGetCodeTv.setEnabled(true);
                mGetCodeTv.setText("获取验证码");
                mHandler.removeCallbacks(mCountDownRunnable);
            } else {
                mGetCodeTv.setText(String.format(Locale.getDefault(), "%d s", second));
                mHandler.postDelayed(mCountDownRunnable, 1000);
            }
        };
        // Resumes a countdown still running from an earlier visit by reading the last send time
        // saved in codeResult.
        long lastTimeStamp = SPUtils.getLong(mContext, "sp_key_countdown_timestamp");
        int second = (int) ((System.currentTimeMillis() - lastTimeStamp) / 1000);
        if (second < 60) {
            mGetCodeTv.setEnabled(false);
            mSendCodeTimeStamp = lastTimeStamp;
            mHandler.post(mCountDownRunnable);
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
        // Both fields share this watcher, so editing either one enables the button once it holds
        // at least 4 characters.
        mSureBtn.setEnabled(s.length() >= 4);
    }

    @Override
    public void setListener() {
        mBackIv.setOnClickListener(v -> {
            onBackPressed();
        });
        mVerificationCodeEt.addTextChangedListener(this);
        mNewPhoneEt.addTextChangedListener(this);
        mGetCodeTv.setOnClickListener(v -> {
            // Always requests a code for the current stored number, never for the new one.
            mValidateCodePresenter.getValidateCode(new ValidateCodeGetBody(Constants.PHONE_NUMBER));
        });
        mSureBtn.setOnClickListener(v -> {
            // Step 1 checks the entered code; step 2 submits the old and new numbers for the user
            // id.
            switch (mType) {
                case 1:
                    mValidateCodePresenter.confirmValidateCode(new ValidateCodeConfirmBody(Constants.PHONE_NUMBER, mVerificationCodeEt.getText().toString()));
                    break;
                case 2:
                    mUserPhonePresenter.updateUserPhone(Constants.UID, new UserPhoneBody(Constants.PHONE_NUMBER, mNewPhoneEt.getText().toString()));
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void doBusiness() {
        // Presenters are created here; the click handlers and onDestroy dereference them, so this
        // must run before any click.
        mValidateCodePresenter = new ValidateCodePresenter();
        mValidateCodePresenter.attachView(this);

        mUserPhonePresenter = new UserPhonePresenter();
        mUserPhonePresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mValidateCodePresenter.detachView();
        mUserPhonePresenter.detachView();
    }

    @Override
    public void codeResult(Response result) {
        // Only code 1018 starts the countdown; any other code leaves the label enabled so the user
        // can retry.
        if (result.getCode() == 1018) {
            ToastUtil.showToast(mContext, "验证码发送成功");
            // Get code success, start count
            mGetCodeTv.setEnabled(false);
            mSendCodeTimeStamp = System.currentTimeMillis();
            // Persists the send time so initView can resume the countdown.
            SPUtils.saveLong(mContext, "sp_key_countdown_timestamp", mSendCodeTimeStamp);
            mHandler.post(mCountDownRunnable);
        } else if (result.getCode() == 1019) {
            ToastUtil.showToast(mContext, "验证码获取失败");
        } else {
            ToastUtil.showToast(mContext, "未知错误");
        }
    }

    @Override
    public void confirmResult(Response result) {
        // Code 1014 switches to step 2: it hides the code layout, shows the new-phone layout and
        // highlights the second step tag.
        if (result.getCode() == 1014) {
            ToastUtil.showToast(mContext, "验证成功");
            // Disabled until the watcher sees at least 4 characters typed into the new-phone
            // field.
            mSureBtn.setEnabled(false);
            mNewPhoneEt.setFocusableInTouchMode(true);
            mNewPhoneEt.requestFocus();
            mConfirmCodeTagTv.setTextColor(getResources().getColor(R.color.colorNormal));
            mSetNewPhoneTagTv.setTextColor(getResources().getColor(R.color.colorPrimary));
            mEditCodeLayout.setVisibility(View.INVISIBLE);
            mEditPhoneLayout.setVisibility(View.VISIBLE);
            mType = 2;
        } else if (result.getCode() == 1007) {
            ToastUtil.showToast(mContext, "验证码错误");
        } else {
            ToastUtil.showToast(mContext, "未知错误");
        }

    }

    @Override
    public void error(String msg) {

    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onBackPressed() {
        // In step 2 the user must confirm leaving through a dialog; in step 1 the screen closes
        // directly.
        if (mType == 2) {
            TipDialog tipDialog = new TipDialog(this);
            tipDialog.setMsg("确定要取消换绑手机吗？");
            tipDialog.setDialogListener(new TipDialog.DialogListener() {
                @Override
                public void onSure() {
                    // Calls the superclass method directly; calling this override again would
                    // reopen the dialog instead of closing.
                    ModifyPhoneActivity.super.onBackPressed();
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void updateUserPhoneResult(Response response) {
        // Only code 202 is handled; on success the stored number becomes the new one before the
        // screen closes.
        if(response.getCode() == 202){
            ToastUtil.showToast(mContext, "换绑成功");
            Constants.PHONE_NUMBER = mNewPhoneEt.getText().toString();
            finish();
        }
    }

    @Override
    public void showProgressDialog() {
        mLoadingDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        mLoadingDialog.dismiss();
    }
}
