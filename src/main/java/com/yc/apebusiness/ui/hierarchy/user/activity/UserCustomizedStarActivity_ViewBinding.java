/*
 * Binds the three views UserCustomizedStarActivity uses: each is looked up by id in the given
 * source view and cast to its field type, and unbind clears them again so the activity no longer
 * holds them.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class UserCustomizedStarActivity_ViewBinding implements Unbinder {
  private UserCustomizedStarActivity target;

  @UiThread
  public UserCustomizedStarActivity_ViewBinding(UserCustomizedStarActivity target) {
    // Without an explicit source, the activity window's decor view is the root that gets searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCustomizedStarActivity_ViewBinding(UserCustomizedStarActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the view has
    // another type.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCustomizedStarActivity target = this.target;
    // A second unbind throws, because the first call has already set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mRecyclerview = null;
    target.mStatusView = null;
  }
}
