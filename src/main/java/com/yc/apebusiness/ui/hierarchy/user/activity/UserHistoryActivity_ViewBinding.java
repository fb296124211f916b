/*
 * Binds the four views UserHistoryActivity uses by id from a source view, casting each to its
 * field type, and sets them to null in unbind so the activity no longer holds them.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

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
    // The decor view of the activity's window is the search root when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHistoryActivity_ViewBinding(UserHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is absent or the view
    // has a different type.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mClearTv = Utils.findRequiredViewAsType(source, R.id.clear_tv, "field 'mClearTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHistoryActivity target = this.target;
    // Bindings can be cleared only once; target is set to null before the fields, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mIndicator = null;
    target.mViewpager = null;
    target.mClearTv = null;
  }
}
