/*
 * Binds ControlCover's view fields to views in its inflated layout and routes clicks on the back,
 * play/pause and fullscreen views to onViewClicked through debouncing listeners. unbind reverses
 * both steps and may run only once per binding.
 */
package com.yc.apebusiness.ui.hierarchy.player.cover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class ControlCover_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private ControlCover target;

  /**
   * view7f09008b, view7f0905d0 and view7f0905d4 keep the back, play/pause and fullscreen views so
   * unbind can detach their click listeners.
   */
  private View view7f09008b;

  private View view7f0905d0;

  private View view7f0905d4;

  @UiThread
  public ControlCover_ViewBinding(ControlCover target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    view7f09008b = view;
    // The debouncing listener drops rapid repeat clicks before doClick forwards to the cover.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.mVideoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'mVideoNameTv'", TextView.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.video_control_iv, "field 'mVideoControlIv' and method 'onViewClicked'");
    target.mVideoControlIv = Utils.castView(view, R.id.video_control_iv, "field 'mVideoControlIv'", ImageView.class);
    view7f0905d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.current_time_tv, "field 'mCurrentTimeTv'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.total_time_tv, "field 'mTotalTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_fullscreen_iv, "field 'mVideoFullscreenIv' and method 'onViewClicked'");
    target.mVideoFullscreenIv = Utils.castView(view, R.id.video_fullscreen_iv, "field 'mVideoFullscreenIv'", ImageView.class);
    view7f0905d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", ConstraintLayout.class);
    target.mControlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'mControlLayout'", ConstraintLayout.class);
    target.mSystemTimeTv = Utils.findRequiredViewAsType(source, R.id.system_time_tv, "field 'mSystemTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlCover target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the cover no longer holds the views.
    target.mBackIv = null;
    target.mVideoNameTv = null;
    target.mTopLayout = null;
    target.mVideoControlIv = null;
    target.mCurrentTimeTv = null;
    target.mSeekBar = null;
    target.mTotalTimeTv = null;
    target.mVideoFullscreenIv = null;
    target.mBottomLayout = null;
    target.mControlLayout = null;
    target.mSystemTimeTv = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the cover.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f0905d0.setOnClickListener(null);
    view7f0905d0 = null;
    view7f0905d4.setOnClickListener(null);
    view7f0905d4 = null;
  }
}
