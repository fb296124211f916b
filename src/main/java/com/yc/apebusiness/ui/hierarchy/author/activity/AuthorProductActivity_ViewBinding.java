/*
 * Binds the five views of AuthorProductActivity by id into its fields, from the decor view by
 * default or from a supplied root. unbind releases them by nulling each field, and a second unbind
 * throws.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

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

public class AuthorProductActivity_ViewBinding implements Unbinder {
  private AuthorProductActivity target;

  @UiThread
  public AuthorProductActivity_ViewBinding(AuthorProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorProductActivity_ViewBinding(AuthorProductActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    // A layout without bottom_layout, or with a view other than a ConstraintLayout under that id,
    // makes this lookup throw, as does any other missing or mistyped id.
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", ConstraintLayout.class);
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorProductActivity target = this.target;
    // Reading target into a local first lets the null check detect a repeated unbind before any
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mBottomLayout = null;
    target.mSearchIv = null;
    target.mIndicator = null;
    target.mViewpager = null;
  }
}
