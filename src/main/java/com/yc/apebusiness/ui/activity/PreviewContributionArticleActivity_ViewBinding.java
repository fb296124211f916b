/*
 * Binds PreviewContributionArticleActivity's annotated view fields, including the rounded head
 * image, the expandable text and the download button, to the views in its layout, and clears them
 * on unbind.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.downloadbutton.DownloadButton;

public class PreviewContributionArticleActivity_ViewBinding implements Unbinder {
  private PreviewContributionArticleActivity target;

  @UiThread
  public PreviewContributionArticleActivity_ViewBinding(PreviewContributionArticleActivity target) {
    // Searches from the window's decor view, so the content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewContributionArticleActivity_ViewBinding(PreviewContributionArticleActivity target,
      View source) {
    // Every id must exist and match its field's type; otherwise the lookup fails here with the
    // field name in the message.
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", RoundedImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", ExpandableTextView.class);
    target.mFileIv = Utils.findRequiredViewAsType(source, R.id.file_iv, "field 'mFileIv'", ImageView.class);
    target.mFileNameTv = Utils.findRequiredViewAsType(source, R.id.file_name_tv, "field 'mFileNameTv'", TextView.class);
    target.mFileSizeTv = Utils.findRequiredViewAsType(source, R.id.file_size_tv, "field 'mFileSizeTv'", TextView.class);
    target.mDownloadBtn = Utils.findRequiredViewAsType(source, R.id.download_btn, "field 'mDownloadBtn'", DownloadButton.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields, so a second unbind throws instead of running twice.
    PreviewContributionArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, releasing the activity's references to its views.
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mDateTv = null;
    target.mContentTv = null;
    target.mFileIv = null;
    target.mFileNameTv = null;
    target.mFileSizeTv = null;
    target.mDownloadBtn = null;
    target.mStatusView = null;
  }
}
