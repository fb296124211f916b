/*
 * Handles the login screen: phone-and-password login, WeChat/QQ/Sina login through UMShareAPI
 * authorization, and registration of an unbound third-party account followed by binding, with
 * LoginPresenter calling back into loginResult and bindResult. A code-0 result copies the user
 * into Constants and SPUtils, posts LoginSuccessEvent, fetches an IM signature, logs into TUIKit
 * and then leaves the screen. mOpenId and mPosition carry the chosen third-party account from the
 * authorization callback through the bind screen to the EventBus handlers registerSuccess and
 * thirdPartyBindSuccess. The EventBus registration made in setListener is undone in onDestroy.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.Sig;
import com.yc.apebusiness.data.bean.UserBean;
import com.yc.apebusiness.data.bean.UserLoginResponse;
import com.yc.apebusiness.data.body.ThirdPartyBody;
import com.yc.apebusiness.data.body.ThirdPartyBodyQQ;
import com.yc.apebusiness.data.body.ThirdPartyBodySina;
import com.yc.apebusiness.data.body.ThirdPartyBodyWx;
import com.yc.apebusiness.data.body.UserLoginPhoneBody;
import com.yc.apebusiness.data.net.ApiClient;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.event.BindThirdPartySuccessEvent;
import com.yc.apebusiness.event.LoginSuccessEvent;
import com.yc.apebusiness.event.RegisterSuccessEvent;
import com.yc.apebusiness.ui.activity.MainActivity;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.user.contract.LoginContract;
import com.yc.apebusiness.ui.hierarchy.user.presenter.LoginPresenter;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.SPUtils;
import com.yc.apebusiness.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录页面
 *
 */
public class LoginActivity extends MvpActivity<LoginPresenter> implements LoginContract.View, UMAuthListener {

    /**
     * Page to return to after login; it is static so that toActivity can set it before this
     * activity exists, and initView clears it when the launch intent has no "class" extra.
     */
    private static Class mClass;
    /**
     * When the caller is not an Activity this is an empty Intent, so the return trip carries no
     * extras; loginResult copies it and only swaps its component for mClass.
     */
    private static Intent sReturnIntent;// 要求登录的页面自己的intent（带着它的参数）
    /**
     * The view fields below are assigned by LoginActivity_ViewBinding from these ids.
     */
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.welcome_tv)
    TextView mWelcomeTv;
    @BindView(R.id.account_et)
    EditText mAccountEt;
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.sure_btn)
    Button mSureBtn;
    @BindView(R.id.register_tv)
    TextView mRegisterTv;
    @BindView(R.id.wx_login_layout)
    LinearLayout mWxLoginLayout;
    @BindView(R.id.qq_login_layout)
    LinearLayout mQqLoginLayout;
    @BindView(R.id.sina_login_layout)
    LinearLayout mSinaLoginLayout;
    @BindView(R.id.reset_password_tv)
    TextView mResetPasswordTv;
    @BindView(R.id.check_iv)
    ImageView mCheckIv;
    @BindView(R.id.privacy_statement_tv)
    TextView mPrivacyStatementTv;

    private boolean mIsExit;// 按返回时是否跳转首页
    /**
     * Third-party id from the last authorization; null means a pending registration is a plain
     * phone account, so registerSuccess logs in instead of binding.
     */
    private String mOpenId;

    /**
     * Set on click before authorization starts; the switches in registerSuccess and
     * thirdPartyBindSuccess must use the same 0/1/2 mapping.
     */
    private int mPosition;// 绑定账号的位置：微信：0，qq：1，新浪：2
    private UMShareAPI mUMShareAPI;

    /**
     * Example: called from an Activity with DetailActivity.class puts "DetailActivity" in the
     * "class" extra, stores the class in mClass and keeps that Activity's own intent for the
     * return.
     */
    public static void toActivity(Context context, Class cls) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("class", cls.getSimpleName());
        mClass = cls;
        sReturnIntent = context instanceof Activity ? ((Activity) context).getIntent() : new Intent();
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mIsExit = getIntent().getBooleanExtra("exit", false);
        // A launch that did not come through toActivity clears an mClass left by an earlier call,
        // so a successful login then goes to MainActivity.
        if (TextUtils.isEmpty(getIntent().getStringExtra("class"))) {
            mClass = null;
        }
        setWelcomeTv(mWelcomeTv);
        // Obtained here because the third-party click handlers and onActivityResult depend on it.
        mUMShareAPI = UMShareAPI.get(mActivity);
        // 选中已勾选同意用户隐私声明
        mCheckIv.setSelected(true);
    }

    @Override
    public void setListener() {
        EventBus.getDefault().register(this);
        // 返回
        mBackIv.setOnClickListener(v -> onBackPressed());
        // 跳转注册页面
        mRegisterTv.setOnClickListener(v -> {
            // Marks the coming registration as a phone account, so registerSuccess will call login
            // rather than bind.
            mOpenId = null;
            toActivity(RegisterActivity.class);
        });
        // 登录
        mSureBtn.setOnClickListener(v -> {
            // Only emptiness is checked here; the phone number's format is not validated.
            if (mAccountEt.length() <= 0) {
                ToastUtil.showToast(mActivity, "请输入手机号");
                return;
            }

            if (mPasswordEt.length() <= 0) {
                ToastUtil.showToast(mActivity, "请输入密码");
                return;
            }
            KeyboardUtils.hideSoftInput(mActivity);

            // The password goes out as the SHA-1 of the typed text, while the field keeps the
            // plain text for loginResult to store.
            UserLoginPhoneBody body = new UserLoginPhoneBody(mAccountEt.getText().toString(),
                    CommonUtil.getSha1(mPasswordEt.getText().toString()));
            mPresenter.login(body);
        });
        // 同意用户隐私协议
        mCheckIv.setOnClickListener(v -> {
            // The box starts selected from initView; clearing it disables only the phone login
            // button.
            mCheckIv.setSelected(!mCheckIv.isSelected());
            mCheckIv.setImageResource(mCheckIv.isSelected() ? R.drawable.ic_checked : R.drawable.ic_uncheck);
            mSureBtn.setEnabled(mCheckIv.isSelected());
        });
        // 跳转隐私声明页面
        mPrivacyStatementTv.setOnClickListener(v -> toActivity(PrivacyStatementActivity.class));
        // 微信登录
        mWxLoginLayout.setOnClickListener(v -> {
            // The result of getPlatformInfo arrives in onComplete, onError or onCancel of this
            // activity, which was passed as the listener.
            if (mUMShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
                showProgressDialog();
                // This index must be recorded before authorization, because onComplete does not
                // set it.
                mPosition = 0;
                mUMShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, this);
            } else {
                ToastUtil.showToast(mActivity, "您的手机未安装微信");
            }
        });
        // qq登录
        mQqLoginLayout.setOnClickListener(v -> {
            if (mUMShareAPI.isInstall(mActivity, SHARE_MEDIA.QQ)) {
                showProgressDialog();
                mPosition = 1;
                mUMShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, this);
            } else {
                ToastUtil.showToast(mActivity, "您的手机未安装QQ");
            }
        });
        // 新浪登录
        mSinaLoginLayout.setOnClickListener(v -> {
            if (mUMShareAPI.isInstall(mActivity, SHARE_MEDIA.SINA)) {
                showProgressDialog();
                mPosition = 2;
                mUMShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.SINA, this);
            } else {
                ToastUtil.showToast(mActivity, "您的手机未安装新浪微博");
            }
        });


        // 重置密码
        mResetPasswordTv.setOnClickListener(v -> toActivity(PasswordResetActivity.class));
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void requestData() {
        // Attaching the view lets the presenter deliver loginResult and bindResult to this
        // activity.
        mPresenter.attachView(this);
    }

    @Override
    public void loginResult(UserLoginResponse resp) {
        // Example: code 1044 after a WeChat authorization opens the bind screen with position 0
        // and the unionid stored in onComplete.
        switch (resp.getCode()) {
            case 0:
                UserLoginResponse.DataBean dataBean = resp.getData();
                // A code 0 with no data does nothing: no toast, no navigation.
                if (dataBean != null) {
                    // 获取用户信息
                    UserBean userBean = dataBean.getUser();
                    // Constants are filled and saved before LoginSuccessEvent is posted and before
                    // the IM signature request, so the login stays recorded even if IM login fails
                    // afterwards.
                    Constants.login = true;
                    Constants.UID = userBean.getUser_id();
                    Constants.AUTHOR_ID = userBean.getAuthor_id();
                    Constants.HEAD_URL = userBean.getFigure_image_url();
                    Constants.SHOP_NAME = userBean.getShop_name();
                    Constants.USER_TYPE = userBean.getStatus_code();
                    Constants.ACCESS_TOKEN = userBean.getOauth().getAccess_token();
                    Constants.REFRESH_TOKEN = userBean.getOauth().getRefresh_token();
                    Constants.WX_OPEN_ID = userBean.getWechat_openid();
                    Constants.QQ_OPEN_ID = userBean.getQq_openid();
                    Constants.SINA_OPEN_ID = userBean.getBlog_openid();
                    // Account and password are read back from the fields, so after a third-party
                    // login they hold whatever registerSuccess or the user last put there.
                    Constants.ACCOUNT = mAccountEt.getText().toString();
                    Constants.PSW = mPasswordEt.getText().toString();

                    // 保存到SP中
                    SPUtils.saveInt(mActivity, "sp_key_uid", Constants.UID);
                    SPUtils.saveInt(mActivity, "sp_key_author_id", Constants.AUTHOR_ID);
                    SPUtils.saveString(mActivity, "sp_key_head_url", Constants.HEAD_URL);
                    SPUtils.saveString(mActivity, "sp_key_shop_name", Constants.SHOP_NAME);
                    SPUtils.saveInt(mActivity, "sp_key_user_type", Constants.USER_TYPE);
                    SPUtils.saveString(mActivity, "sp_key_access_token", Constants.ACCESS_TOKEN);
                    SPUtils.saveString(mActivity, "sp_key_refresh_token", Constants.REFRESH_TOKEN);
                    SPUtils.saveString(mActivity, "sp_key_wx_open_id", Constants.WX_OPEN_ID);
                    SPUtils.saveString(mActivity, "sp_key_qq_open_id", Constants.QQ_OPEN_ID);
                    SPUtils.saveString(mActivity, "sp_key_sina_open_id", Constants.SINA_OPEN_ID);
                    SPUtils.saveString(mActivity, "sp_key_account", Constants.ACCOUNT);
                    SPUtils.saveString(mActivity, "sp_key_pws", Constants.PSW);

                    // 发送用户登录成功事件
                    EventBus.getDefault().post(new LoginSuccessEvent());

                    // 获取IM签名
                    ApiClient.getInstance().getApiService().getIMSig(Constants.UID)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ErrorHandleSubscriber<Sig>() {
                                @Override
                                public void onNext(Sig resp) {
                                    // The request runs on the io scheduler and is observed on the
                                    // main thread, so toasts and navigation here run on the UI
                                    // thread; every branch below ends in finish(), and only a
                                    // successful IM login with mClass set returns to the
                                    // requesting page.
                                    Sig.DataBean dataBean = resp.getData();
                                    if (dataBean != null) {
                                        Constants.UID_SIG = dataBean.getSig();
                                        // The IM user id is the numeric UID as text, e.g. 1024
                                        // becomes "1024".
                                        TUIKit.login(String.valueOf(Constants.UID), dataBean.getSig(), new IUIKitCallBack() {
                                            @Override
                                            public void onSuccess(Object data) {
                                                // 1.如果有传递确定的Class,跳转到该页面;
                                                // 2.如果不知道该跳转到哪个页面,跳转到首页即可
                                                if (mClass != null) {
                                                    // 回到原来的页面实例（singleTop），它在onNewIntent里按登录状态重新加载
                                                    startActivity(new Intent(sReturnIntent).setClass(mActivity, mClass)
                                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                                                } else {
                                                    toActivity(MainActivity.class);
                                                }
                                                // 退出当前页面
                                                finish();
                                            }

                                            @Override
                                            public void onError(String module, int errCode, String errMsg) {
                                                Log.e("tag", errMsg + "|" + errCode);
                                                ToastUtil.showToast(mActivity, "IM登录失败");
                                                toActivity(MainActivity.class);
                                                finish();
                                            }
                                        });
                                    } else {
                                        ToastUtil.showToast(mActivity, "IM签名获取失败");
                                        toActivity(MainActivity.class);
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponseThrowable t) {
                                    // The app login has already been saved at this point, so a
                                    // failed signature request still goes to MainActivity in the
                                    // logged-in state.
                                    ToastUtil.showToast(mActivity, "IM签名请求失败");
                                    toActivity(MainActivity.class);
                                    finish();
                                }
                            });

                    // Called right after subscribing, so it runs without waiting for the IM
                    // signature chain to finish.
                    CommonUtil.bindUmengToken();
                }
                break;
            case 1044:// 第三方账号不存在,需要绑定
                // Passes the platform index and id recorded at authorization, which
                // registerSuccess later uses to build the bind body.
                BindThirdPartyAccountActivity.toActivity(mActivity, mPosition, mOpenId);
                break;
            case 1028:
                ToastUtil.showToast(mActivity, "账号或密码错误");
                break;
            case 1027:
                // The dialog has no cancel button, so the user stays on the login screen
                // afterwards.
                new TipDialog(mActivity)
                        .setTitle("账号被冻结")
                        .setMsg("您的账号涉嫌违规已被冻结，详情请咨询猿知识平台客服")
                        .setCancelButtonVisible(false).show();
                break;
            default:
                ToastUtil.showToast(mActivity, "未知错误，登录失败");
                break;
        }
    }

    /**
     * 注册成功
     *
     * @param event
     */
    @Subscribe
    public void registerSuccess(RegisterSuccessEvent event) {
        // 将账号和密码保存下来，用于登录成功后的存储
        mAccountEt.setText(event.getAccount());
        // Both fields are filled because bindResult and loginResult read the credentials from
        // them, not from the event.
        mPasswordEt.setText(event.getPassword());

        // 第三方账号注册，调用绑定接口；普通手机号账号注册，调用登录接口
        if (mOpenId == null) {
            UserLoginPhoneBody body = new UserLoginPhoneBody(event.getAccount(),
                    CommonUtil.getSha1(event.getPassword()));
            mPresenter.login(body);
        } else {// 绑定第三方
            // mOpenId is only set in onComplete, which follows a click that set mPosition, so one
            // of the three cases applies whenever this branch runs.
            ThirdPartyBody body = null;
            switch (mPosition) {
                case 0:
                    body = new ThirdPartyBodyWx(mOpenId);
                    break;
                case 1:
                    body = new ThirdPartyBodyQQ(mOpenId);
                    break;
                case 2:
                    body = new ThirdPartyBodySina(mOpenId);
                    break;
            }
            // The body is bound to the new user id from the event, and the presenter reports back
            // through bindResult.
            mPresenter.bind(event.getUserId(), body);
        }
    }

    /**
     * 绑定第三方账号结果
     *
     * @param resp
     */
    @Override
    public void bindResult(Response resp) {
        // 使用手机号登录
        UserLoginPhoneBody body = new UserLoginPhoneBody(mAccountEt.getText().toString(),
                CommonUtil.getSha1(mPasswordEt.getText().toString()));
        // The response is not inspected; a phone login with the newly registered credentials
        // follows, and loginResult finishes the session.
        mPresenter.login(body);
    }

    /**
     * 绑定第三方账号成功
     *
     * @param event 绑定第三方账号成功事件
     */
    @Subscribe
    public void thirdPartyBindSuccess(BindThirdPartySuccessEvent event) {
        // 延迟一下再执行网络请求
        new Handler().postDelayed(() -> {
            // Handler() uses the looper of the thread delivering the event; after the bind, the
            // same id is sent again so the server can return code 0 instead of 1044.
            showProgressDialog();
            ThirdPartyBody body = null;
            switch (mPosition) {
                case 0:
                    body = new ThirdPartyBodyWx(mOpenId);
                    break;
                case 1:
                    body = new ThirdPartyBodyQQ(mOpenId);
                    break;
                case 2:
                    body = new ThirdPartyBodySina(mOpenId);
                    break;
            }
            mPresenter.loginThirdParty(body);
        }, 50);
    }

    /**
     * Nothing to do here; the progress dialog was already shown by the click handler.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // QQ and WeChat are identified by "unionid" and Sina by "uid"; other platforms are ignored
        // and leave mOpenId unchanged.
        switch (share_media) {
            case QQ:
                mOpenId = map.get("unionid");
                mPresenter.loginThirdParty(new ThirdPartyBodyQQ(mOpenId));
                break;
            case WEIXIN:
                mOpenId = map.get("unionid");
                mPresenter.loginThirdParty(new ThirdPartyBodyWx(mOpenId));
                break;
            case SINA:
                mOpenId = map.get("uid");
                mPresenter.loginThirdParty(new ThirdPartyBodySina(mOpenId));
                break;
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // Errors and cancellations both close the dialog opened by the click handler.
        hideProgressDialog();
        ToastUtil.showToast(mActivity, "授权失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        hideProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI deliver the platform's authorization outcome to
        // this listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // With the "exit" extra, back goes to MainActivity instead of the previous screen.
        if (mIsExit) {
            toActivity(MainActivity.class);
            finish();
        } else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the SDK and unregistering stop callbacks and events from reaching a destroyed
        // activity.
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置欢迎提示用语
     *
     * @param welcomeTv 显示欢迎提示用语控件
     */
    private void setWelcomeTv(TextView welcomeTv) {
        // HOUR_OF_DAY runs from 0 to 23, giving buckets 0–5, 6–8, 9–11, 12–13, 14–18 and 19–23;
        // for example, 13:30 gives hour 13 and the noon greeting.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour <= 5) {
            welcomeTv.setText("午夜好！欢迎登录：)");
        } else if (hour <= 8) {
            welcomeTv.setText("早上好！欢迎登录：)");
        } else if (hour <= 11) {
            welcomeTv.setText("上午好！欢迎登录：)");
        } else if (hour <= 13) {
            welcomeTv.setText("中午好！欢迎登录：)");
        } else if (hour <= 18) {
            welcomeTv.setText("下午好！欢迎登录：)");
        } else if (hour <= 24) {
            welcomeTv.setText("晚上好！欢迎登录：)");
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must hold every id that LoginActivity_ViewBinding looks up.
        return R.layout.activity_login;
    }
}
