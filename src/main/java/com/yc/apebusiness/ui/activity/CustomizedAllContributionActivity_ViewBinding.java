/*
 * Binds the activity's five annotated view fields by looking up their ids in a source view, and
 * sets those fields back to null on unbind.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class CustomizedAllContributionActivity_ViewBinding implements Unbinder {
  private CustomizedAllContributionActivity target;

  @UiThread
  public CustomizedAllContributionActivity_ViewBinding(CustomizedAllContributionActivity target) {
    // Binding from the activity alone searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizedAllContributionActivity_ViewBinding(CustomizedAllContributionActivity target,
      View source) {
    this.target = target;

    // Each lookup must find the id with the stated type, and the quoted field name is used in the
    // error text when it does not.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mVideoFullScreenContainer = Utils.findRequiredViewAsType(source, R.id.video_fullscreen_container, "field 'mVideoFullScreenContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizedAllContributionActivity target = this.target;
    // A second unbind throws, because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRecyclerview = null;
    target.mStatusView = null;
    target.mVideoFullScreenContainer = null;
  }
}
