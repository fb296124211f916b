/*
 * Connects the fragment's fourteen view fields to the views in its layout and clears them again.
 * The constructor looks up each id inside the source view and checks that the view has the
 * expected type. unbind sets every field back to null and can be called only once.
 */
package com.yc.apebusiness.ui.hierarchy.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.ItemLayout;

public class MainMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null after unbind, which marks this binding
   * as cleared.
   */
  private MainMineFragment target;

  @UiThread
  public MainMineFragment_ViewBinding(MainMineFragment target, View source) {
    this.target = target;

    target.mSettingsIv = Utils.findRequiredViewAsType(source, R.id.settings_iv, "field 'mSettingsIv'", ImageView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mUserStateLayout = Utils.findRequiredViewAsType(source, R.id.user_state_layout, "field 'mUserStateLayout'", ItemLayout.class);
    target.mKnowledgeLikeTv = Utils.findRequiredViewAsType(source, R.id.knowledge_like_tv, "field 'mKnowledgeLikeTv'", TextView.class);
    target.mKnowledgeLikeLayout = Utils.findRequiredViewAsType(source, R.id.knowledge_like_layout, "field 'mKnowledgeLikeLayout'", LinearLayout.class);
    target.mDemandLikeTv = Utils.findRequiredViewAsType(source, R.id.demand_like_tv, "field 'mDemandLikeTv'", TextView.class);
    target.mDemandLikeLayout = Utils.findRequiredViewAsType(source, R.id.demand_like_layout, "field 'mDemandLikeLayout'", LinearLayout.class);
    target.mMyHistoryTv = Utils.findRequiredViewAsType(source, R.id.my_history_tv, "field 'mMyHistoryTv'", TextView.class);
    target.mMyHistoryLayout = Utils.findRequiredViewAsType(source, R.id.my_history_layout, "field 'mMyHistoryLayout'", LinearLayout.class);
    target.mAuthorHomeTv = Utils.findRequiredViewAsType(source, R.id.author_home_tv, "field 'mAuthorHomeTv'", TextView.class);
    target.mUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'mUserInfoLayout'", ConstraintLayout.class);
    target.mUserRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_tabs_recyclerview, "field 'mUserRecyclerView'", RecyclerView.class);
    target.mAuthorRecyclerView = Utils.findRequiredViewAsType(source, R.id.author_tabs_recyclerview, "field 'mAuthorRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMineFragment target = this.target;
    // A second unbind call fails at this point instead of running silently on a fragment that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views of a destroyed layout; any
    // use of them after this point throws a NullPointerException.
    target.mSettingsIv = null;
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mUserStateLayout = null;
    target.mKnowledgeLikeTv = null;
    target.mKnowledgeLikeLayout = null;
    target.mDemandLikeTv = null;
    target.mDemandLikeLayout = null;
    target.mMyHistoryTv = null;
    target.mMyHistoryLayout = null;
    target.mAuthorHomeTv = null;
    target.mUserInfoLayout = null;
    target.mUserRecyclerView = null;
    target.mAuthorRecyclerView = null;
  }
}
