/*
 * Binds the back button, greeting, login-way and register texts and the three login-option layouts
 * of a LoginActivity into its fields, and clears them on unbind. The one-argument constructor
 * searches from the window's decor view and delegates to the two-argument one.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing below source or the view is not of the given
    // class, naming the quoted field in the error.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mWelcomeTv = Utils.findRequiredViewAsType(source, R.id.welcome_tv, "field 'mWelcomeTv'", TextView.class);
    target.mLoginWayTv = Utils.findRequiredViewAsType(source, R.id.login_way_tv, "field 'mLoginWayTv'", TextView.class);
    target.mRegisterTv = Utils.findRequiredViewAsType(source, R.id.register_tv, "field 'mRegisterTv'", TextView.class);
    target.mWxLoginLayout = Utils.findRequiredViewAsType(source, R.id.wx_login_layout, "field 'mWxLoginLayout'", LinearLayout.class);
    target.mQqLoginLayout = Utils.findRequiredViewAsType(source, R.id.qq_login_layout, "field 'mQqLoginLayout'", LinearLayout.class);
    target.mSinaLoginLayout = Utils.findRequiredViewAsType(source, R.id.sina_login_layout, "field 'mSinaLoginLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references lets the views be collected while the activity object may still be
    // held.
    target.mBackIv = null;
    target.mWelcomeTv = null;
    target.mLoginWayTv = null;
    target.mRegisterTv = null;
    target.mWxLoginLayout = null;
    target.mQqLoginLayout = null;
    target.mSinaLoginLayout = null;
  }
}
