/*
 * Connects SecurityActivity's annotated view fields to the views in its layout and later
 * disconnects them. The one-argument constructor searches the activity window's decor view. Each
 * lookup is required, so a missing id or a view of another type throws rather than leaving a field
 * null. unbind nulls the same fields and drops the target reference.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class SecurityActivity_ViewBinding implements Unbinder {
  private SecurityActivity target;

  @UiThread
  public SecurityActivity_ViewBinding(SecurityActivity target) {
    // Uses the whole window as the search root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityActivity_ViewBinding(SecurityActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'mPasswordLayout'", LinearLayout.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneLayout'", LinearLayout.class);
    target.mQqBindStateTv = Utils.findRequiredViewAsType(source, R.id.qq_bind_state_tv, "field 'mQqBindStateTv'", TextView.class);
    target.mQqLayout = Utils.findRequiredViewAsType(source, R.id.qq_layout, "field 'mQqLayout'", ConstraintLayout.class);
    target.mWxBindStateTv = Utils.findRequiredViewAsType(source, R.id.wx_bind_state_tv, "field 'mWxBindStateTv'", TextView.class);
    target.mWxLayout = Utils.findRequiredViewAsType(source, R.id.wx_layout, "field 'mWxLayout'", ConstraintLayout.class);
    target.mSinaBindStateTv = Utils.findRequiredViewAsType(source, R.id.sina_bind_state_tv, "field 'mSinaBindStateTv'", TextView.class);
    target.mSinaLayout = Utils.findRequiredViewAsType(source, R.id.sina_layout, "field 'mSinaLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mPasswordLayout = null;
    target.mPhoneTv = null;
    target.mPhoneLayout = null;
    target.mQqBindStateTv = null;
    target.mQqLayout = null;
    target.mWxBindStateTv = null;
    target.mWxLayout = null;
    target.mSinaBindStateTv = null;
    target.mSinaLayout = null;
  }
}
