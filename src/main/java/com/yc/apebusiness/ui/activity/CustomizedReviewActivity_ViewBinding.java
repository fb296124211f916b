/*
 * Binds CustomizedReviewActivity's seven views, including the ItemLayout, the rating bar and the
 * status view, from the window's decor view or from a given root, and clears them again in unbind.
 * Every lookup is required, so a missing id or a view of another type makes the constructor throw
 * an error that names the field. unbind works only once: it drops target before nulling the
 * fields, and a second call throws IllegalStateException.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.ItemLayout;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CustomizedReviewActivity_ViewBinding implements Unbinder {
  private CustomizedReviewActivity target;

  @UiThread
  public CustomizedReviewActivity_ViewBinding(CustomizedReviewActivity target) {
    // The decor view root means the whole window is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizedReviewActivity_ViewBinding(CustomizedReviewActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mShopItemLayout = Utils.findRequiredViewAsType(source, R.id.shop_item_layout, "field 'mShopItemLayout'", ItemLayout.class);
    // The view with id ratingBar must be a MaterialRatingBar for this typed lookup to succeed.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", MaterialRatingBar.class);
    target.mEvaluationEt = Utils.findRequiredViewAsType(source, R.id.evaluation_et, "field 'mEvaluationEt'", EditText.class);
    target.mCommitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'mCommitBtn'", Button.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizedReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mShopItemLayout = null;
    target.mRatingBar = null;
    target.mEvaluationEt = null;
    target.mCommitBtn = null;
    target.mStatusView = null;
  }
}
