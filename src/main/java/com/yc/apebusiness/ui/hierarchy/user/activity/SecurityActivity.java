/*
 * Shows the account's security settings and binds or unbinds WeChat, QQ and Sina Weibo logins. A
 * row click records the platform in mPosition and records in mBindMode whether to bind or unbind;
 * a platform with no stored id is bound, and any other asks for confirmation before unbinding.
 * Both paths run the platform's authorization through UMShareAPI. That result arrives in
 * onComplete, which extracts the id and calls request() to send it to the presenter. The presenter
 * answers in bindResult or unBindResult, which update the shared Constants fields, the SPUtils
 * storage and the row label for the platform in mPosition.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ThirdPartyBody;
import com.yc.apebusiness.data.body.ThirdPartyBodyQQ;
import com.yc.apebusiness.data.body.ThirdPartyBodySina;
import com.yc.apebusiness.data.body.ThirdPartyBodyWx;
import com.yc.apebusiness.ui.activity.ModifyPasswordActivity;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.user.contract.SecurityContract;
import com.yc.apebusiness.ui.hierarchy.user.presenter.SecurityPresenter;
import com.yc.apebusiness.utils.SPUtils;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.Map;

public class SecurityActivity extends MvpActivity<SecurityPresenter>
        implements SecurityContract.View, UMAuthListener {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.password_layout)
    LinearLayout mPasswordLayout;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.phone_layout)
    LinearLayout mPhoneLayout;
    @BindView(R.id.qq_bind_state_tv)
    TextView mQqBindStateTv;
    @BindView(R.id.qq_layout)
    ConstraintLayout mQqLayout;
    @BindView(R.id.wx_bind_state_tv)
    TextView mWxBindStateTv;
    @BindView(R.id.wx_layout)
    ConstraintLayout mWxLayout;
    @BindView(R.id.sina_bind_state_tv)
    TextView mSinaBindStateTv;
    @BindView(R.id.sina_layout)
    ConstraintLayout mSinaLayout;

    /**
     * Set in initView and used by the three auth methods both to check that the platform app is
     * installed and to start authorization.
     */
    private UMShareAPI mUmShareAPI;
    /**
     * Platform being handled: 0 WeChat, 1 QQ, 2 Sina Weibo. The row click writes it, and the
     * dialog, request() and both result callbacks read it later. The value in force when a result
     * arrives decides which platform that result is applied to.
     */
    private int mPosition;
    /**
     * True when the clicked platform had no stored id, so request() calls bind; false means
     * request() calls unBind.
     */
    private boolean mBindMode;
    /**
     * Id taken from the last successful authorization; it is sent to the server and, after a
     * successful bind, stored.
     */
    private String mOpenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Rows with a non-empty stored id get the bound label here; the other rows keep whatever
        // text the layout gives them.
        if (!TextUtils.isEmpty(Constants.QQ_OPEN_ID)) {
            mQqBindStateTv.setText("已绑定");
        }

        if (!TextUtils.isEmpty(Constants.WX_OPEN_ID)) {
            mWxBindStateTv.setText("已绑定");
        }

        if (!TextUtils.isEmpty(Constants.SINA_OPEN_ID)) {
            mSinaBindStateTv.setText("已绑定");
        }

        mUmShareAPI = UMShareAPI.get(mActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 更新手机号显示
        if (!TextUtils.isEmpty(Constants.PHONE_NUMBER)) {
            // Masks the middle four of eleven consecutive digits, e.g. 12345678901 becomes
            // 123****8901; a number without such a run is shown unchanged. Running in onResume
            // makes a number changed on another screen appear when this one comes back.
            mPhoneTv.setText(Constants.PHONE_NUMBER.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
    }

    @Override
    public void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mPasswordLayout.setOnClickListener(v -> toActivity(ModifyPasswordActivity.class));
        mPhoneLayout.setOnClickListener(v -> toActivity(SecurityPhoneVerifyActivity.class));

        // Each row follows the same pattern: an empty stored id starts authorization at once,
        // otherwise the user must confirm the unbind first.
        mWxLayout.setOnClickListener(v -> {
            mPosition = 0;
            mBindMode = TextUtils.isEmpty(Constants.WX_OPEN_ID);
            if (mBindMode) {
                wxAuth();
            } else {
                showTipDialog("微信");
            }
        });

        mQqLayout.setOnClickListener(v -> {
            mPosition = 1;
            mBindMode = TextUtils.isEmpty(Constants.QQ_OPEN_ID);
            if (mBindMode) {
                qqAuth();
            } else {
                showTipDialog("QQ");
            }
        });

        mSinaLayout.setOnClickListener(v -> {
            mPosition = 2;
            mBindMode = TextUtils.isEmpty(Constants.SINA_OPEN_ID);
            if (mBindMode) {
                sinaAuth();
            } else {
                showTipDialog("微博");
            }
        });
    }

    /**
     * Builds the unbind prompt around the platform name. Confirming re-runs the authorization for
     * mPosition, because the unbind request also needs the id that onComplete supplies.
     */
    private void showTipDialog(String string) {
        new TipDialog(mActivity)
                .setMsg("确定要解除" + string + "与账号的绑定吗？解除后无法使用社交账号登录")
                .setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
                        switch (mPosition) {
                            case 0:
                                wxAuth();
                                break;

                            case 1:
                                qqAuth();
                                break;

                            case 2:
                                sinaAuth();
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

    /**
     * Shows the progress dialog before authorizing; it stays up until onError, onCancel or a bind
     * or unbind result hides it. If the app is missing, only a toast appears and no request
     * follows.
     */
    private void wxAuth() {
        if (mUmShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
            showProgressDialog();
            mUmShareAPI.getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, this);
        } else {
            ToastUtil.showToast(mActivity, "您的手机未安装微信");
        }
    }

    private void qqAuth() {
        if (mUmShareAPI.isInstall(mActivity, SHARE_MEDIA.QQ)) {
            showProgressDialog();
            mUmShareAPI.getPlatformInfo(mActivity, SHARE_MEDIA.QQ, this);
        } else {
            ToastUtil.showToast(mActivity, "您的手机未安装QQ");
        }
    }

    private void sinaAuth() {
        if (mUmShareAPI.isInstall(mActivity, SHARE_MEDIA.SINA)) {
            showProgressDialog();
            mUmShareAPI.getPlatformInfo(mActivity, SHARE_MEDIA.SINA, this);
        } else {
            ToastUtil.showToast(mActivity, "您的手机未安装新浪微博");
        }
    }

    /**
     * Wraps mOpenId in the body type for mPosition and sends it with Constants.UID; mBindMode
     * chooses between the bind and unbind calls.
     */
    private void request() {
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

        if (mBindMode) {
            mPresenter.bind(Constants.UID, body);
        } else {
            mPresenter.unBind(Constants.UID, body);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security;
    }

    @Override
    protected SecurityPresenter createPresenter() {
        return new SecurityPresenter();
    }

    /**
     * Attaches this view so the presenter can call back bindResult and unBindResult.
     */
    @Override
    protected void requestData() {
        mPresenter.attachView(this);
    }

    @Override
    public void bindResult(Response response) {
        hideProgressDialog();
        // Code 1048 is the only success path. The id is saved under the platform's preference key
        // and mirrored into Constants, so later clicks treat the platform as bound, and the label
        // is updated. Codes 1046 and 1050 get their own messages; any other code gets a generic
        // failure toast.
        if (response.getCode() == 1048) {
            ToastUtil.showToast(mActivity, "绑定成功");
            switch (mPosition) {
                case 0:
                    SPUtils.saveString(mActivity, "sp_key_wx_open_id", mOpenId);
                    Constants.WX_OPEN_ID = mOpenId;
                    mWxBindStateTv.setText("已绑定");
                    break;

                case 1:
                    SPUtils.saveString(mActivity, "sp_key_qq_open_id", mOpenId);
                    Constants.QQ_OPEN_ID = mOpenId;
                    mQqBindStateTv.setText("已绑定");
                    break;

                case 2:
                    SPUtils.saveString(mActivity, "sp_key_sina_open_id", mOpenId);
                    Constants.SINA_OPEN_ID = mOpenId;
                    mSinaBindStateTv.setText("已绑定");
                    break;
            }
        } else if (response.getCode() == 1046) {
            ToastUtil.showToast(mActivity, "该账号已绑定其他社交账号");
        } else if (response.getCode() == 1050) {
            ToastUtil.showToast(mActivity, "该社交账号已绑定其他账号");
        } else {
            ToastUtil.showToast(mActivity, "绑定失败");
        }
    }

    @Override
    public void unBindResult(Response response) {
        hideProgressDialog();
        // Only code 202 clears the stored id. Saving null and nulling the Constants field make the
        // next click on that row start a bind again.
        if (response.getCode() == 202) {
            ToastUtil.showToast(mActivity, "已解除绑定");
            switch (mPosition) {
                case 0:
                    SPUtils.saveString(mActivity, "sp_key_wx_open_id", null);
                    Constants.WX_OPEN_ID = null;
                    mWxBindStateTv.setText("未绑定");
                    break;

                case 1:
                    SPUtils.saveString(mActivity, "sp_key_qq_open_id", null);
                    Constants.QQ_OPEN_ID = null;
                    mQqBindStateTv.setText("未绑定");
                    break;

                case 2:
                    SPUtils.saveString(mActivity, "sp_key_sina_open_id", null);
                    Constants.SINA_OPEN_ID = null;
                    mSinaBindStateTv.setText("未绑定");
                    break;
            }
        } else {
            ToastUtil.showToast(mActivity, "解除绑定失败");
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // QQ and WeChat take the id from the map's unionid entry and Sina from uid. The progress
        // dialog stays open because request() continues the flow to the server.
        switch (share_media) {
            case QQ:
                mOpenId = map.get("unionid");
                break;
            case WEIXIN:
                mOpenId = map.get("unionid");
                break;
            case SINA:
                mOpenId = map.get("uid");
                break;
        }
        request();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // Errors end the flow here, so this must hide the dialog shown by the auth method; no
        // request is sent.
        hideProgressDialog();
        ToastUtil.showToast(mActivity, "授权失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        // A cancelled authorization sends nothing and only hides the progress dialog.
        hideProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the sharing SDK finish authorizations that report back
        // through onActivityResult and then call onComplete, onError or onCancel.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
