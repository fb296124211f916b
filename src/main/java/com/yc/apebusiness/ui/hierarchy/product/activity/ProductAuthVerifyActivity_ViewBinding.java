/*
 * Assigns the six view fields of ProductAuthVerifyActivity from a root view and sets them to null
 * on unbind. The one-argument constructor uses the activity window's decor view as the root, which
 * holds these ids only after the layout is set. After unbind the target reference is null, so a
 * second unbind throws IllegalStateException.
 */
package com.yc.apebusiness.ui.hierarchy.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.apebusiness.R;

public class ProductAuthVerifyActivity_ViewBinding implements Unbinder {
  private ProductAuthVerifyActivity target;

  @UiThread
  public ProductAuthVerifyActivity_ViewBinding(ProductAuthVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductAuthVerifyActivity_ViewBinding(ProductAuthVerifyActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    // mLogoIv and mCardIv are both looked up as RoundedImageView; if the layout uses a different
    // view class for either id, the lookup throws.
    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'mLogoIv'", RoundedImageView.class);
    target.mCardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'mCardLayout'", ConstraintLayout.class);
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'mSureBtn'", Button.class);
    target.mResetBtn = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'mResetBtn'", Button.class);
    target.mCardIv = Utils.findRequiredViewAsType(source, R.id.card_iv, "field 'mCardIv'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAuthVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    target.mBackIv = null;
    target.mLogoIv = null;
    target.mCardLayout = null;
    target.mSureBtn = null;
    target.mResetBtn = null;
    target.mCardIv = null;
  }
}
