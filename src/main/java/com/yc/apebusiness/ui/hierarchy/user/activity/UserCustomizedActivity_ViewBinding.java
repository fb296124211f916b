/*
 * Wires the five views of UserCustomizedActivity, including its indicator and pager. The
 * constructor looks each one up by ID under a root view and casts it into the matching field.
 * unbind nulls them all.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserCustomizedActivity_ViewBinding implements Unbinder {
  private UserCustomizedActivity target;

  @UiThread
  public UserCustomizedActivity_ViewBinding(UserCustomizedActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCustomizedActivity_ViewBinding(UserCustomizedActivity target, View source) {
    this.target = target;

    // Throws when the ID is missing or the view has a different class. The field name text appears
    // in that error.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", ConstraintLayout.class);
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCustomizedActivity target = this.target;
    // Throws on a repeated unbind, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mBottomLayout = null;
    target.mSearchIv = null;
    target.mIndicator = null;
    target.mViewpager = null;
  }
}
