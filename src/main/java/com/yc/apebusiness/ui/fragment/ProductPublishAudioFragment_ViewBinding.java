/*
 * Binds the fragment's ten view fields to views in its inflated layout and clears them again on
 * unbind, so the fragment's listeners and upload callbacks rely on these fields being set between
 * the two calls.
 */
package com.yc.apebusiness.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class ProductPublishAudioFragment_ViewBinding implements Unbinder {
  private ProductPublishAudioFragment target;

  @UiThread
  public ProductPublishAudioFragment_ViewBinding(ProductPublishAudioFragment target, View source) {
    this.target = target;

    target.mAudioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'mAudioLayout'", ConstraintLayout.class);
    target.mSampleAudioLayout = Utils.findRequiredViewAsType(source, R.id.sample_audio_layout, "field 'mSampleAudioLayout'", ConstraintLayout.class);
    target.mAudioTagTv = Utils.findRequiredViewAsType(source, R.id.audio_tag_tv, "field 'mAudioTagTv'", TextView.class);
    target.mSampleAudioTagTv = Utils.findRequiredViewAsType(source, R.id.sample_audio_tag_tv, "field 'mSampleAudioTagTv'", TextView.class);
    target.mCancelIv = Utils.findRequiredViewAsType(source, R.id.cancel_iv, "field 'mCancelIv'", ImageView.class);
    target.mSampleCancelIv = Utils.findRequiredViewAsType(source, R.id.sample_cancel_iv, "field 'mSampleCancelIv'", ImageView.class);
    target.mUploadOkIv = Utils.findRequiredViewAsType(source, R.id.upload_ok_iv, "field 'mUploadOkIv'", ImageView.class);
    target.mSampleUploadOkIv = Utils.findRequiredViewAsType(source, R.id.sample_upload_ok_iv, "field 'mSampleUploadOkIv'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mSampleProgressBar = Utils.findRequiredViewAsType(source, R.id.sample_progressbar, "field 'mSampleProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPublishAudioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAudioLayout = null;
    target.mSampleAudioLayout = null;
    target.mAudioTagTv = null;
    target.mSampleAudioTagTv = null;
    target.mCancelIv = null;
    target.mSampleCancelIv = null;
    target.mUploadOkIv = null;
    target.mSampleUploadOkIv = null;
    target.mProgressBar = null;
    target.mSampleProgressBar = null;
  }
}
