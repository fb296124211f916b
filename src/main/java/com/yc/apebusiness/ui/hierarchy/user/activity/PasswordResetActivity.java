/*
 * Lets a user reset a password by phone. The get-code click checks the phone and asks the
 * presenter for a code, and the submit click sends the phone, the code and the hashed new
 * password. The presenter answers through authCode and resetResult, and each of them turns a
 * server code into a toast. A successful code send starts a 60-second countdown that a Handler
 * re-posts every second, reading the shared mTimeStamp; onDestroy removes any pending post.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.data.body.PasswordResetBody;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.user.contract.PasswordResetContract;
import com.yc.apebusiness.ui.hierarchy.user.presenter.PasswordResetPresenter;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.Locale;

/**
 * 重置密码
 */
public class PasswordResetActivity extends MvpActivity<PasswordResetPresenter> implements
        PasswordResetContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;

    @BindView(R.id.phone_et)
    EditText mPhoneEt;

    @BindView(R.id.validate_code_et)
    EditText mValidateCodeEt;

    @BindView(R.id.get_code_tv)
    TextView mGetCodeTv;

    @BindView(R.id.password_et)
    EditText mPasswordEt;

    @BindView(R.id.sure_btn)
    Button mSureBtn;

    /**
     * Created in initView; countDown uses it to post the tick and onDestroy uses it to cancel it.
     */
    private Handler mHandler;
    /**
     * Wall-clock time of the last successful code send; each tick works out the remaining seconds
     * from it.
     */
    private long mTimeStamp;
    private Runnable mCountDownRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_reset;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        KeyboardUtils.showSoftInput(mActivity);

        mHandler = new Handler();
        // Each tick recomputes the remaining time from the clock instead of decrementing a
        // counter, so late ticks add no drift. For example, 2.5 s after sending, 2500/1000 = 2 and
        // the label shows 58. At 60 s or later it re-enables the view, restores its text and
        // primary color, and stops re-posting.
        mCountDownRunnable = () -> {
            int sec = (int) (60 - ((System.currentTimeMillis() - mTimeStamp) / 1000));
            if (sec <= 0) {
                mGetCodeTv.setEnabled(true);
                mGetCodeTv.setText("获取验证码");
                mGetCodeTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                mHandler.removeCallbacks(mCountDownRunnable);
            } else {
                mGetCodeTv.setText(String.format(Locale.getDefault(),"%ds后可重新发送", sec));
                mHandler.postDelayed(mCountDownRunnable, 1000);
            }
        };
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());

        mGetCodeTv.setOnClickListener(v -> {
            String phone = mPhoneEt.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast(mActivity, "请输入手机号");
                return;
            }
            // The phone format is checked only here; submit checks its three fields for emptiness
            // alone.
            if (!CommonUtil.isTelPhoneNumber(phone)) {
                ToastUtil.showToast(mActivity, "请输入正确的手机号");
                return;
            }
            mPresenter.getAuthCode(new ValidateCodeGetBody(phone));
        });

        mSureBtn.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(mActivity);
            String phone = mPhoneEt.getText().toString();
            String authCode = mValidateCodeEt.getText().toString();
            String password = mPasswordEt.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast(mActivity, "请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(authCode)) {
                ToastUtil.showToast(mActivity, "请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showToast(mActivity, "请输入密码");
                return;
            }

            PasswordResetBody requestBody = new PasswordResetBody();
            requestBody.setPhone(phone);
            requestBody.setValidate_code(authCode);
            // The body carries the CommonUtil.getSha1 result of the password, not the field text.
            requestBody.setNew_psd(CommonUtil.getSha1(password));
            mPresenter.passwordReset(requestBody);
        });
    }

    @Override
    protected void requestData() {
        // Attaching the view is what lets the presenter deliver authCode and resetResult back to
        // this activity.
        mPresenter.attachView(this);
    }

    @Override
    protected PasswordResetPresenter createPresenter() {
        return new PasswordResetPresenter();
    }

    @Override
    public void authCode(Response response) {
        // Only code 1018 starts the countdown; any other code leaves the view enabled for another
        // try.
        if (response.getCode() == 1018) {
            ToastUtil.showToast(mActivity, "验证码已发送");
            countDown();
        } else {
            ToastUtil.showToast(mActivity, "验证码发送失败");
        }
    }

    @Override
    public void resetResult(Response response) {
        // Code 202 closes the screen. Codes 1006, 1002 and 1007 get fixed messages, and any other
        // code shows the server's message text.
        if (response.getCode() == 202) {
            ToastUtil.showToast(mActivity, "重置成功");
            finish();
        } else if (response.getCode() == 1006) {
            ToastUtil.showToast(mActivity, "该手机号未绑定账号");
        } else if (response.getCode() == 1002) {
            ToastUtil.showToast(mActivity, "手机号未注册");
        } else if (response.getCode() == 1007) {
            ToastUtil.showToast(mActivity, "验证码错误");
        } else {
            ToastUtil.showToast(mActivity, response.getMessage());
        }
    }

    private void countDown() {
        // Disables and grays the view, stamps the start time and posts the tick at once, so the
        // label switches to 60 s without waiting a second.
        mGetCodeTv.setTextColor(getResources().getColor(R.color.colorGray));
        mGetCodeTv.setEnabled(false);
        mTimeStamp = System.currentTimeMillis();
        mHandler.post(mCountDownRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so it cannot run against this destroyed activity's views.
        mHandler.removeCallbacks(mCountDownRunnable);
    }
}
