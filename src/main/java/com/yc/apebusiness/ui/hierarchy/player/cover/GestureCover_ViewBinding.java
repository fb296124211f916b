/*
 * Looks up four views by id inside a given root view, stores them in the matching fields of a
 * GestureCover, and lets them be released later. The constructor fills the fields. unbind clears
 * the target reference and every field, and a second unbind throws because the target is already
 * null.
 */
package com.yc.apebusiness.ui.hierarchy.player.cover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class GestureCover_ViewBinding implements Unbinder {
  private GestureCover target;

  @UiThread
  public GestureCover_ViewBinding(GestureCover target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted field name goes into that error.
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'mDurationTv'", TextView.class);
    target.mVolumeLightTv = Utils.findRequiredViewAsType(source, R.id.volume_light_tv, "field 'mVolumeLightTv'", TextView.class);
    target.mVolumeLightIv = Utils.findRequiredViewAsType(source, R.id.volume_light_iv, "field 'mVolumeLightIv'", ImageView.class);
    target.mVolumeLightLayout = Utils.findRequiredViewAsType(source, R.id.volume_light_layout, "field 'mVolumeLightLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureCover target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDurationTv = null;
    target.mVolumeLightTv = null;
    target.mVolumeLightIv = null;
    target.mVolumeLightLayout = null;
  }
}
