package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class CopyRightIntroDetailActivity_ViewBinding implements Unbinder {
  private CopyRightIntroDetailActivity target;

  @UiThread
  public CopyRightIntroDetailActivity_ViewBinding(CopyRightIntroDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyRightIntroDetailActivity_ViewBinding(CopyRightIntroDetailActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at once, naming the field.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyRightIntroDetailActivity target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mContentTv = null;
  }
}
