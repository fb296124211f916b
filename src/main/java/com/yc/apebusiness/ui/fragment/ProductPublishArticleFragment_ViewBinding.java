/*
 * Fills the seven view fields of the article publishing fragment from its inflated view, each by
 * id and expected type, and clears them on unbind. Each lookup throws at once if the view is
 * missing or has a different class, so a layout change shows up when the view is bound. Unbinding
 * drops every reference, so the fragment holds no views after its view is destroyed.
 */
package com.yc.apebusiness.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MarqueeTextView;

public class ProductPublishArticleFragment_ViewBinding implements Unbinder {
  private ProductPublishArticleFragment target;

  @UiThread
  public ProductPublishArticleFragment_ViewBinding(ProductPublishArticleFragment target,
      View source) {
    this.target = target;

    target.mTryReadEt = Utils.findRequiredViewAsType(source, R.id.try_read_et, "field 'mTryReadEt'", EditText.class);
    target.mArticleLayout = Utils.findRequiredViewAsType(source, R.id.article_layout, "field 'mArticleLayout'", ConstraintLayout.class);
    target.mCancelIv = Utils.findRequiredViewAsType(source, R.id.cancel_iv, "field 'mCancelIv'", ImageView.class);
    target.mArticleTagIv = Utils.findRequiredViewAsType(source, R.id.article_tag_iv, "field 'mArticleTagIv'", ImageView.class);
    // The tag text view must be a MarqueeTextView, the type the fragment's field declares.
    target.mArticleTagTv = Utils.findRequiredViewAsType(source, R.id.article_tag_tv, "field 'mArticleTagTv'", MarqueeTextView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    target.mUploadOkIv = Utils.findRequiredViewAsType(source, R.id.upload_ok_iv, "field 'mUploadOkIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPublishArticleFragment target = this.target;
    // The target is nulled before the fields, so calling unbind a second time throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTryReadEt = null;
    target.mArticleLayout = null;
    target.mCancelIv = null;
    target.mArticleTagIv = null;
    target.mArticleTagTv = null;
    target.mProgressbar = null;
    target.mUploadOkIv = null;
  }
}
