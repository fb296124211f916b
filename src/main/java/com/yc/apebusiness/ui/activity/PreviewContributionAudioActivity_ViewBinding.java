/*
 * Wires the audio preview's view fields to the views with the matching ids, and clears them again
 * on unbind.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.SoundImageView;

public class PreviewContributionAudioActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fields; it is set to null on unbind, which is how a second unbind
   * is detected.
   */
  private PreviewContributionAudioActivity target;

  @UiThread
  public PreviewContributionAudioActivity_ViewBinding(PreviewContributionAudioActivity target) {
    // Looks up the views under the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewContributionAudioActivity_ViewBinding(PreviewContributionAudioActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view is not
    // of the given type.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", RoundedImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", ExpandableTextView.class);
    target.mSoundIv = Utils.findRequiredViewAsType(source, R.id.sound_iv, "field 'mSoundIv'", SoundImageView.class);
    target.mSoundControlTv = Utils.findRequiredViewAsType(source, R.id.sound_control_tv, "field 'mSoundControlTv'", TextView.class);
    target.mSoundLayout = Utils.findRequiredViewAsType(source, R.id.sound_layout, "field 'mSoundLayout'", ConstraintLayout.class);
    target.mLengthTv = Utils.findRequiredViewAsType(source, R.id.length_tv, "field 'mLengthTv'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewContributionAudioActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected while the activity object is still held;
    // after this the activity must not touch these fields.
    target.mBackIv = null;
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mDateTv = null;
    target.mContentTv = null;
    target.mSoundIv = null;
    target.mSoundControlTv = null;
    target.mSoundLayout = null;
    target.mLengthTv = null;
    target.mStatusView = null;
  }
}
