/*
 * Binds and clears EmotionFragment's two view fields. The constructor looks up the ViewPager and
 * the IndicatorView by id in the given root view and assigns them to the fragment. unbind nulls
 * both fields and drops the fragment reference.
 */
package com.yc.apebusiness.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.chat.widget.IndicatorView;

public class EmotionFragment_ViewBinding implements Unbinder {
  private EmotionFragment target;

  @UiThread
  public EmotionFragment_ViewBinding(EmotionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.mEmotionVp = Utils.findRequiredViewAsType(source, R.id.emotion_vp, "field 'mEmotionVp'", ViewPager.class);
    target.mEmotionIndicator = Utils.findRequiredViewAsType(source, R.id.emotion_indicator, "field 'mEmotionIndicator'", IndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmotionFragment target = this.target;
    // target is nulled on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmotionVp = null;
    target.mEmotionIndicator = null;
  }
}
