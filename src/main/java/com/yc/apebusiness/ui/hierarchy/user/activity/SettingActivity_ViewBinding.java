/*
 * Wires the seven views of SettingActivity. The constructor finds each view by its ID under a root
 * view and casts it into the same-named field. unbind later nulls every one of those fields so the
 * activity no longer holds them.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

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
    // Roots the lookup at the window's decor view, which requires the layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Fails with an exception if the ID is absent or the view is not of the requested class. The
    // quoted text names the field in that message.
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
    // Guards against a double unbind: target is cleared on the first call, so a second call
    // throws.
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
