/*
 * Binds the four view fields of UserHistoryActivity to views in its layout and clears them again
 * in unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. Each binding can be unbound only once.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserHistoryActivity_ViewBinding implements Unbinder {
  private UserHistoryActivity target;

  @UiThread
  public UserHistoryActivity_ViewBinding(UserHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHistoryActivity_ViewBinding(UserHistoryActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type. A missing or mismatched view fails here,
    // and the quoted field name is what the error reports.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mClearTv = Utils.findRequiredViewAsType(source, R.id.clear_tv, "field 'mClearTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind fails the check above.
    this.target = null;

    target.mBackIv = null;
    target.mIndicator = null;
    target.mViewpager = null;
    target.mClearTv = null;
  }
}
