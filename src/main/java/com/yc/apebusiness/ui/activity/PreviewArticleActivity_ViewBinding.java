/*
 * Connects PreviewArticleActivity's seven view fields, including the FrameLayout that hosts the
 * WebView, to views in its layout and clears them again. Lookups fail fast: each
 * findRequiredViewAsType call throws when an id is missing or has the wrong type. unbind works
 * once, and a second call throws IllegalStateException.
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

public class PreviewArticleActivity_ViewBinding implements Unbinder {
  private PreviewArticleActivity target;

  @UiThread
  public PreviewArticleActivity_ViewBinding(PreviewArticleActivity target) {
    // Uses the window's decor view as the search root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewArticleActivity_ViewBinding(PreviewArticleActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'mShopNameTv'", TextView.class);
    target.mDetailsTv = Utils.findRequiredViewAsType(source, R.id.details_tv, "field 'mDetailsTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
    target.mShopIntroTv = Utils.findRequiredViewAsType(source, R.id.shop_intro_tv, "field 'mShopIntroTv'", TextView.class);
    // Only the container is bound here; the activity adds the WebView inside it later in code.
    target.mWebViewLayout = Utils.findRequiredViewAsType(source, R.id.content_web_layout, "field 'mWebViewLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above.
    this.target = null;

    target.mBackIv = null;
    target.mShopNameTv = null;
    target.mDetailsTv = null;
    target.mNameTv = null;
    target.mHeadIv = null;
    target.mShopIntroTv = null;
    target.mWebViewLayout = null;
  }
}
