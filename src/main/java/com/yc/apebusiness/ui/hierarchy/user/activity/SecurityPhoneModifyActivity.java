/*
 * Lets the user change the account's phone number through a verification code. Requesting a code
 * validates the number and calls the presenter; a successful reply starts a 60-second resend
 * countdown driven by mHandler and saved in preferences, so reopening the screen resumes it.
 * Confirming sends the number and code for checking. When the check passes, confirmResult asks the
 * presenter to replace Constants.PHONE_NUMBER with mPhone, and modifyResult stores the new number
 * and closes the screen.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.ValidateCodeConfirmBody;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.data.body.UserPhoneBody;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.user.contract.SecurityPhoneModifyContract;
import com.yc.apebusiness.ui.hierarchy.user.presenter.SecurityPhoneModifyPresenter;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.SPUtils;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.Locale;

public class SecurityPhoneModifyActivity extends MvpActivity<SecurityPhoneModifyPresenter>
        implements TextWatcher, SecurityPhoneModifyContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.get_code_tv)
    TextView mGetCodeTv;
    @BindView(R.id.verification_code_et)
    EditText mVerificationCodeEt;
    @BindView(R.id.sure_btn)
    Button mSureBtn;

    private Handler mHandler;
    private Runnable mCountDownRunnable;
    /**
     * Time a code was last sent, in milliseconds. The countdown measures elapsed time from it
     * rather than counting ticks, so delayed posts still show the right remaining seconds.
     */
    private long mSendCodeTimeStamp;
    /**
     * Set when a code is requested, or on confirm if no code was requested on this screen, then
     * reused on confirm and in modifyResult. Editing the phone field afterwards does not change
     * the number submitted.
     */
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        KeyboardUtils.showSoftInput(mActivity);
        mHandler = new Handler();
        //获取验证码倒计时
        mCountDownRunnable = () -> {
            int countDownSeconds = 60 - (int) ((System.currentTimeMillis() - mSendCodeTimeStamp) / 1000);
            if (countDownSeconds <= 0) {
                mGetCodeTv.setEnabled(true);
                mGetCodeTv.setText("获取验证码");
                mHandler.removeCallbacks(mCountDownRunnable);
            } else {
                mGetCodeTv.setText(String.format(Locale.getDefault(), "%d s", countDownSeconds));
                mHandler.postDelayed(mCountDownRunnable, 1000);
            }
        };

        // Reading the stored timestamp lets a countdown started on an earlier visit continue,
        // instead of allowing a new request early.
        long lastSendCodeTimeStamp = SPUtils.getLong(mActivity, "sp_key_countdown_timestamp");

        if ((int) ((System.currentTimeMillis() - lastSendCodeTimeStamp) / 1000) < 60) {
            mGetCodeTv.setEnabled(false);
            mSendCodeTimeStamp = lastSendCodeTimeStamp;
            mHandler.post(mCountDownRunnable);
        }
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> onBackPressed());
        mPhoneEt.addTextChangedListener(this);
        mVerificationCodeEt.addTextChangedListener(this);

        mGetCodeTv.setOnClickListener(v -> {
            mPhone = mPhoneEt.getText().toString();
            if (!CommonUtil.isTelPhoneNumber(mPhone)) {
                ToastUtil.showToast(mActivity, "请输入正确的手机号");
                return;
            }
            // The countdown does not start here; only a success code in verifyCode disables the
            // button.
            mPresenter.getVerifyCode(new ValidateCodeGetBody(mPhone));
        });

        mSureBtn.setOnClickListener(v -> {
            if (mPhone == null) {
                mPhone = mPhoneEt.getText().toString();
            }
            ValidateCodeConfirmBody body = new ValidateCodeConfirmBody(
                    mPhone, mVerificationCodeEt.getText().toString());
            mPresenter.confirmVerifyCode(body);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_phone_modify;
    }

    @Override
    protected SecurityPhoneModifyPresenter createPresenter() {
        return new SecurityPhoneModifyPresenter();
    }

    @Override
    protected void requestData() {
        mPresenter.attachView(this);
    }

    @Override
    public void verifyCode(Response response) {
        // Code 1018 starts the countdown and saves its start time under the same key that initView
        // reads; other codes only show a toast.
        if (response.getCode() == 1018) {
            ToastUtil.showToast(mActivity, "验证码发送成功");
            mGetCodeTv.setEnabled(false);
            mSendCodeTimeStamp = System.currentTimeMillis();
            SPUtils.saveLong(mActivity, "sp_key_countdown_timestamp", mSendCodeTimeStamp);
            mHandler.post(mCountDownRunnable);
        } else if (response.getCode() == 1019) {
            ToastUtil.showToast(mActivity, "验证码获取失败");
        } else {
            ToastUtil.showToast(mActivity, response.getMessage());
        }
    }

    @Override
    public void confirmResult(Response response) {
        // Only code 1014 continues to the phone change, sending the current number and mPhone;
        // nothing changes locally until modifyResult succeeds.
        if (response.getCode() == 1014) {
            mPresenter.modifyPhone(new UserPhoneBody(Constants.PHONE_NUMBER, mPhone));
        } else if (response.getCode() == 1007) {
            ToastUtil.showToast(mActivity, "验证码错误");
        } else {
            ToastUtil.showToast(mActivity, response.getMessage());
        }
    }

    @Override
    public void modifyResult(Response response) {
        // On 202 the new number replaces both the phone and account values in Constants and the
        // saved account, so screens that read Constants.PHONE_NUMBER when they resume show it.
        if (response.getCode() == 202) {
            ToastUtil.showToast(mActivity, "换绑成功");
            Constants.PHONE_NUMBER = mPhone;
            Constants.ACCOUNT = mPhone;
            SPUtils.saveString(mActivity, "sp_key_account", mPhone);
            finish();
        } else if (response.getCode() == 1029) {
            ToastUtil.showToast(mActivity, "该手机号已注册");
        } else {
            ToastUtil.showToast(mActivity, response.getMessage());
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
        // Both fields share this watcher, so an edit to either re-checks the rule: the button is
        // enabled only with a non-empty phone and at least 4 code characters.
        mSureBtn.setEnabled(mPhoneEt.length() > 0 && mVerificationCodeEt.length() >= 4);
    }
}
