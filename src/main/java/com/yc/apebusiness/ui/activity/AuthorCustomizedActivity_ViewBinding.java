/*
 * Binds AuthorCustomizedActivity's four views. The constructor finds the back icon, the search
 * icon, the MagicIndicator and the ViewPager by id under a root view and assigns them to the
 * activity's fields. unbind clears the fields and the stored target.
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

public class AuthorCustomizedActivity_ViewBinding implements Unbinder {
  private AuthorCustomizedActivity target;

  @UiThread
  public AuthorCustomizedActivity_ViewBinding(AuthorCustomizedActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorCustomizedActivity_ViewBinding(AuthorCustomizedActivity target, View source) {
    this.target = target;

    // Each field is required: if the id is missing or the view has another type,
    // findRequiredViewAsType throws with a message naming the field.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorCustomizedActivity target = this.target;
    // A second unbind throws because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null until it is bound again.
    target.mBackIv = null;
    target.mSearchIv = null;
    target.mIndicator = null;
    target.mViewpager = null;
  }
}
