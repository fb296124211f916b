/*
 * Links a third-party identity to an existing account. The screen starts with a provider index and
 * an open id, and the user logs in with an account and a SHA-1 hashed password. A successful login
 * sends a bind request with the matching provider body for that user id. The bind result code then
 * either closes the screen and posts a success event or shows a toast.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.UserBean;
import com.yc.apebusiness.data.bean.UserLoginResponse;
import com.yc.apebusiness.data.body.ThirdPartyBody;
import com.yc.apebusiness.data.body.ThirdPartyBodyQQ;
import com.yc.apebusiness.data.body.ThirdPartyBodySina;
import com.yc.apebusiness.data.body.ThirdPartyBodyWx;
import com.yc.apebusiness.data.body.UserLoginPhoneBody;
import com.yc.apebusiness.event.BindThirdPartySuccessEvent;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.user.contract.BindThirdPartyContract;
import com.yc.apebusiness.ui.hierarchy.user.presenter.BindThirdPartyPresenter;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class BindThirdPartyAccountActivity extends MvpActivity<BindThirdPartyPresenter> implements TextWatcher, BindThirdPartyContract.View {

    /**
     * position chooses the provider body in loginResult (0, 1 or 2), and open_id is the identity
     * wrapped in that body.
     */
    public static void toActivity(Context context, int position, String openId) {
        Intent intent = new Intent(context, BindThirdPartyAccountActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("open_id", openId);
        context.startActivity(intent);
    }

    @BindView(R.id.back_iv)
    ImageView mBackIv;

    @BindView(R.id.account_et)
    EditText mAccountEt;
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.bind_btn)
    TextView mBindBtn;
    @BindView(R.id.register_tv)
    TextView mRegisterTv;

    private int mPosition;
    private String mOpenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_third_party_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing position extra defaults to 0, which is the first provider branch.
        mPosition = getIntent().getIntExtra("position", 0);
        mOpenId = getIntent().getStringExtra("open_id");
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mAccountEt.addTextChangedListener(this);
        mPasswordEt.addTextChangedListener(this);
        mRegisterTv.setOnClickListener(v -> {
            // The register link starts registration and closes this screen, ending the bind flow.
            toActivity(RegisterActivity.class);
            finish();
        });
        mBindBtn.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            // The password is hashed with CommonUtil.getSha1 before it is sent; the account text
            // is sent as typed.
            UserLoginPhoneBody userLoginPhoneBody = new UserLoginPhoneBody(mAccountEt.getText().toString(), CommonUtil.getSha1(mPasswordEt.getText().toString()));
            mPresenter.login(userLoginPhoneBody);
        });
    }

    @Override
    protected BindThirdPartyPresenter createPresenter() {
        return new BindThirdPartyPresenter();
    }

    @Override
    protected void requestData() {
        // The presenter gets this activity as its view here, and the login and bind callbacks
        // below depend on that attachment.
        mPresenter.attachView(this);
    }

    @Override
    public void loginResult(UserLoginResponse userLoginResponse) {
        // Only code 0 goes on to binding. Any other code hides the progress dialog and shows an
        // account-or-password error toast.
        if (userLoginResponse.getCode() == 0) {
            if (userLoginResponse.getData() != null) {
                UserBean user = userLoginResponse.getData().getUser();
                if (user != null) {
                    // The access token is stored in the global Constants.ACCESS_TOKEN before the
                    // bind request is sent.
                    Constants.ACCESS_TOKEN = user.getOauth().getAccess_token();
                    ThirdPartyBody thirdPartyBody=null;
                    // position picks the body type: 0 gives Wx, 1 gives QQ and 2 gives Sina, each
                    // wrapping the same open id.
                    switch (mPosition) {
                        case 0:
                            thirdPartyBody=new ThirdPartyBodyWx(mOpenId);
                            break;
                        case 1:
                            thirdPartyBody=new ThirdPartyBodyQQ(mOpenId);
                            break;
                        case 2:
                            thirdPartyBody=new ThirdPartyBodySina(mOpenId);
                            break;
                        default:break;
                    }
                    mPresenter.bind(user.getUser_id(),thirdPartyBody);
                }
            }
        } else {
            hideProgressDialog();
            ToastUtil.showToast(mActivity,"账号或密码错误");
        }
    }

    @Override
    public void bindResult(Response response) {
        // Code 1048 closes the screen and posts BindThirdPartySuccessEvent on the default
        // EventBus. Codes 1047, 1046 and 1045 each show a provider-specific already-bound message,
        // and any other code shows a generic failure toast.
        if (response.getCode() == 1048) {
            finish();
            EventBus.getDefault().post(new BindThirdPartySuccessEvent());
        } else if (response.getCode() == 1047) {
            ToastUtil.showToast(mActivity,"该账号已绑定其他微博");
        } else if (response.getCode() == 1046) {
            ToastUtil.showToast(mActivity,"该账号已绑定其他微信");
        } else if (response.getCode() == 1045) {
            ToastUtil.showToast(mActivity,"该账号已绑定其他QQ");
        } else {
            ToastUtil.showToast(mActivity,"绑定失败");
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
        // Both fields share this watcher, so the check runs after every edit in either one. For
        // example, account "a" with an empty password disables the button.
        boolean canSubmit = mAccountEt.length() > 0 && mPasswordEt.length() > 0;
        mBindBtn.setEnabled(canSubmit);
    }
}
