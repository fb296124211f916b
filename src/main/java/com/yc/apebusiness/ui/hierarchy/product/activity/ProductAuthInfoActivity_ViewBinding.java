/*
 * Fills the four view fields of ProductAuthInfoActivity from a root view and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as that root, so the
 * content view must already be set. unbind may run only once, because a second call finds the
 * target null and throws.
 */
package com.yc.apebusiness.ui.hierarchy.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class ProductAuthInfoActivity_ViewBinding implements Unbinder {
  private ProductAuthInfoActivity target;

  @UiThread
  public ProductAuthInfoActivity_ViewBinding(ProductAuthInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductAuthInfoActivity_ViewBinding(ProductAuthInfoActivity target, View source) {
    this.target = target;

    // Throws if the id is absent under source or the view found there is not an ImageView.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mCardEt = Utils.findRequiredViewAsType(source, R.id.card_et, "field 'mCardEt'", EditText.class);
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'mSureBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAuthInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mNameEt = null;
    target.mCardEt = null;
    target.mSureBtn = null;
  }
}
