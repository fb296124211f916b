/*
 * Wires UserCustomizedActivity's five views into its fields by id, with the decor view as the
 * default root, and nulls them on unbind. Each lookup is required, so a missing or mistyped view
 * fails at bind time.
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

public class UserCustomizedActivity_ViewBinding implements Unbinder {
  private UserCustomizedActivity target;

  @UiThread
  public UserCustomizedActivity_ViewBinding(UserCustomizedActivity target) {
    // Binding against the decor view covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCustomizedActivity_ViewBinding(UserCustomizedActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mAddIv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'mAddIv'", ImageView.class);
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCustomizedActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's view references.
    target.mBackIv = null;
    target.mAddIv = null;
    target.mSearchIv = null;
    target.mIndicator = null;
    target.mViewpager = null;
  }
}
