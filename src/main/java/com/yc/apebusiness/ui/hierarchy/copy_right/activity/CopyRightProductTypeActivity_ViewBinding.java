/*
 * Looks up the three views of the product type screen in a root view and assigns them to the
 * activity's fields; unbind later sets those fields back to null.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class CopyRightProductTypeActivity_ViewBinding implements Unbinder {
  private CopyRightProductTypeActivity target;

  @UiThread
  public CopyRightProductTypeActivity_ViewBinding(CopyRightProductTypeActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyRightProductTypeActivity_ViewBinding(CopyRightProductTypeActivity target, View source
      ) {
    this.target = target;

    // The quoted field description goes into the error thrown when an id is absent or its view is
    // of another class.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyRightProductTypeActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mRecyclerview = null;
    target.mStatusView = null;
  }
}
