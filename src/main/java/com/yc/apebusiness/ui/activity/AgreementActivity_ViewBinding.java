/*
 * Butter Knife binding that finds the four views annotated in AgreementActivity and assigns them
 * to its fields, then clears them again on unbind. The one-argument constructor searches the
 * window's decor view. findRequiredViewAsType fails when an id is absent or the view has another
 * type.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.AlignTextView;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mAgreementTitleTv = Utils.findRequiredViewAsType(source, R.id.agreement_title_tv, "field 'mAgreementTitleTv'", TextView.class);
    target.mAgreementContentTv = Utils.findRequiredViewAsType(source, R.id.agreement_content_tv, "field 'mAgreementContentTv'", AlignTextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // The target is nulled after the first unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mBackIv = null;
    target.mAgreementTitleTv = null;
    target.mAgreementContentTv = null;
    target.mStatusView = null;
  }
}
