/*
 * Connects OrderProductReviewActivity's ten view fields to views in its layout and clears them
 * again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. unbind may run once: it drops the target and nulls
 * every field, and a second call throws IllegalStateException.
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderProductReviewActivity_ViewBinding implements Unbinder {
  private OrderProductReviewActivity target;

  @UiThread
  public OrderProductReviewActivity_ViewBinding(OrderProductReviewActivity target) {
    // Delegates with the decor view, the root of the window's hierarchy, so any id from the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderProductReviewActivity_ViewBinding(OrderProductReviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", ImageView.class);
    target.mLengthTv = Utils.findRequiredViewAsType(source, R.id.length_tv, "field 'mLengthTv'", TextView.class);
    target.mTypeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'mTypeIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", MaterialRatingBar.class);
    target.mEvaluationEt = Utils.findRequiredViewAsType(source, R.id.evaluation_et, "field 'mEvaluationEt'", EditText.class);
    target.mCommitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'mCommitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProductReviewActivity target = this.target;
    // Guards against a second unbind, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mCoverIv = null;
    target.mLengthTv = null;
    target.mTypeIv = null;
    target.mNameTv = null;
    target.mPriceTv = null;
    target.mCategoryTv = null;
    target.mRatingBar = null;
    target.mEvaluationEt = null;
    target.mCommitBtn = null;
  }
}
