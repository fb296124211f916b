/*
 * Binds MainActivity's five bottom tab layouts by view id, looking in the given view or, by
 * default, the window's decor view. Utils.findRequiredViewAsType fails if a view is missing or of
 * another type. unbind nulls those fields and drops the target, so the binding can be cleared only
 * once.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.ItemLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mIndexLayout = Utils.findRequiredViewAsType(source, R.id.index_layout, "field 'mIndexLayout'", ItemLayout.class);
    target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'mCategoryLayout'", ItemLayout.class);
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ItemLayout.class);
    target.mShopCartLayout = Utils.findRequiredViewAsType(source, R.id.shop_cart_layout, "field 'mShopCartLayout'", ItemLayout.class);
    target.mMyLayout = Utils.findRequiredViewAsType(source, R.id.my_layout, "field 'mMyLayout'", ItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target reference doubles as the cleared flag: it is nulled just below, so any second
    // unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexLayout = null;
    target.mCategoryLayout = null;
    target.mChatLayout = null;
    target.mShopCartLayout = null;
    target.mMyLayout = null;
  }
}
