/*
 * Runs the phone re-check step of account security: it shows the stored phone number with its
 * middle digits masked, asks the presenter to send a code, and opens the phone-modify screen once
 * the code is confirmed. One Handler runnable counts down 60 seconds from mSendCodeTimeStamp. Each
 * tick relabels the get-code text, and at zero it enables that text again. The send time is also
 * saved through SPUtils so that reopening the screen resumes the countdown. A successful confirm
 * saves 0, which ends it.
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
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.user.contract.SecurityPhoneVerifyContract;
import com.yc.apebusiness.ui.hierarchy.user.presenter.SecurityPhoneVerifyPresenter;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.SPUtils;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.Locale;

/**
 * Description:安全验证手机
 */
public class SecurityPhoneVerifyActivity extends MvpActivity<SecurityPhoneVerifyPresenter>
        implements SecurityPhoneVerifyContract.View, TextWatcher {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.get_code_tv)
    TextView mGetCodeTv;
    @BindView(R.id.verification_code_et)
    EditText mVerificationCodeEt;
    @BindView(R.id.sure_btn)
    Button mSureBtn;

    /**
     * Created in initView on the thread running it. The countdown runnable reposts itself through
     * this handler once per second.
     */
    private Handler mHandler;
    private Runnable mCountDownRunnable;
    /**
     * Wall-clock milliseconds of the last code send. Each tick recomputes the remaining time from
     * this value instead of decrementing a counter, so late ticks do not drift.
     */
    private long mSendCodeTimeStamp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_phone_verify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        KeyboardUtils.showSoftInput(mActivity);
        if (Constants.PHONE_NUMBER != null) {
            // Keeps the first three and last four digits of an 11-digit run, e.g. 12345678901
            // becomes 123****8901. Text without such a run is shown unchanged.
            String formatPhone = Constants.PHONE_NUMBER.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            mPhoneTv.setText(formatPhone);
            mPhoneTv.setText(formatPhone);
        }
        mHandler = new Handler();
        mCountDownRunnable = () -> {
            // Example: a send 15.4 s ago gives 15400 / 1000 = 15, so the label reads 45 s. At 60 s
            // or more the label and enabled state are restored and ticking stops.
            int countDown = (int) (60 - (System.currentTimeMillis() - mSendCodeTimeStamp) / 1000);
            if (countDown <= 0) {
                mGetCodeTv.setEnabled(true);
                mGetCodeTv.setText("获取验证码");
                mHandler.removeCallbacks(mCountDownRunnable);
            } else {
                mGetCodeTv.setText(String.format(Locale.getDefault(), "%d s", countDown));
                mHandler.postDelayed(mCountDownRunnable, 1000L);
            }
        };
        // 判断当前是否处于倒计时状态
        long sendCodeTime = SPUtils.getLong(mActivity, "sp_key_countdown_timestamp");
        // A stored time under 60 s old resumes the countdown from it. A stored 0, written after a
        // successful confirm, lies far in the past and leaves the text enabled.
        int countDown = (int) ((System.currentTimeMillis() - sendCodeTime) / 1000);
        if (countDown < 60) {
            mGetCodeTv.setEnabled(false);
            mSendCodeTimeStamp = sendCodeTime;
            mHandler.post(mCountDownRunnable);
        }
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> onBackPressed());
        mVerificationCodeEt.addTextChangedListener(this);
        mGetCodeTv.setOnClickListener(v -> {
            mPresenter.getVerifyCode(new ValidateCodeGetBody(Constants.PHONE_NUMBER));
        });
        mSureBtn.setOnClickListener(v -> {
            mPresenter.confirmVerifyCode(new ValidateCodeConfirmBody(Constants.PHONE_NUMBER, mVerificationCodeEt.getText().toString()));
        });
    }

    @Override
    protected SecurityPhoneVerifyPresenter createPresenter() {
        return new SecurityPhoneVerifyPresenter();
    }

    @Override
    protected void requestData() {
        // Hands this view to the presenter, which returns its results through verifyCode and
        // confirmResult.
        mPresenter.attachView(this);
    }

    @Override
    public void verifyCode(Response response) {
        if (response.getCode() == 1018) {
            ToastUtil.showToast(mActivity, "验证码发送成功");
            // While disabled the text takes no taps, so a second runnable cannot be posted during
            // a running countdown.
            mGetCodeTv.setEnabled(false);
            mSendCodeTimeStamp = System.currentTimeMillis();
            // 保存到本地，重新进入页面时继续倒计时
            SPUtils.saveLong(mActivity, "sp_key_countdown_timestamp", mSendCodeTimeStamp);
            mHandler.post(mCountDownRunnable);
        } else if (response.getCode() == 1019) {
            ToastUtil.showToast(mActivity, "验证码获取失败");
        } else {
            ToastUtil.showToast(mActivity, "未知错误");
        }
    }

    @Override
    public void confirmResult(Response response) {
        if (response.getCode() == 1014) {
            // Clearing the stored time lets the next visit start without a running countdown.
            SPUtils.saveLong(mActivity, "sp_key_countdown_timestamp", 0L);
            toActivity(SecurityPhoneModifyActivity.class);
            finish();
        } else if (response.getCode() == 1007) {
            ToastUtil.showToast(mActivity, "验证码错误");
        } else {
            ToastUtil.showToast(mActivity, "未知错误");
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
        // Runs after every edit, so deleting back below four characters disables the button again.
        mSureBtn.setEnabled(s.length() >= 4);
    }
}
