/*
 * Binds the fragment's ten view fields to views in its layout and clears them again. The
 * constructor looks each view up by id under the given root and casts it, and
 * findRequiredViewAsType throws when a view is missing, naming the field. unbind nulls every field
 * so the fragment keeps no view references after its view is gone.
 */
package com.yc.apebusiness.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MarqueeTextView;

public class ProductPublishVideoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which marks the binding as cleared.
   */
  private ProductPublishVideoFragment target;

  @UiThread
  public ProductPublishVideoFragment_ViewBinding(ProductPublishVideoFragment target,
      View source) {
    this.target = target;

    target.mCancelIv = Utils.findRequiredViewAsType(source, R.id.cancel_iv, "field 'mCancelIv'", ImageView.class);
    target.mVideoTagTv = Utils.findRequiredViewAsType(source, R.id.video_tag_tv, "field 'mVideoTagTv'", MarqueeTextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mUploadOkIv = Utils.findRequiredViewAsType(source, R.id.upload_ok_iv, "field 'mUploadOkIv'", ImageView.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", ConstraintLayout.class);
    target.mSampleCancelIv = Utils.findRequiredViewAsType(source, R.id.sample_cancel_iv, "field 'mSampleCancelIv'", ImageView.class);
    target.mSampleVideoTagTv = Utils.findRequiredViewAsType(source, R.id.sample_video_tag_tv, "field 'mSampleVideoTagTv'", MarqueeTextView.class);
    target.mSampleProgressBar = Utils.findRequiredViewAsType(source, R.id.sample_progressbar, "field 'mSampleProgressBar'", ProgressBar.class);
    target.mSampleUploadOkIv = Utils.findRequiredViewAsType(source, R.id.sample_upload_ok_iv, "field 'mSampleUploadOkIv'", ImageView.class);
    target.mSampleVideoLayout = Utils.findRequiredViewAsType(source, R.id.sample_video_layout, "field 'mSampleVideoLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPublishVideoFragment target = this.target;
    // A second unbind throws, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so a new binding must be added in both
    // places.
    target.mCancelIv = null;
    target.mVideoTagTv = null;
    target.mProgressBar = null;
    target.mUploadOkIv = null;
    target.mVideoLayout = null;
    target.mSampleCancelIv = null;
    target.mSampleVideoTagTv = null;
    target.mSampleProgressBar = null;
    target.mSampleUploadOkIv = null;
    target.mSampleVideoLayout = null;
  }
}
