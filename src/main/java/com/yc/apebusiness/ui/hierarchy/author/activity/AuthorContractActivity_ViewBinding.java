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

/**
 * Puts the back button, indicator and pager of AuthorContractActivity into its fields.
 */
public class AuthorContractActivity_ViewBinding implements Unbinder {
  private AuthorContractActivity target;

  @UiThread
  public AuthorContractActivity_ViewBinding(AuthorContractActivity target) {
    // Views are looked up from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorContractActivity_ViewBinding(AuthorContractActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorContractActivity target = this.target;
    // Unbinding twice throws. The target is nulled before the fields, so this check sees the
    // earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mIndicator = null;
    target.mViewpager = null;
  }
}
