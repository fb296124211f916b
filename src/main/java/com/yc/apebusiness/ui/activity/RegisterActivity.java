/*
 * Drives a sign-up screen that chains four server steps: it requests an SMS verification code,
 * confirms the typed code, registers the account and then logs straight in. The confirm button
 * starts the chain, and each presenter callback (confirmResult, registerResult, loginResult)
 * starts the next request only on its success code. A 60-second resend countdown runs on a
 * Handler, and its start time is kept in shared preferences so that reopening the screen resumes
 * it. On a successful login the user data is written to Constants and preferences, and the screen
 * routes onward by Constants flags before finishing.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Intent;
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

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.UserBean;
import com.yc.apebusiness.data.bean.UserLoginResponse;
import com.yc.apebusiness.data.bean.ValidateCodeConfirmBody;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.data.body.UserLoginBody;
import com.yc.apebusiness.data.body.UserRegisterBody;
import com.yc.apebusiness.mvp.contract.UserLoginContract;
import com.yc.apebusiness.mvp.contract.UserRegisterContract;
import com.yc.apebusiness.mvp.contract.ValidateCodeContract;
import com.yc.apebusiness.mvp.presenter.UserLoginPresenter;
import com.yc.apebusiness.mvp.presenter.UserRegisterPresenter;
import com.yc.apebusiness.mvp.presenter.ValidateCodePresenter;
import com.yc.apebusiness.ui.customview.ProgressDialog;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.SPUtils;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity implements TextWatcher, UserRegisterContract.View, UserLoginContract.View, ValidateCodeContract.View {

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
    @BindView(R.id.account_et)
    EditText mAccountEt;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.verification_code_tv)
    TextView mVerificationCodeTv;
    @BindView(R.id.verification_code_et)
    EditText mVerificationCodeEt;
    /**
     * Phone number captured when the code is requested or the confirm button is pressed;
     * registration later uses this value, not the live field text.
     */
    private String mPhone;

    private ValidateCodePresenter mValidateCodePresenter;
    private UserRegisterPresenter mRegisterPresenter;
    private UserLoginPresenter mUserLoginPresenter;

    /**
     * mProgressDialog backs showProgress, hideProgress and error, while mLoadingDialog backs
     * showProgressDialog and dismissProgressDialog; the two pairs drive separate dialogs.
     */
    private ProgressDialog mProgressDialog;
    private LoadingDialog mLoadingDialog;
    private Handler mHandler;
    /**
     * Start of the current resend countdown in epoch milliseconds; the runnable measures the
     * remaining seconds from it.
     */
    private long mSendCodeTimeStamp;
    private Runnable mCountDownRunnable;

    @Override
    protected int layoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setWelcomeTv(mWelcomeTv);
        mLoadingDialog = new LoadingDialog(mContext);
        mHandler = new Handler();
        // Each run recomputes the remaining time from the stored timestamp rather than
        // decrementing a counter, so late ticks cannot drift. A send 12.4 s ago gives 60 - 12 =
        // 48, which is shown as "48 s" and re-posted after one second. At 0 or below, the button
        // is re-enabled with its original label and no further tick is posted.
        mCountDownRunnable = () -> {
            int offset = (int) (60 - (System.currentTimeMillis() - mSendCodeTimeStamp) / 1000);
            if (offset <= 0) {
                mVerificationCodeTv.setEnabled(true);
                mVerificationCodeTv.setText("获取验证码");
                mHandler.removeCallbacks(mCountDownRunnable);
            } else {
                mVerificationCodeTv.setText(String.format(Locale.getDefault(), "%d s", offset));
                mHandler.postDelayed(mCountDownRunnable, 1000);
            }
        };

        // Resume a countdown still running from an earlier code request
        long timeStamp = SPUtils.getLong(mContext, "sp_key_countdown_timestamp");
        // Whole seconds since the stored send time; below 60 the button stays disabled and ticking
        // resumes from that timestamp, so 20 s elapsed shows 40 s.
        int interval = (int) ((System.currentTimeMillis() - timeStamp) / 1000);
        if (interval < 60) {
            mVerificationCodeTv.setEnabled(false);
            mSendCodeTimeStamp = timeStamp;
            mHandler.post(mCountDownRunnable);
        }
    }

    @Override
    protected void setListener() {
        // Created here rather than in initView; showProgress, hideProgress and error all depend on
        // it.
        mProgressDialog = new ProgressDialog(mContext, R.style.ProgressDialogStyle);

        mBackIv.setOnClickListener(v -> finish());
        mLoginTv.setOnClickListener(v -> finish());

        mAccountEt.addTextChangedListener(this);
        mPhoneEt.addTextChangedListener(this);
        mVerificationCodeEt.addTextChangedListener(this);
        mPasswordEt.addTextChangedListener(this);

        // Validates the phone locally before requesting a code: an empty or malformed number each
        // gets a toast, and no request is sent.
        mVerificationCodeTv.setOnClickListener(v -> {
            mPhone = mPhoneEt.getText().toString();
            if (TextUtils.isEmpty(mPhone)) {
                ToastUtil.showToast(mContext, "请先输入手机号");
                return;
            }
            if (!isTelPhoneNumber(mPhone)) {
                ToastUtil.showToast(mContext, "请输入有效手机号");
                return;
            }
            mValidateCodePresenter.getValidateCode(new ValidateCodeGetBody(mPhone));
        });

        // Begins the chain by confirming the code; registration is only sent from confirmResult
        // once the server accepts the code.
        mSureBtn.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(RegisterActivity.this);
            mPhone = mPhoneEt.getText().toString();
            mValidateCodePresenter.confirmValidateCode(
                    new ValidateCodeConfirmBody(mPhone, mVerificationCodeEt.getText().toString()));
        });
    }

    @Override
    protected void doBusiness() {
        // Presenters attached here are used by the click listeners and callbacks, and each is
        // detached in onDestroy.
        mValidateCodePresenter = new ValidateCodePresenter();
        mValidateCodePresenter.attachView(this);

        mRegisterPresenter = new UserRegisterPresenter();
        mRegisterPresenter.attachView(this);

        mUserLoginPresenter = new UserLoginPresenter();
        mUserLoginPresenter.attachView(this);
    }

    @Override
    public void codeResult(Response response) {
        // Code 1018 starts the countdown. The button is disabled, and the send time is stored both
        // in the field and in preferences so a later instance of the screen can resume it. The
        // first tick is then posted at once.
        if (response.getCode() == 1018) {
            ToastUtil.showToast(mContext, "验证码发送成功");
            mVerificationCodeTv.setEnabled(false);
            mSendCodeTimeStamp = System.currentTimeMillis();
            SPUtils.saveLong(mContext, "sp_key_countdown_timestamp", mSendCodeTimeStamp);
            mHandler.post(mCountDownRunnable);
        } else if (response.getCode() == 1019) {
            ToastUtil.showToast(mContext, "验证码获取失败");
        } else {
            ToastUtil.showToast(mContext, "未知错误");
        }
    }

    @Override
    public void confirmResult(Response response) {
        // Only code 1014 proceeds to registration, using the account and password fields as they
        // are now together with the phone saved in mPhone.
        if (response.getCode() == 1014) {
            UserRegisterBody registerBody = new UserRegisterBody(mAccountEt.getText().toString(), mPhone,
                    mPasswordEt.getText().toString());
            mRegisterPresenter.userRegister(registerBody);
        } else if (response.getCode() == 1007) {
            ToastUtil.showToast(mContext, "验证码错误");
        } else {
            ToastUtil.showToast(mContext, "未知错误");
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

    @Override
    public void registerResult(Response response) {
        // Code 201 moves on to logging in with the same account and password; every other code
        // shows a toast and closes mProgressDialog, which ends the chain.
        if (response.getCode() == 201) {
            ToastUtil.showToast(mContext, "注册成功");
            mUserLoginPresenter.userLogin(
                    new UserLoginBody(mAccountEt.getText().toString(), mPasswordEt.getText().toString()));

        } else if (response.getCode() == 1029) {
            ToastUtil.showToast(mContext, "手机号已注册");
            mProgressDialog.dismiss();
        } else if (response.getCode() == 1026) {
            ToastUtil.showToast(mContext, "账号已存在");
            mProgressDialog.dismiss();
        } else if (response.getCode() == 1006) {
            ToastUtil.showToast(mContext, "用户名或账号已存在");
            mProgressDialog.dismiss();
        } else {
            ToastUtil.showToast(mContext, "注册失败");
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void loginResult(UserLoginResponse response) {
        // Only code 0 with non-null data completes login. Code 0 with null data does nothing and
        // leaves the screen open, while any other code shows a toast and closes the screen.
        if (response.getCode() == 0) {
            UserLoginResponse.DataBean data = response.getData();
            if (null != data) {
                UserBean bean = data.getUser();
                // The user bean is saved and its fields are copied into the static Constants and
                // into preferences, so the rest of the app sees the session after this screen
                // finishes.
                bean.save();
                Constants.login = true;
                Constants.UID = bean.getUser_id();
                Constants.AUTHOR_ID = bean.getAuthor_id();
                Constants.HEAD_URL = bean.getFigure_image_url();
                Constants.SHOP_NAME = bean.getShop_name();
                Constants.USER_TYPE = bean.getStatus_code();
                Constants.ACCESS_TOKEN = bean.getOauth().getAccess_token();
                Constants.REFRESH_TOKEN = bean.getOauth().getRefresh_token();
                SPUtils.saveInt(this, "sp_key_login_uid", Constants.UID);
                SPUtils.saveString(mContext, "sp_key_access_token", Constants.ACCESS_TOKEN);
                SPUtils.saveString(mContext, "sp_key_refresh_token", Constants.REFRESH_TOKEN);
                Constants.ACCOUNT = mAccountEt.getText().toString();
                Constants.PSW = mPasswordEt.getText().toString();
                SPUtils.saveString(mContext, "sp_key_account", Constants.ACCOUNT);
                SPUtils.saveString(mContext, "sp_key_pws", Constants.PSW);
                // The IS_WEB flag opens product details for Constants.PRODUCT_ID. Otherwise
                // ACTIVITY_Code 1, 2 or 3 picks a detail screen, and any other value starts
                // MainActivity with CLEAR_TASK and NEW_TASK, which removes the existing back
                // stack.
                if (Constants.IS_WEB) {
                    ProductDetailsActivity.toActivity(mContext, Constants.PRODUCT_ID, true);
                } else {
                    switch (Constants.ACTIVITY_Code) {
                        case 1:
                            toActivity(ProductDetailsActivity.class);
                            break;
                        case 2:
                            toActivity(CustomizedDetailsActivity.class);
                            break;
                        case 3:
                            toActivity(com.yc.apebusiness.ui.activity.AuthorHomeActivity.class);
                            break;
                        default:
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            break;
                    }
                }
                // Finishes in every routed case, so back navigation does not return to the sign-up
                // form.
                finish();
            }
        } else {
            ToastUtil.showToast(mContext, "登录超时");
            finish();
        }
    }

    @Override
    public void showProgress() {
        mProgressDialog.show();
    }

    @Override
    public void hideProgress() {
        mProgressDialog.dismiss();
    }

    /**
     * Only closes mProgressDialog; the string argument is not used here.
     */
    @Override
    public void error(String string) {
        mProgressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mValidateCodePresenter.detachView();
        mRegisterPresenter.detachView();
        mUserLoginPresenter.detachView();
        // Removing pending ticks stops the countdown runnable from touching views after the
        // activity is gone; the persisted timestamp is kept, so the next opening resumes the
        // countdown.
        mHandler.removeCallbacks(mCountDownRunnable);
    }

    /**
     * Greeting is chosen by the hour of day (0–23) at creation, in the bands 0–5, 6–9, 10–11,
     * 12–13 and 14–18, with 19–23 falling into the last branch; for example, 13:30 takes the 12–13
     * branch.
     */
    private void setWelcomeTv(TextView welcomeTv) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour <= 5) {
            welcomeTv.setText("午夜好！欢迎注册：)");
        } else if (hour <= 9) {
            welcomeTv.setText("早上好！欢迎注册：)");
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Shared by all four fields, so any edit re-evaluates the whole form. The confirm button is
     * enabled only when account and password have at least 6 characters, the phone passes
     * isTelPhoneNumber and the code has at least 4 characters.
     */
    @Override
    public void afterTextChanged(Editable s) {

        if (mAccountEt.length() >= 6 && mPasswordEt.length() >= 6
                && isTelPhoneNumber(mPhoneEt.getText().toString()) && mVerificationCodeEt.length() >= 4) {
            mSureBtn.setEnabled(true);
        } else {
            mSureBtn.setEnabled(false);
        }
    }

    /**
     * Returns false for null or any length other than 11; otherwise the whole string must match
     * the pattern, which requires a leading 1, one character from its bracket class, then nine
     * digits.
     */
    private boolean isTelPhoneNumber(String phone) {
        if (phone != null && phone.length() == 11) {
            Pattern pattern = Pattern.compile("^1[3|4|5|6|7|8][0-9]\\d{8}$");
            Matcher matcher = pattern.matcher(phone);
            return matcher.matches();
        }
        return false;
    }
}
