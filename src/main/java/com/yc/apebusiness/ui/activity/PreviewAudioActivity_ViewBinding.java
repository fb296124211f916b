/*
 * Binds PreviewAudioActivity's annotated view fields to the views in its layout and clears them
 * again. The constructor looks up each id and casts the view to the field's type. unbind nulls the
 * same fields and can be called only once.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class PreviewAudioActivity_ViewBinding implements Unbinder {
  private PreviewAudioActivity target;

  @UiThread
  public PreviewAudioActivity_ViewBinding(PreviewAudioActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewAudioActivity_ViewBinding(PreviewAudioActivity target, View source) {
    // Every lookup is required: a missing id or a view of another type fails here, naming the
    // field in the message, instead of leaving a null field to fail later.
    this.target = target;

    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", ImageView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.shop_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'mShopNameTv'", TextView.class);
    target.mShopIntroTv = Utils.findRequiredViewAsType(source, R.id.shop_intro_tv, "field 'mShopIntroTv'", TextView.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", ConstraintLayout.class);
    target.mCurrentTime = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'mCurrentTime'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'mTotalTime'", TextView.class);
    target.mPreIv = Utils.findRequiredViewAsType(source, R.id.pre_iv, "field 'mPreIv'", ImageView.class);
    target.mPlayIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'mPlayIv'", ImageView.class);
    target.mNextIv = Utils.findRequiredViewAsType(source, R.id.next_iv, "field 'mNextIv'", ImageView.class);
    target.mDetailsTv = Utils.findRequiredViewAsType(source, R.id.details_tv, "field 'mDetailsTv'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target before the fields, so a second call finds null and throws, which makes unbind
    // single-use.
    PreviewAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; any code that reads
    // one of these fields afterwards gets null.
    target.mCoverIv = null;
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mNameTv = null;
    target.mHeadIv = null;
    target.mShopNameTv = null;
    target.mShopIntroTv = null;
    target.mTopLayout = null;
    target.mCurrentTime = null;
    target.mSeekBar = null;
    target.mTotalTime = null;
    target.mPreIv = null;
    target.mPlayIv = null;
    target.mNextIv = null;
    target.mDetailsTv = null;
    target.mStatusView = null;
  }
}
