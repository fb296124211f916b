/*
 * Registers a new account by phone in two server round trips. The submit click first sends the
 * phone and code to the presenter for confirmation, and only a confirmed code in confirmResult
 * triggers the register call, whose answer arrives in registerResult. A successful code send
 * starts a 60-second countdown and saves its start time in preferences, so reopening the screen
 * within a minute resumes it. On success the screen posts a RegisterSuccessEvent on EventBus and
 * closes.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.ValidateCodeConfirmBody;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.data.body.UserRegisterBody;
import com.yc.apebusiness.event.RegisterSuccessEvent;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.user.contract.RegisterContract;
import com.yc.apebusiness.ui.hierarchy.user.presenter.RegisterPresenter;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.SPUtils;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends MvpActivity<RegisterPresenter> implements RegisterContract.View, TextWatcher {

    @BindView(R.id.back_iv)
    ImageView mBackIv;

    @BindView(R.id.welcome_tv)
    TextView mWelcomeTv;

    @BindView(R.id.password_et)
    EditText mPasswordEt;

    @BindView(R.id.sure_btn)
    Button mSureBtn;

    @BindView(R.id.login_tv)
    TextView mLoginTv;

    @BindView(R.id.phone_et)
    EditText mPhoneEt;

    @BindView(R.id.verification_code_tv)
    TextView mVerificationCodeTv;

    @BindView(R.id.verification_code_et)
    EditText mVerificationCodeEt;

    /**
     * Set on each get-code and submit click. confirmResult builds the account name from it and
     * registerResult reports it, so later edits to the phone field do not change what is
     * registered.
     */
    private String mPhone;
    /**
     * Start time of the countdown, taken either from a fresh send or from the value restored from
     * preferences.
     */
    private long mSendCodeTimeStamp;

    private Handler mHandler;
    private Runnable mCountDownRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setWelcomeTv(mWelcomeTv);
        mHandler = new Handler();
        // Remaining seconds come from the clock on each tick, not from a counter. For example,
        // 45.7 s after sending, 60 - 45 = 15 and the label reads "15 s". At zero it re-enables the
        // view and stops re-posting.
        mCountDownRunnable = () -> {
            int sec = (int) (60 - ((System.currentTimeMillis() - mSendCodeTimeStamp) / 1000));
            if(sec <= 0) {
                mVerificationCodeTv.setEnabled(true);
                mVerificationCodeTv.setText("获取验证码");
                mHandler.removeCallbacks(mCountDownRunnable);
            } else {
                mVerificationCodeTv.setText(String.format(Locale.getDefault(),"%d s", sec));
                mHandler.postDelayed(mCountDownRunnable,1000);
            }
        };

        long timeStamp = SPUtils.getLong(mActivity, "sp_key_countdown_timestamp");// resume a countdown still running from an earlier send
        // For example, a send saved 20 s ago gives sec = 20, so the view starts disabled and the
        // first tick shows 40 s. At 60 s or more, the view keeps its layout state.
        int sec = (int) ((System.currentTimeMillis() - timeStamp) / 1000);
        if(sec < 60) {
            mVerificationCodeTv.setEnabled(false);
            mSendCodeTimeStamp = timeStamp;
            mHandler.post(mCountDownRunnable);
        }
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mLoginTv.setOnClickListener(v -> finish());

        mPhoneEt.addTextChangedListener(this);
        mVerificationCodeEt.addTextChangedListener(this);
        mPasswordEt.addTextChangedListener(this);

        mVerificationCodeTv.setOnClickListener(v -> {
            mPhone = mPhoneEt.getText().toString();
            if (TextUtils.isEmpty(mPhone)) {
                ToastUtil.showToast(mActivity, "请先输入手机号");
                return;
            }
            if(!CommonUtil.isTelPhoneNumber(mPhone)) {
                ToastUtil.showToast(mActivity, "请输入有效手机号");
                return;
            }
            mPresenter.getVerifyCode(new ValidateCodeGetBody(mPhone));
        });

        // No emptiness check happens here; afterTextChanged enables the button only for input that
        // is long enough.
        mSureBtn.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            mPhone = mPhoneEt.getText().toString();
            String verifyCode = mVerificationCodeEt.getText().toString();
            mPresenter.confirmVerifyCode(new ValidateCodeConfirmBody(mPhone, verifyCode));
        });
    }

    @Override
    protected void requestData() {
        mPresenter.attachView(this);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void verifyCode(Response response) {
        // Code 1018 disables the view, saves the send time under the same key initView reads, and
        // starts ticking at once.
        if (response.getCode() == 1018) {
            ToastUtil.showToast(mActivity, "验证码发送成功");
            mVerificationCodeTv.setEnabled(false);
            mSendCodeTimeStamp = System.currentTimeMillis();
            SPUtils.saveLong(mActivity, "sp_key_countdown_timestamp", mSendCodeTimeStamp);
            mHandler.post(mCountDownRunnable);
        } else if(response.getCode() == 1019) {
            ToastUtil.showToast(mActivity,"验证码获取失败");
        } else {
            ToastUtil.showToast(mActivity, response.getMessage());
        }
    }

    @Override
    public void confirmResult(Response response) {
        // On code 1014, the account is registered with the name mPhone plus "_yzs" and the getSha1
        // result of the password. Only the failure branches call hideProgressDialog; the 1014
        // branch goes straight on to the register request.
        if(response.getCode() == 1014) {
            String name = mPhone + "_yzs";
            String password = mPasswordEt.getText().toString();
            mPresenter.register(new UserRegisterBody(name, mPhone, CommonUtil.getSha1(password)));
        } else if(response.getCode() == 1007) {
            hideProgressDialog();
            ToastUtil.showToast(mActivity,"验证码错误");
        } else {
            hideProgressDialog();
            ToastUtil.showToast(mActivity, response.getMessage());
        }
    }

    @Override
    public void registerResult(Response response) {
        // On code 201, the event carries the phone, the password as typed (not hashed) and the id
        // from response.getId(). Any other code keeps the screen open and shows a message.
        if (response.getCode() == 201) {
            RegisterSuccessEvent event = new RegisterSuccessEvent();
            event.setAccount(mPhone);
            event.setPassword(mPasswordEt.getText().toString());
            event.setUserId(response.getId());
            EventBus.getDefault().post(event);
            finish();
        } else if(response.getCode() == 1029) {
            ToastUtil.showToast(mActivity,"手机号已注册");
        } else if(response.getCode() == 1026) {
            ToastUtil.showToast(mActivity,"账号已存在");
        } else if(response.getCode() == 1006) {
            ToastUtil.showToast(mActivity,"用户名或账号已存在");
        } else {
            ToastUtil.showToast(mActivity, response.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick. The saved timestamp stays, which is what lets a reopened
        // screen resume the countdown.
        mHandler.removeCallbacks(mCountDownRunnable);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after any edit to the three watched fields. For example, an 11-character phone, a
        // 4-character code and a 5-character password leave the button disabled until a sixth
        // password character is typed.
        mSureBtn.setEnabled(mPasswordEt.length() >= 6 && mPhoneEt.length() >= 11 && mVerificationCodeEt.length() >= 4);
    }

    private void setWelcomeTv(TextView welcomeTv) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY); // 24小时制
        // Hours 0–5, 6–9, 10–11, 12–13, 14–18 and 19–23 each get their own greeting. The hour
        // never exceeds 23, so the last branch covers every remaining case; hour 13, for example,
        // gives the noon text.
        if (hour <= 5) {
            welcomeTv.setText("午夜好！欢迎注册：)");
        } else if (hour <= 9) {
            welcomeTv.setText("早上好！欢迎注册：)" );
        } else if (hour <= 11) {
            welcomeTv.setText("上午好！欢迎注册：)");
        } else if (hour <= 13) {
            welcomeTv.setText("中午好！欢迎注册：)");
        } else if (hour <= 18) {
            welcomeTv.setText("下午好！欢迎注册：)");
        } else if (hour <= 24) {
            welcomeTv.setText("晚上好！欢迎注册：)");
        }
    }
}
