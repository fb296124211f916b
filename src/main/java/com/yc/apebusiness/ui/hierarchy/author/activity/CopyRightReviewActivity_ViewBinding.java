package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class CopyRightReviewActivity_ViewBinding implements Unbinder {
  private CopyRightReviewActivity target;

  @UiThread
  public CopyRightReviewActivity_ViewBinding(CopyRightReviewActivity target) {
    // The decor view is the root of the whole window, so every view in the activity layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyRightReviewActivity_ViewBinding(CopyRightReviewActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mReplyEt = Utils.findRequiredViewAsType(source, R.id.reply_et, "field 'mReplyEt'", EditText.class);
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'mSureBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyRightReviewActivity target = this.target;
    // unbind works only once: target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mReplyEt = null;
    target.mSureBtn = null;
  }
}
