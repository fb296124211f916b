/*
 * Connects a SettingActivity to its layout by finding its seven views by id and storing them in
 * the activity's fields, and unbind nulls those fields again. The one-argument constructor
 * searches from the window's decor view, so the activity's content must already be set when it
 * runs. unbind clears its target reference first, so a second call throws instead of running
 * again.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view has the
    // wrong type, so the layout ids and these fields must stay in step.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.userinfo_layout, "field 'mUserInfoLayout'", LinearLayout.class);
    target.mAccountSecurityLayout = Utils.findRequiredViewAsType(source, R.id.account_security_layout, "field 'mAccountSecurityLayout'", LinearLayout.class);
    target.mCurrentVersionTv = Utils.findRequiredViewAsType(source, R.id.current_version_tv, "field 'mCurrentVersionTv'", TextView.class);
    target.mUpdateLayout = Utils.findRequiredViewAsType(source, R.id.update_layout, "field 'mUpdateLayout'", LinearLayout.class);
    target.mAboutLayout = Utils.findRequiredViewAsType(source, R.id.about_layout, "field 'mAboutLayout'", LinearLayout.class);
    target.mExitAccountLayout = Utils.findRequiredViewAsType(source, R.id.exit_account_layout, "field 'mExitAccountLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mUserInfoLayout = null;
    target.mAccountSecurityLayout = null;
    target.mCurrentVersionTv = null;
    target.mUpdateLayout = null;
    target.mAboutLayout = null;
    target.mExitAccountLayout = null;
  }
}
