/*
 * Butter Knife binding that finds the back icon, OK button, RecyclerView and status view for
 * CollectionAddChildActivity and assigns them to its package-visible fields. By default the search
 * starts from the window's decor view. unbind nulls each field. Each lookup fails when an id is
 * absent or the view is not of the declared type.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class CollectionAddChildActivity_ViewBinding implements Unbinder {
  private CollectionAddChildActivity target;

  @UiThread
  public CollectionAddChildActivity_ViewBinding(CollectionAddChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionAddChildActivity_ViewBinding(CollectionAddChildActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'mOkBtn'", Button.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAddChildActivity target = this.target;
    // Clearing target before the fields means a repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's listeners and presenter callbacks must not touch these
    // views.
    target.mBackIv = null;
    target.mOkBtn = null;
    target.mRecyclerview = null;
    target.mStatusView = null;
  }
}
