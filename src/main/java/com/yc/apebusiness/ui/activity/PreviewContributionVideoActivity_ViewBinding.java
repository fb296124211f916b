/*
 * Wires the video preview's view fields, including the inline and full-screen player containers,
 * to the views with the matching ids, and clears them on unbind.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class PreviewContributionVideoActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fields; nulling it marks the binding as cleared.
   */
  private PreviewContributionVideoActivity target;

  @UiThread
  public PreviewContributionVideoActivity_ViewBinding(PreviewContributionVideoActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewContributionVideoActivity_ViewBinding(PreviewContributionVideoActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name in its message when the id is missing or the view has
    // another type.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", RoundedImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", ExpandableTextView.class);
    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoContainer'", FrameLayout.class);
    target.mAlbumIv = Utils.findRequiredViewAsType(source, R.id.album_iv, "field 'mAlbumIv'", ImageView.class);
    target.mPlayIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'mPlayIv'", ImageView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    // Both player containers must be in the layout, since the activity moves the player between
    // them.
    target.mVideoFullscreenContainer = Utils.findRequiredViewAsType(source, R.id.video_fullscreen_container, "field 'mVideoFullscreenContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewContributionVideoActivity target = this.target;
    // A repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are nulled, the activity must not touch its view fields, including the
    // containers the player is attached to.
    target.mBackIv = null;
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mDateTv = null;
    target.mContentTv = null;
    target.mVideoContainer = null;
    target.mAlbumIv = null;
    target.mPlayIv = null;
    target.mStatusView = null;
    target.mVideoFullscreenContainer = null;
  }
}
