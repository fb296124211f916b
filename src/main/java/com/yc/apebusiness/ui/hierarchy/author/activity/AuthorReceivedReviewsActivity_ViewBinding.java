/*
 * Binds the back icon, indicator and ViewPager of AuthorReceivedReviewsActivity by id into its
 * fields, searching the decor view unless another root is given. unbind nulls the three fields
 * again.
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

public class AuthorReceivedReviewsActivity_ViewBinding implements Unbinder {
  private AuthorReceivedReviewsActivity target;

  @UiThread
  public AuthorReceivedReviewsActivity_ViewBinding(AuthorReceivedReviewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorReceivedReviewsActivity_ViewBinding(AuthorReceivedReviewsActivity target,
      View source) {
    this.target = target;

    // A missing id or mismatched view type makes the lookup throw, so the layout must provide all
    // three views.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorReceivedReviewsActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mIndicator = null;
    target.mViewpager = null;
  }
}
