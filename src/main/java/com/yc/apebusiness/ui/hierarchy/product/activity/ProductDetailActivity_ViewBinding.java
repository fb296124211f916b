/*
 * Links the views of a product detail layout to fields on a ProductDetailActivity, and later
 * clears those links. The two-argument constructor looks up each view by resource id under a root
 * view and writes it into the matching activity field. The one-argument constructor only chooses
 * the window's decor view as that root. unbind then drops the activity reference and sets back to
 * null each field the constructor filled. Call the constructor once, then unbind once, both on the
 * UI thread.
 */
package com.yc.apebusiness.ui.hierarchy.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.ItemLayout;
import com.yc.apebusiness.ui.customview.MarqueeTextView;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only while bound; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ProductDetailActivity target;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // The decor view is the root of the whole window, so ids are searched across every view in the
    // activity; the content layout must already be set, or the first lookup finds nothing and
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    // Stored before any lookup so that unbind can reach the same activity later.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class. The quoted text names the field in that message. If a
    // layout lacks cover_iv, binding fails at mCoverIv, and every field after it stays unset.
    target.mHeadBgIv = Utils.findRequiredViewAsType(source, R.id.head_bg_iv, "field 'mHeadBgIv'", ImageView.class);
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", ImageView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    // The title view must be a MarqueeTextView here; a plain TextView under title_tv would fail
    // the cast check.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MarqueeTextView.class);
    target.mCollectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'mCollectIv'", ImageView.class);
    target.mShareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'mShareIv'", ImageView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", ConstraintLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'mHeadLayout'", ConstraintLayout.class);
    // findRequiredView does no type check, so the divider can be any View subclass and the field
    // receives it as a plain View.
    target.mBottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'mBottomDivider'");
    // The field name does not follow the id: evaluation_recyclerview fills mReviewsRecyclerView.
    // Renaming the id in the layout means changing this line too.
    target.mReviewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.evaluation_recyclerview, "field 'mReviewsRecyclerView'", RecyclerView.class);
    target.mPushRecyclerView = Utils.findRequiredViewAsType(source, R.id.push_recyclerview, "field 'mPushRecyclerView'", RecyclerView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
    target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'mShopNameTv'", TextView.class);
    target.mShopIntroTv = Utils.findRequiredViewAsType(source, R.id.shop_intro_tv, "field 'mShopIntroTv'", TextView.class);
    target.mTryBtn = Utils.findRequiredViewAsType(source, R.id.try_btn, "field 'mTryBtn'", Button.class);
    // The add-to-cart view is only required to be a TextView, so a Button or any other TextView
    // subclass under this id passes the check.
    target.mAddShopCartBtn = Utils.findRequiredViewAsType(source, R.id.add_shop_cart_btn, "field 'mAddShopCartBtn'", TextView.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", ConstraintLayout.class);
    target.mIntroTag = Utils.findRequiredViewAsType(source, R.id.intro_tag, "field 'mIntroTag'", TextView.class);
    // Here too the id (intro_web_layout) and the field name (mIntroTvWebLayout) differ; the view
    // must be a FrameLayout.
    target.mIntroTvWebLayout = Utils.findRequiredViewAsType(source, R.id.intro_web_layout, "field 'mIntroTvWebLayout'", FrameLayout.class);
    target.mIntroLayout = Utils.findRequiredViewAsType(source, R.id.intro_layout, "field 'mIntroLayout'", ConstraintLayout.class);
    target.mEvaluationTv = Utils.findRequiredViewAsType(source, R.id.evaluation_tv, "field 'mEvaluationTv'", TextView.class);
    target.mScoreTag = Utils.findRequiredViewAsType(source, R.id.score_tag, "field 'mScoreTag'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mEvaluationLayout = Utils.findRequiredViewAsType(source, R.id.evaluation_layout, "field 'mEvaluationLayout'", ConstraintLayout.class);
    target.mPushTag = Utils.findRequiredViewAsType(source, R.id.push_tag, "field 'mPushTag'", TextView.class);
    target.mLengthTv = Utils.findRequiredViewAsType(source, R.id.length_tv, "field 'mLengthTv'", TextView.class);
    target.mTypeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'mTypeIv'", ImageView.class);
    target.mSalesTv = Utils.findRequiredViewAsType(source, R.id.sales_tv, "field 'mSalesTv'", TextView.class);
    target.mAllReviewsLayout = Utils.findRequiredViewAsType(source, R.id.all_reviews_layout, "field 'mAllReviewsLayout'", ItemLayout.class);
    // A constraint Group is a View in the tree, so it is found by id like any other widget.
    target.mEvaluationGroup = Utils.findRequiredViewAsType(source, R.id.evaluation_group, "field 'mEvaluationGroup'", Group.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    // A Guideline is also a View in the layout and is found the same way.
    target.mVerticalMiddleGuideline = Utils.findRequiredViewAsType(source, R.id.vertical_middle_guideline, "field 'mVerticalMiddleGuideline'", Guideline.class);
    target.mAuthorizeTagTv = Utils.findRequiredViewAsType(source, R.id.authorize_tag_tv, "field 'mAuthorizeTagTv'", TextView.class);
    target.mAuthorizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.authorize_recycler_view, "field 'mAuthorizeRecyclerView'", RecyclerView.class);
    target.mAuthorizeAllTv = Utils.findRequiredViewAsType(source, R.id.authorize_all_tv, "field 'mAuthorizeAllTv'", TextView.class);
    target.mCopyRightViewTv = Utils.findRequiredViewAsType(source, R.id.copy_right_view_tv, "field 'mCopyRightViewTv'", TextView.class);
    target.mAuthorizeLayout = Utils.findRequiredViewAsType(source, R.id.authorize_layout, "field 'mAuthorizeLayout'", ConstraintLayout.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    target.mLoginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'mLoginLayout'", ConstraintLayout.class);
    target.mAuthorizeContentLayout = Utils.findRequiredViewAsType(source, R.id.authorize_content_layout, "field 'mAuthorizeContentLayout'", LinearLayout.class);
    target.mIntroRecyclerView = Utils.findRequiredViewAsType(source, R.id.intro_recycler_view, "field 'mIntroRecyclerView'", RecyclerView.class);
  }

  /**
   * Subclasses that override unbind must call this version, or the activity fields keep their
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because the field is nulled on the next lines, but the activity's view
    // fields still have to be cleared through it.
    ProductDetailActivity target = this.target;
    // A second call, after the target was already cleared, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binding stops holding the activity even while the
    // rest of the method runs.
    this.target = null;

    // Nulling the fields lets the views be collected once the activity releases them; any code
    // that reads these fields after unbind sees null.
    target.mHeadBgIv = null;
    target.mCoverIv = null;
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mCollectIv = null;
    target.mShareIv = null;
    target.mTitleLayout = null;
    target.mNestedScrollView = null;
    target.mHeadLayout = null;
    target.mBottomDivider = null;
    target.mReviewsRecyclerView = null;
    target.mPushRecyclerView = null;
    target.mNameTv = null;
    target.mHeadIv = null;
    target.mShopNameTv = null;
    target.mShopIntroTv = null;
    target.mTryBtn = null;
    target.mAddShopCartBtn = null;
    target.mTopLayout = null;
    target.mIntroTag = null;
    target.mIntroTvWebLayout = null;
    target.mIntroLayout = null;
    target.mEvaluationTv = null;
    target.mScoreTag = null;
    target.mScoreTv = null;
    target.mEvaluationLayout = null;
    target.mPushTag = null;
    target.mLengthTv = null;
    target.mTypeIv = null;
    target.mSalesTv = null;
    target.mAllReviewsLayout = null;
    target.mEvaluationGroup = null;
    target.mStatusView = null;
    target.mVerticalMiddleGuideline = null;
    target.mAuthorizeTagTv = null;
    target.mAuthorizeRecyclerView = null;
    target.mAuthorizeAllTv = null;
    target.mCopyRightViewTv = null;
    target.mAuthorizeLayout = null;
    target.mLoginBtn = null;
    target.mLoginLayout = null;
    target.mAuthorizeContentLayout = null;
    target.mIntroRecyclerView = null;
  }
}
