/*
 * Binds the search screen's eleven views into SearchActivity's fields by id, and releases them on
 * unbind. The activity-only constructor uses the window's decor view as the lookup root. The
 * two-argument constructor does each lookup and assignment in place. unbind may be called at most
 * once, and it detaches every field that was set.
 */
package com.yc.apebusiness.ui.hierarchy.common.activity;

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
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The lookup root is the decor view, which contains the activity's whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each required lookup throws, with the quoted field name in its message, if the id is absent
    // or the view has another type.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    target.mRecentSearchTag = Utils.findRequiredViewAsType(source, R.id.recent_search_tag, "field 'mRecentSearchTag'", TextView.class);
    target.mHotFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_flowlayout, "field 'mHotFlowLayout'", TagFlowLayout.class);
    target.mRecentFlowLayout = Utils.findRequiredViewAsType(source, R.id.recent_flowlayout, "field 'mRecentFlowLayout'", TagFlowLayout.class);
    target.mClearSearchHistoryIv = Utils.findRequiredViewAsType(source, R.id.clear_search_history_iv, "field 'mClearSearchHistoryIv'", ImageView.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", ConstraintLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'mResultLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Guards against a second unbind: the first call cleared the target, so a repeat throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so the view tree is no
    // longer reachable through these fields after unbind.
    target.mBackIv = null;
    target.mSearchIv = null;
    target.mSearchEt = null;
    target.mRecentSearchTag = null;
    target.mHotFlowLayout = null;
    target.mRecentFlowLayout = null;
    target.mClearSearchHistoryIv = null;
    target.mSearchLayout = null;
    target.mIndicator = null;
    target.mViewpager = null;
    target.mResultLayout = null;
  }
}
