/*
 * Finds the back button, OK button and content field of ShopSettingIntroActivity by resource id,
 * and nulls those fields on unbind.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class ShopSettingIntroActivity_ViewBinding implements Unbinder {
  private ShopSettingIntroActivity target;

  @UiThread
  public ShopSettingIntroActivity_ViewBinding(ShopSettingIntroActivity target) {
    // The decor view is the root of the whole window, so every view in the activity layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSettingIntroActivity_ViewBinding(ShopSettingIntroActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'mOkBtn'", Button.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'mContentEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSettingIntroActivity target = this.target;
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.mBackIv = null;
    target.mOkBtn = null;
    target.mContentEt = null;
  }
}
