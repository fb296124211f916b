/*
 * Binds the activity's view fields to the views with matching ids and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the root, and
 * findRequiredViewAsType looks up each field, checking that its view exists and has the expected
 * type.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MarqueeTextView;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class CustomizedDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private CustomizedDeliveryActivity target;

  @UiThread
  public CustomizedDeliveryActivity_ViewBinding(CustomizedDeliveryActivity target) {
    // Passes the decor view so the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizedDeliveryActivity_ViewBinding(CustomizedDeliveryActivity target, View source) {
    // Each lookup carries its field's name, so a missing or wrongly typed view is reported by
    // field.
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'mOkBtn'", Button.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'mContentEt'", EditText.class);
    target.mMediaChooseLayout = Utils.findRequiredViewAsType(source, R.id.media_choose_layout, "field 'mMediaChooseLayout'", ConstraintLayout.class);
    target.mCancelIv = Utils.findRequiredViewAsType(source, R.id.cancel_iv, "field 'mCancelIv'", ImageView.class);
    target.mAudioTagIv = Utils.findRequiredViewAsType(source, R.id.audio_tag_iv, "field 'mAudioTagIv'", ImageView.class);
    target.mThumbIv = Utils.findRequiredViewAsType(source, R.id.thumb_iv, "field 'mThumbIv'", ImageView.class);
    target.mAudioTagTv = Utils.findRequiredViewAsType(source, R.id.audio_tag_tv, "field 'mAudioTagTv'", MarqueeTextView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    target.mUploadOkIv = Utils.findRequiredViewAsType(source, R.id.upload_ok_iv, "field 'mUploadOkIv'", ImageView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizedDeliveryActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references to its views.
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mOkBtn = null;
    target.mContentEt = null;
    target.mMediaChooseLayout = null;
    target.mCancelIv = null;
    target.mAudioTagIv = null;
    target.mThumbIv = null;
    target.mAudioTagTv = null;
    target.mProgressbar = null;
    target.mUploadOkIv = null;
    target.mStatusView = null;
  }
}
