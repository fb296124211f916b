/*
 * Fills the view fields of AuthorIdentifyResultActivity and clears them again. The one-argument
 * constructor searches the activity's decor view and the two-argument one searches any given root.
 * Each field is looked up by id and cast to its declared type. unbind sets them all to null and
 * can run only once per binding.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class AuthorIdentifyResultActivity_ViewBinding implements Unbinder {
  private AuthorIdentifyResultActivity target;

  @UiThread
  public AuthorIdentifyResultActivity_ViewBinding(AuthorIdentifyResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorIdentifyResultActivity_ViewBinding(AuthorIdentifyResultActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so the layout must contain all six ids.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mStateIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'mStateIv'", ImageView.class);
    target.mStateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'mStateTv'", TextView.class);
    target.mIdentifyResultTv = Utils.findRequiredViewAsType(source, R.id.identify_result_tv, "field 'mIdentifyResultTv'", TextView.class);
    target.mReIdentifyTv = Utils.findRequiredViewAsType(source, R.id.re_identify_tv, "field 'mReIdentifyTv'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorIdentifyResultActivity target = this.target;
    // Reading target before nulling it makes a second unbind fail fast instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mStateIv = null;
    target.mStateTv = null;
    target.mIdentifyResultTv = null;
    target.mReIdentifyTv = null;
    target.mStatusView = null;
  }
}
