/*
 * Assigns LoginActivity's twelve injected view fields by resource id and clears them again. The
 * constructor looks up each required view in a source view, by default the window's decor view,
 * casting it to the field's type. unbind nulls the same fields and refuses to run twice.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view covers the whole window, so the layout must already be set or the lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or of the wrong type, and the quoted
        // field name appears in that message.
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mWelcomeTv = Utils.findRequiredViewAsType(source, R.id.welcome_tv, "field 'mWelcomeTv'", TextView.class);
        target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'mAccountEt'", EditText.class);
        target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
        target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'mSureBtn'", Button.class);
        target.mRegisterTv = Utils.findRequiredViewAsType(source, R.id.register_tv, "field 'mRegisterTv'", TextView.class);
        target.mWxLoginLayout = Utils.findRequiredViewAsType(source, R.id.wx_login_layout, "field 'mWxLoginLayout'", LinearLayout.class);
        target.mQqLoginLayout = Utils.findRequiredViewAsType(source, R.id.qq_login_layout, "field 'mQqLoginLayout'", LinearLayout.class);
        target.mSinaLoginLayout = Utils.findRequiredViewAsType(source, R.id.sina_login_layout, "field 'mSinaLoginLayout'", LinearLayout.class);
        target.mResetPasswordTv = Utils.findRequiredViewAsType(source, R.id.reset_password_tv, "field 'mResetPasswordTv'", TextView.class);
        target.mCheckIv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'mCheckIv'", ImageView.class);
        target.mPrivacyStatementTv = Utils.findRequiredViewAsType(source, R.id.privacy_statement_tv, "field 'mPrivacyStatementTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // target is nulled on the first call, so a second unbind fails here instead of silently
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mWelcomeTv = null;
        target.mAccountEt = null;
        target.mPasswordEt = null;
        target.mSureBtn = null;
        target.mRegisterTv = null;
        target.mWxLoginLayout = null;
        target.mQqLoginLayout = null;
        target.mSinaLoginLayout = null;
        target.mResetPasswordTv = null;
        target.mCheckIv = null;
        target.mPrivacyStatementTv = null;
    }
}
