/*
 * Looks up the twenty-one views of CustomizedPublishActivity's layout by id, stores each in the
 * activity's matching field, and clears those fields again in unbind. The one-argument constructor
 * searches from the window's decor view, and the two-argument one searches from any root view it
 * is given. Every lookup goes through Butter Knife's findRequiredViewAsType, which throws an
 * exception naming the field when a view is missing or has another type, so the layout must
 * contain every id used here. unbind can succeed only once: it drops the held target before
 * nulling the fields.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class CustomizedPublishActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private CustomizedPublishActivity target;

  @UiThread
  public CustomizedPublishActivity_ViewBinding(CustomizedPublishActivity target) {
    // Using the decor view as the root searches the whole window, so the activity's content view
    // must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizedPublishActivity_ViewBinding(CustomizedPublishActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPublishBtn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'mPublishBtn'", Button.class);
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'mTitleEt'", EditText.class);
    target.mTypeChooseLayout = Utils.findRequiredViewAsType(source, R.id.type_choose_layout, "field 'mTypeChooseLayout'", LinearLayout.class);
    target.mCategoryChooseLayout = Utils.findRequiredViewAsType(source, R.id.category_choose_layout, "field 'mCategoryChooseLayout'", LinearLayout.class);
    target.mAreaChooseLayout = Utils.findRequiredViewAsType(source, R.id.area_choose_layout, "field 'mAreaChooseLayout'", LinearLayout.class);
    target.mVoteTimeChooseLayout = Utils.findRequiredViewAsType(source, R.id.vote_time_choose_layout, "field 'mVoteTimeChooseLayout'", LinearLayout.class);
    target.mFinishTimeChooseLayout = Utils.findRequiredViewAsType(source, R.id.finish_time_choose_layout, "field 'mFinishTimeChooseLayout'", LinearLayout.class);
    target.mBudgetEt = Utils.findRequiredViewAsType(source, R.id.budget_et, "field 'mBudgetEt'", EditText.class);
    target.mRequestEt = Utils.findRequiredViewAsType(source, R.id.request_et, "field 'mRequestEt'", EditText.class);
    target.mAttachmentChooseLayout = Utils.findRequiredViewAsType(source, R.id.attachment_choose_layout, "field 'mAttachmentChooseLayout'", ConstraintLayout.class);
    // mTypeTv is filled from the view with id article_tv, so renaming either the field or that id
    // must keep this pairing.
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.article_tv, "field 'mTypeTv'", TextView.class);
    target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mAreaTv'", TextView.class);
    target.mVoteTimeTv = Utils.findRequiredViewAsType(source, R.id.vote_time_tv, "field 'mVoteTimeTv'", TextView.class);
    target.mFinishTimeTv = Utils.findRequiredViewAsType(source, R.id.finish_time_tv, "field 'mFinishTimeTv'", TextView.class);
    target.mCancelIv = Utils.findRequiredViewAsType(source, R.id.cancel_iv, "field 'mCancelIv'", ImageView.class);
    target.mFileTagTv = Utils.findRequiredViewAsType(source, R.id.file_tag_tv, "field 'mFileTagTv'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mUploadOkIv = Utils.findRequiredViewAsType(source, R.id.upload_ok_iv, "field 'mUploadOkIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizedPublishActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views it held.
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mPublishBtn = null;
    target.mTitleEt = null;
    target.mTypeChooseLayout = null;
    target.mCategoryChooseLayout = null;
    target.mAreaChooseLayout = null;
    target.mVoteTimeChooseLayout = null;
    target.mFinishTimeChooseLayout = null;
    target.mBudgetEt = null;
    target.mRequestEt = null;
    target.mAttachmentChooseLayout = null;
    target.mTypeTv = null;
    target.mCategoryTv = null;
    target.mAreaTv = null;
    target.mVoteTimeTv = null;
    target.mFinishTimeTv = null;
    target.mCancelIv = null;
    target.mFileTagTv = null;
    target.mProgressBar = null;
    target.mUploadOkIv = null;
  }
}
