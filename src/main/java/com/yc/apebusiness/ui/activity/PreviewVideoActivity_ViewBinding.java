/*
 * Assigns the activity's view fields from views looked up by id, and clears them again in unbind.
 * The one-argument constructor searches the window's decor view; the two-argument one searches the
 * given view. Each lookup goes through Utils.findRequiredViewAsType, and the field description it
 * receives is used in the error raised when a view is missing or has the wrong type.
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

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class PreviewVideoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a second unbind is detected.
   */
  private PreviewVideoActivity target;

  @UiThread
  public PreviewVideoActivity_ViewBinding(PreviewVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewVideoActivity_ViewBinding(PreviewVideoActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mShopHeadIv = Utils.findRequiredViewAsType(source, R.id.shop_head_iv, "field 'mShopHeadIv'", ImageView.class);
    target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'mShopNameTv'", TextView.class);
    target.mShopIntroTv = Utils.findRequiredViewAsType(source, R.id.shop_intro_tv, "field 'mShopIntroTv'", TextView.class);
    target.mPortraitContainer = Utils.findRequiredViewAsType(source, R.id.portrait_container, "field 'mPortraitContainer'", FrameLayout.class);
    target.mDetailsTv = Utils.findRequiredViewAsType(source, R.id.details_tv, "field 'mDetailsTv'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mLandscapeContainer = Utils.findRequiredViewAsType(source, R.id.landscape_container, "field 'mLandscapeContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewVideoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the activity no longer holds these views after unbinding.
    target.mBackIv = null;
    target.mNameTv = null;
    target.mShopHeadIv = null;
    target.mShopNameTv = null;
    target.mShopIntroTv = null;
    target.mPortraitContainer = null;
    target.mDetailsTv = null;
    target.mStatusView = null;
    target.mLandscapeContainer = null;
  }
}
