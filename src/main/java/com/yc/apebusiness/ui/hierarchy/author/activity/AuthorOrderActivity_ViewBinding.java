/*
 * Looks up the back and search icons, the indicator and the ViewPager of AuthorOrderActivity by
 * id, either in the activity's decor view or in a given root, and writes them into its fields.
 * unbind nulls the same four fields and throws if called a second time.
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

public class AuthorOrderActivity_ViewBinding implements Unbinder {
  private AuthorOrderActivity target;

  @UiThread
  public AuthorOrderActivity_ViewBinding(AuthorOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorOrderActivity_ViewBinding(AuthorOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view type differs, so the layout and field
    // types must agree.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorOrderActivity target = this.target;
    // Reading target first lets the null check reject a repeated unbind before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mSearchIv = null;
    target.mIndicator = null;
    target.mViewpager = null;
  }
}
