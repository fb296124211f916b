/*
 * Binds the five view fields of the review-entry activity by resource id and nulls them again in
 * unbind(). The one-argument constructor searches the window's decor view. Every lookup is
 * required, so a missing id or wrong view class throws an IllegalStateException naming the field.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class CopyRightEvaluateActivity_ViewBinding implements Unbinder {
  private CopyRightEvaluateActivity target;

  @UiThread
  public CopyRightEvaluateActivity_ViewBinding(CopyRightEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyRightEvaluateActivity_ViewBinding(CopyRightEvaluateActivity target, View source) {
    this.target = target;

    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", ConstraintLayout.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'mOkBtn'", Button.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'mContentEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyRightEvaluateActivity target = this.target;
    // unbind() works once per instance; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so no listener or callback should touch
    // them.
    target.mTitleLayout = null;
    target.mBackIv = null;
    target.mOkBtn = null;
    target.mScrollView = null;
    target.mContentEt = null;
  }
}
