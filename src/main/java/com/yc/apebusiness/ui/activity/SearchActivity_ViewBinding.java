/*
 * Connects SearchActivity's twelve annotated view fields to the views in its layout and clears
 * them again, following ButterKnife's Unbinder contract. Construction looks up each id and casts
 * the result to the field's type. unbind drops every reference and may be called only once.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private SearchActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type fails here, and the quoted
   * field name identifies the field in that failure.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    target.mRecentSearchTag = Utils.findRequiredViewAsType(source, R.id.recent_search_tag, "field 'mRecentSearchTag'", TextView.class);
    target.mHotFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_flowlayout, "field 'mHotFlowLayout'", TagFlowLayout.class);
    target.mRecentFlowLayout = Utils.findRequiredViewAsType(source, R.id.recent_flowlayout, "field 'mRecentFlowLayout'", TagFlowLayout.class);
    target.mClearSearchHistoryIv = Utils.findRequiredViewAsType(source, R.id.clear_search_history_iv, "field 'mClearSearchHistoryIv'", ImageView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", ConstraintLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", ConstraintLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'mResultLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mSearchIv = null;
    target.mSearchEt = null;
    target.mRecentSearchTag = null;
    target.mHotFlowLayout = null;
    target.mRecentFlowLayout = null;
    target.mClearSearchHistoryIv = null;
    target.mTitleLayout = null;
    target.mSearchLayout = null;
    target.mIndicator = null;
    target.mViewpager = null;
    target.mResultLayout = null;
  }
}
