/*
 * Connects AuthorAuthActivity's three view fields to views in its layout and clears them again.
 * Each lookup must find a view of the stated type, or the lookup utility throws with the field
 * name in its message. unbind may run only once.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AuthorAuthActivity_ViewBinding implements Unbinder {
  private AuthorAuthActivity target;

  @UiThread
  public AuthorAuthActivity_ViewBinding(AuthorAuthActivity target) {
    // With no explicit root, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorAuthActivity_ViewBinding(AuthorAuthActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorAuthActivity target = this.target;
    // A second unbind fails here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mIndicator = null;
    target.mViewpager = null;
  }
}
