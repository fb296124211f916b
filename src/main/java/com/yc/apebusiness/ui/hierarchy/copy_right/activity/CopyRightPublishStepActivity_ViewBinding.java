/*
 * Connects the activity's view fields to the views with matching ids under a root view, and sets
 * them back to null on unbind. The one-argument constructor takes the window's decor view as that
 * root, so the activity's layout must already be set. unbind works once: it clears target before
 * the fields, so a second call throws IllegalStateException.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.StepView;

public class CopyRightPublishStepActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private CopyRightPublishStepActivity target;

  @UiThread
  public CopyRightPublishStepActivity_ViewBinding(CopyRightPublishStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyRightPublishStepActivity_ViewBinding(CopyRightPublishStepActivity target,
      View source) {
    this.target = target;

    // The string argument only names the field in the error raised when the id is absent or the
    // view has another type.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mStepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'mStepView'", StepView.class);
    target.mCheckIv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'mCheckIv'", ImageView.class);
    target.mPreBtn = Utils.findRequiredViewAsType(source, R.id.pre_btn, "field 'mPreBtn'", TextView.class);
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'mNextBtn'", TextView.class);
    target.mAgreementLayout = Utils.findRequiredViewAsType(source, R.id.agreement_layout, "field 'mAgreementLayout'", LinearLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyRightPublishStepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mStepView = null;
    target.mCheckIv = null;
    target.mPreBtn = null;
    target.mNextBtn = null;
    target.mAgreementLayout = null;
    target.mBottomLayout = null;
  }
}
