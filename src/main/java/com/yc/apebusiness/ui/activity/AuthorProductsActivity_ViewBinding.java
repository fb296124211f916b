/*
 * Binds the five view fields of AuthorProductsActivity to layout views through ButterKnife, and
 * releases them through the Unbinder interface.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AuthorProductsActivity_ViewBinding implements Unbinder {
  private AuthorProductsActivity target;

  @UiThread
  public AuthorProductsActivity_ViewBinding(AuthorProductsActivity target) {
    // Uses the window's decor view as the search root, which requires the activity's content view
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorProductsActivity_ViewBinding(AuthorProductsActivity target, View source) {
    this.target = target;

    // Required lookups: an absent id or a mismatched view class fails at once instead of leaving
    // the field null.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mAddIv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'mAddIv'", ImageView.class);
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorProductsActivity target = this.target;
    // A second unbind throws, since the target reference is nulled before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mAddIv = null;
    target.mSearchIv = null;
    target.mIndicator = null;
    target.mViewpager = null;
  }
}
