/*
 * Binds ContentInputActivity's six view fields by id from the given source view, or from the
 * window decor view when the one-argument constructor is used. Each lookup requires the view to
 * exist with the expected type, so a layout missing any of these ids fails at bind time. unbind
 * sets every field and the target to null, and a second call throws IllegalStateException because
 * the target is already cleared.
 */
package com.yc.apebusiness.ui.hierarchy.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class ContentInputActivity_ViewBinding implements Unbinder {
  private ContentInputActivity target;

  @UiThread
  public ContentInputActivity_ViewBinding(ContentInputActivity target) {
    // The decor view lets the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentInputActivity_ViewBinding(ContentInputActivity target, View source) {
    this.target = target;

    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", ConstraintLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'mOkBtn'", Button.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'mContentEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentInputActivity target = this.target;
    // A null target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mTitleTv = null;
    target.mBackIv = null;
    target.mOkBtn = null;
    target.mScrollView = null;
    target.mContentEt = null;
  }
}
