/*
 * Links AuthorHomeActivity's annotated fields to views by id: the constructor looks up each view
 * under a root view and assigns it, and unbind sets every field back to null. Each lookup uses
 * ButterKnife's required variant, so a missing id or a view of the wrong class fails at binding
 * time with an exception naming the field, rather than leaving the field null. One instance binds
 * one activity, and unbind may run only once.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AuthorHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set; unbind clears it, and that is how a second unbind is
   * detected.
   */
  private AuthorHomeActivity target;

  @UiThread
  public AuthorHomeActivity_ViewBinding(AuthorHomeActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorHomeActivity_ViewBinding(AuthorHomeActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing or its view
    // has another class.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // The field is a plain View, so the untyped lookup is enough and no class check is needed.
    target.mBottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'mBottomDivider'");
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", RoundedImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    // Layout id intor_tv feeds the field mIntroTv; renaming either one needs this line and the
    // annotation in the activity to stay matched.
    target.mIntroTv = Utils.findRequiredViewAsType(source, R.id.intor_tv, "field 'mIntroTv'", TextView.class);
    target.mKnowledgeLikeTv = Utils.findRequiredViewAsType(source, R.id.knowledge_like_tv, "field 'mKnowledgeLikeTv'", TextView.class);
    target.mDemandLikeTv = Utils.findRequiredViewAsType(source, R.id.demand_like_tv, "field 'mDemandLikeTv'", TextView.class);
    target.mMyHistoryTv = Utils.findRequiredViewAsType(source, R.id.my_history_tv, "field 'mMyHistoryTv'", TextView.class);
    target.mServeEmployerCountTv = Utils.findRequiredViewAsType(source, R.id.serve_employer_count_tv, "field 'mServeEmployerCountTv'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", ConstraintLayout.class);
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ConstraintLayout.class);
    target.mEmployLayout = Utils.findRequiredViewAsType(source, R.id.employ_layout, "field 'mEmployLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorHomeActivity target = this.target;
    // A second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Every field set in the constructor is nulled here, so adding a binding needs a matching line
    // in both places.
    target.mIndicator = null;
    target.mViewpager = null;
    target.mToolbar = null;
    target.mAppbar = null;
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mBottomDivider = null;
    target.mStatusView = null;
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mIntroTv = null;
    target.mKnowledgeLikeTv = null;
    target.mDemandLikeTv = null;
    target.mMyHistoryTv = null;
    target.mServeEmployerCountTv = null;
    target.mBottomLayout = null;
    target.mChatLayout = null;
    target.mEmployLayout = null;
  }
}
