/*
 * Wires the views of a RegionSelectActivity layout into the activity's fields, and clears them
 * again on unbind. The one-argument constructor uses the activity's window decor view as the
 * lookup root and passes it to the two-argument constructor, which finds each view by id and
 * assigns it. unbind releases the activity and nulls every field that was set, and it may run only
 * once per instance.
 */
package com.yc.apebusiness.ui.hierarchy.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class RegionSelectActivity_ViewBinding implements Unbinder {
  private RegionSelectActivity target;

  @UiThread
  public RegionSelectActivity_ViewBinding(RegionSelectActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionSelectActivity_ViewBinding(RegionSelectActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, throws an exception whose
    // message uses the quoted field description.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mLocationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'mLocationLayout'", ConstraintLayout.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'mLocationTv'", TextView.class);
    target.mLevelOneTv = Utils.findRequiredViewAsType(source, R.id.level_one_tv, "field 'mLevelOneTv'", TextView.class);
    target.mLevelTwoTv = Utils.findRequiredViewAsType(source, R.id.level_two_tv, "field 'mLevelTwoTv'", TextView.class);
    target.mLevelThreeTv = Utils.findRequiredViewAsType(source, R.id.level_three_tv, "field 'mLevelThreeTv'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mResetBtn = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'mResetBtn'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionSelectActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mLocationLayout = null;
    target.mLocationTv = null;
    target.mLevelOneTv = null;
    target.mLevelTwoTv = null;
    target.mLevelThreeTv = null;
    target.mRecyclerview = null;
    target.mResetBtn = null;
    target.mStatusView = null;
  }
}
