/*
 * Binds the detail activity's view fields to views in its layout by resource id, and clears them
 * again. The two-argument constructor looks up each id under a root view, casts it to the field's
 * declared type and stores it straight into the activity's package-visible field. The one-argument
 * constructor just supplies the window's decor view as that root. unbind() is the matching
 * teardown and may be called once: it drops the activity reference and sets every bound field back
 * to null. Binding therefore has to happen after the layout is in place and before any of these
 * fields are read.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class CopyRightDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is non-null from construction until unbind(), and its
   * null value is how a second unbind() is detected.
   */
  private CopyRightDetailActivity target;

  /**
   * Uses the whole window's decor view as the search root, so the activity's content view must
   * already be set or every required lookup fails.
   */
  @UiThread
  public CopyRightDetailActivity_ViewBinding(CopyRightDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. ButterKnife's helper throws an IllegalStateException quoting the
   * description string if the id is missing under source or the view is not of the requested
   * class, so one layout mismatch aborts the whole binding instead of leaving a null field.
   */
  @UiThread
  public CopyRightDetailActivity_ViewBinding(CopyRightDetailActivity target, View source) {
    this.target = target;

    // The quoted text is only the field name used in that error message; if a field is renamed in
    // the activity, this string and the assignment have to change together.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mShareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'mShareIv'", ImageView.class);
    // The cover is looked up as RoundedImageView, so the layout's cover_iv has to be that view or
    // a subclass of it.
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", RoundedImageView.class);
    target.mCopyRightNameTv = Utils.findRequiredViewAsType(source, R.id.copy_right_name_tv, "field 'mCopyRightNameTv'", TextView.class);
    target.mRealNameTv = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'mRealNameTv'", TextView.class);
    target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'mShopNameTv'", TextView.class);
    target.mProductViewTv = Utils.findRequiredViewAsType(source, R.id.product_view_tv, "field 'mProductViewTv'", TextView.class);
    target.mCopyRightOwnTypeTv = Utils.findRequiredViewAsType(source, R.id.copy_right_own_type_tv, "field 'mCopyRightOwnTypeTv'", TextView.class);
    target.mCopyRightOwnTv = Utils.findRequiredViewAsType(source, R.id.copy_right_own_tv, "field 'mCopyRightOwnTv'", TextView.class);
    target.mCopyRightTypeTv = Utils.findRequiredViewAsType(source, R.id.copy_right_type_tv, "field 'mCopyRightTypeTv'", TextView.class);
    target.mProductTypeTv = Utils.findRequiredViewAsType(source, R.id.product_type_tv, "field 'mProductTypeTv'", TextView.class);
    target.mProductCategoryTv = Utils.findRequiredViewAsType(source, R.id.product_category_tv, "field 'mProductCategoryTv'", TextView.class);
    target.mCopyRightTimeTv = Utils.findRequiredViewAsType(source, R.id.copy_right_time_tv, "field 'mCopyRightTimeTv'", TextView.class);
    target.mIntroDetailTv = Utils.findRequiredViewAsType(source, R.id.intro_detail_tv, "field 'mIntroDetailTv'", TextView.class);
    target.mIntroTv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'mIntroTv'", TextView.class);
    // Both lists (authorize and evaluation) are bound only as RecyclerView instances; layout
    // managers and adapters are left for the activity to attach.
    target.mAuthorizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.authorize_recycler_view, "field 'mAuthorizeRecyclerView'", RecyclerView.class);
    target.mAuthorizeAllTv = Utils.findRequiredViewAsType(source, R.id.authorize_all_tv, "field 'mAuthorizeAllTv'", TextView.class);
    target.mDeclarationTv = Utils.findRequiredViewAsType(source, R.id.declaration_tv, "field 'mDeclarationTv'", TextView.class);
    target.mEvaluateTv = Utils.findRequiredViewAsType(source, R.id.evaluate_tv, "field 'mEvaluateTv'", TextView.class);
    target.mEvaluationRecyclerView = Utils.findRequiredViewAsType(source, R.id.evaluation_recycler_view, "field 'mEvaluationRecyclerView'", RecyclerView.class);
    target.mEvaluationAllTv = Utils.findRequiredViewAsType(source, R.id.evaluation_all_tv, "field 'mEvaluationAllTv'", TextView.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneLayout'", ConstraintLayout.class);
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ConstraintLayout.class);
    target.mLikeTagTv = Utils.findRequiredViewAsType(source, R.id.like_tag_tv, "field 'mLikeTagTv'", TextView.class);
    target.mLikeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'mLikeLayout'", ConstraintLayout.class);
    // Three separate MultipleStatusView fields are bound: this page-level one and the ones under
    // the evaluate_status_view and authorize_status_view ids.
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mCardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'mCardLayout'", ConstraintLayout.class);
    target.mEvaluateStatusView = Utils.findRequiredViewAsType(source, R.id.evaluate_status_view, "field 'mEvaluateStatusView'", MultipleStatusView.class);
    target.mAuthorizeStatusView = Utils.findRequiredViewAsType(source, R.id.authorize_status_view, "field 'mAuthorizeStatusView'", MultipleStatusView.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    target.mLoginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'mLoginLayout'", ConstraintLayout.class);
    target.mAuthorizeLayout = Utils.findRequiredViewAsType(source, R.id.authorize_layout, "field 'mAuthorizeLayout'", LinearLayout.class);
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'mBgIv'", ImageView.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'mRecommendTv'", TextView.class);
    target.mCopyRightInfoMoreTv = Utils.findRequiredViewAsType(source, R.id.copy_right_info_more_tv, "field 'mCopyRightInfoMoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyRightDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so from here on this binding no longer holds the
    // activity; the local copy is what the remaining lines write through.
    this.target = null;

    // Nulling each field releases the activity's hold on its view tree; code that reads these
    // fields after unbind() sees null.
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mShareIv = null;
    target.mCoverIv = null;
    target.mCopyRightNameTv = null;
    target.mRealNameTv = null;
    target.mShopNameTv = null;
    target.mProductViewTv = null;
    target.mCopyRightOwnTypeTv = null;
    target.mCopyRightOwnTv = null;
    target.mCopyRightTypeTv = null;
    target.mProductTypeTv = null;
    target.mProductCategoryTv = null;
    target.mCopyRightTimeTv = null;
    target.mIntroDetailTv = null;
    target.mIntroTv = null;
    target.mAuthorizeRecyclerView = null;
    target.mAuthorizeAllTv = null;
    target.mDeclarationTv = null;
    target.mEvaluateTv = null;
    target.mEvaluationRecyclerView = null;
    target.mEvaluationAllTv = null;
    target.mPhoneLayout = null;
    target.mChatLayout = null;
    target.mLikeTagTv = null;
    target.mLikeLayout = null;
    target.mStatusView = null;
    target.mCardLayout = null;
    target.mEvaluateStatusView = null;
    target.mAuthorizeStatusView = null;
    target.mLoginBtn = null;
    target.mLoginLayout = null;
    target.mAuthorizeLayout = null;
    target.mBgIv = null;
    target.mRecommendTv = null;
    target.mCopyRightInfoMoreTv = null;
  }
}
