/*
 * Binds the views of a product details screen to fields of a ProductDetailsActivity, and later
 * releases them. The constructor finds each required view by resource id under one root view,
 * checks its type and writes it straight into the matching activity field. unbind then nulls those
 * same fields so the activity no longer holds its views. Between the two calls the binding keeps
 * the activity in its only field. A null there marks the binding as already cleared, so unbind
 * succeeds once per binding.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.ItemLayout;
import com.yc.apebusiness.ui.customview.MarqueeTextView;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.moneyview.CurrencyTextView;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it both to find the fields to clear and
     * to detect a repeated call.
     */
    private ProductDetailsActivity target;

    @UiThread
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
        // Searches from the window's decor view, so any id in the activity's content can be found;
        // the content view must already be set, or the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
        // The target is stored before any lookup, but a failing lookup throws out of the
        // constructor, so no binding object is returned to unbind.
        this.target = target;

        // Each call searches source for the id and casts the match to the given class. A missing
        // view or a view of another type makes Butter Knife throw, and the quoted field
        // description appears in the message. A layout that drops or retypes one of these ids
        // therefore fails here at bind time, not later when the field is used.
        target.mHeadBgIv = Utils.findRequiredViewAsType(source, R.id.head_bg_iv, "field 'mHeadBgIv'", ImageView.class);
        target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", ImageView.class);
        target.mProductRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mProductRecyclerview'", RecyclerView.class);
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MarqueeTextView.class);
        target.mCollectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'mCollectIv'", ImageView.class);
        target.mShareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'mShareIv'", ImageView.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", ConstraintLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'mHeadLayout'", ConstraintLayout.class);
        // Bound as a plain View, so no cast or type check is applied to this id.
        target.mBottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'mBottomDivider'");
        target.mReviewsRecyclerview = Utils.findRequiredViewAsType(source, R.id.evaluation_recyclerview, "field 'mReviewsRecyclerview'", RecyclerView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
        target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'mShopNameTv'", TextView.class);
        target.mShopIntroTv = Utils.findRequiredViewAsType(source, R.id.shop_intro_tv, "field 'mShopIntroTv'", TextView.class);
        target.mTryBtn = Utils.findRequiredViewAsType(source, R.id.try_btn, "field 'mTryBtn'", Button.class);
        // The class passed here must match both the view in the layout and the field's declared
        // type; changing one of the three without the others breaks the cast at bind time.
        target.mAddShopCartBtn = Utils.findRequiredViewAsType(source, R.id.add_shop_cart_btn, "field 'mAddShopCartBtn'", CurrencyTextView.class);
        target.mAlreadyAddCartTv = Utils.findRequiredViewAsType(source, R.id.already_add_cart_tv, "field 'mAlreadyAddCartTv'", TextView.class);
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", ConstraintLayout.class);
        target.mIntroTag = Utils.findRequiredViewAsType(source, R.id.intro_tag, "field 'mIntroTag'", TextView.class);
        target.mKnowledgeIntroTv = Utils.findRequiredViewAsType(source, R.id.knowledge_intro_tv, "field 'mKnowledgeIntroTv'", ReadMoreTextView.class);
        target.mIntroLayout = Utils.findRequiredViewAsType(source, R.id.intro_layout, "field 'mIntroLayout'", ConstraintLayout.class);
        target.mEvaluationTv = Utils.findRequiredViewAsType(source, R.id.evaluation_tv, "field 'mEvaluationTv'", TextView.class);
        target.mScoreTag = Utils.findRequiredViewAsType(source, R.id.score_tag, "field 'mScoreTag'", TextView.class);
        target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
        target.mEvaluationLayout = Utils.findRequiredViewAsType(source, R.id.evaluation_layout, "field 'mEvaluationLayout'", ConstraintLayout.class);
        target.mPushTag = Utils.findRequiredViewAsType(source, R.id.push_tag, "field 'mPushTag'", TextView.class);
        target.mPushRecyclerview = Utils.findRequiredViewAsType(source, R.id.push_recyclerview, "field 'mPushRecyclerview'", ConstraintLayout.class);
        target.mFabBtn = Utils.findRequiredViewAsType(source, R.id.fab_btn, "field 'mFabBtn'", FloatingActionButton.class);
        target.mLengthTv = Utils.findRequiredViewAsType(source, R.id.length_tv, "field 'mLengthTv'", TextView.class);
        target.mTypeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'mTypeIv'", ImageView.class);
        target.mSalesTv = Utils.findRequiredViewAsType(source, R.id.sales_tv, "field 'mSalesTv'", TextView.class);
        target.mAllReviewsLayout = Utils.findRequiredViewAsType(source, R.id.all_reviews_layout, "field 'mAllReviewsLayout'", ItemLayout.class);
        // A ConstraintLayout Group is itself a view with an id, so it is found and checked the
        // same way as the visible widgets.
        target.mEvaluationGroup = Utils.findRequiredViewAsType(source, R.id.evaluation_group, "field 'mEvaluationGroup'", Group.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first so the field can be cleared before the activity's fields are
        // nulled.
        ProductDetailsActivity target = this.target;
        // A second unbind on the same binding reaches this line with a null target and throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping this reference releases the activity from the binding; it also arms the check
        // above for any later call.
        this.target = null;

        // Clears the same fields the constructor assigned; a field added there needs a matching
        // line here, or the activity keeps that view after unbind.
        target.mHeadBgIv = null;
        target.mCoverIv = null;
        target.mProductRecyclerview = null;
        target.mBackIv = null;
        target.mTitleTv = null;
        target.mCollectIv = null;
        target.mShareIv = null;
        target.mTitleLayout = null;
        target.mNestedScrollView = null;
        target.mHeadLayout = null;
        target.mBottomDivider = null;
        target.mReviewsRecyclerview = null;
        target.mNameTv = null;
        target.mHeadIv = null;
        target.mShopNameTv = null;
        target.mShopIntroTv = null;
        target.mTryBtn = null;
        target.mAddShopCartBtn = null;
        target.mAlreadyAddCartTv = null;
        target.mTopLayout = null;
        target.mIntroTag = null;
        target.mKnowledgeIntroTv = null;
        target.mIntroLayout = null;
        target.mEvaluationTv = null;
        target.mScoreTag = null;
        target.mScoreTv = null;
        target.mEvaluationLayout = null;
        target.mPushTag = null;
        target.mPushRecyclerview = null;
        target.mFabBtn = null;
        target.mLengthTv = null;
        target.mTypeIv = null;
        target.mSalesTv = null;
        target.mAllReviewsLayout = null;
        target.mEvaluationGroup = null;
        // After this line every bound field is null, so activity code that runs after unbind must
        // not use these views.
        target.mStatusView = null;
    }
}
