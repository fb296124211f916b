/*
 * Binds the reply screen's back icon, reply text field and confirm button to the activity's fields
 * by resource id, and clears them again on unbind. The one-argument constructor looks the views up
 * in the window's decor view, so the activity's layout must already be set.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class ReviewsReplyActivity_ViewBinding implements Unbinder {
  private ReviewsReplyActivity target;

  @UiThread
  public ReviewsReplyActivity_ViewBinding(ReviewsReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewsReplyActivity_ViewBinding(ReviewsReplyActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mReplyEt = Utils.findRequiredViewAsType(source, R.id.reply_et, "field 'mReplyEt'", EditText.class);
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'mSureBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewsReplyActivity target = this.target;
    // Clearing target before the fields means a second unbind finds null and throws, so each
    // binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mReplyEt = null;
    target.mSureBtn = null;
  }
}
