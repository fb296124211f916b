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
 * Puts the back, search, indicator and pager views of AuthorCustomizedActivity into its fields.
 */
public class AuthorCustomizedActivity_ViewBinding implements Unbinder {
  private AuthorCustomizedActivity target;

  @UiThread
  public AuthorCustomizedActivity_ViewBinding(AuthorCustomizedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorCustomizedActivity_ViewBinding(AuthorCustomizedActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    // Every lookup throws if an id is missing or has another type, so the layout ids and the
    // fields must stay in sync.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorCustomizedActivity target = this.target;
    // Unbinding twice throws; the target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mSearchIv = null;
    target.mIndicator = null;
    target.mViewpager = null;
  }
}
