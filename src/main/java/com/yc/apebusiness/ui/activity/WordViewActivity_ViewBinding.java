/*
 * Binds the single content frame of the Word preview screen into WordViewActivity and clears it on
 * unbind; lookups start at the window's decor view unless another root view is passed in.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

/**
 * Description : Word预览
 */
public class WordViewActivity_ViewBinding implements Unbinder {
  private WordViewActivity target;

  @UiThread
  public WordViewActivity_ViewBinding(WordViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordViewActivity_ViewBinding(WordViewActivity target, View source) {
    this.target = target;

    // A required lookup: the constructor throws if content_layout is missing or is not a
    // FrameLayout.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordViewActivity target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
  }
}
