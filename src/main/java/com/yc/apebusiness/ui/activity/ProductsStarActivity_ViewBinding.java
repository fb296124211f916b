/*
 * Assigns the starred-products screen's back button, list and status view from a layout onto the
 * activity, and nulls them on unbind. Each lookup throws if its id is missing or holds another
 * type; the single-argument constructor searches the activity's decor view.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class ProductsStarActivity_ViewBinding implements Unbinder {
  private ProductsStarActivity target;

  @UiThread
  public ProductsStarActivity_ViewBinding(ProductsStarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductsStarActivity_ViewBinding(ProductsStarActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsStarActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are null afterwards, and activity code that uses them after unbind must expect
    // that.
    target.mBackIv = null;
    target.mRecyclerview = null;
    target.mStatusView = null;
  }
}
