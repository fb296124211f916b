/*
 * Binds the product list screen's view fields by looking up each id in a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root,
 * and each lookup passes a field description used to name the field in its error. unbind nulls the
 * stored target first, so a second call throws instead of clearing twice, and then sets all
 * seventeen bound fields back to null.
 */
package com.yc.apebusiness.ui.hierarchy.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class ProductsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which marks the bindings as cleared.
   */
  private ProductsActivity target;

  @UiThread
  public ProductsActivity_ViewBinding(ProductsActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductsActivity_ViewBinding(ProductsActivity target, View source) {
    this.target = target;

    // Each lookup both finds the view and checks it is of the field's type before assigning it.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    target.mCompositeLayout = Utils.findRequiredViewAsType(source, R.id.composite_layout, "field 'mCompositeLayout'", ConstraintLayout.class);
    target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'mTypeLayout'", ConstraintLayout.class);
    target.mAreaLayout = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'mAreaLayout'", LinearLayout.class);
    target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'mCategoryLayout'", LinearLayout.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    // This field is a plain View, so the lookup needs no type check.
    target.mTranslucentView = Utils.findRequiredView(source, R.id.translucent_view, "field 'mTranslucentView'");
    target.mSortTv = Utils.findRequiredViewAsType(source, R.id.composite_tv, "field 'mSortTv'", TextView.class);
    target.mCompositeIv = Utils.findRequiredViewAsType(source, R.id.composite_iv, "field 'mCompositeIv'", ImageView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    target.mTypeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'mTypeIv'", ImageView.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mAreaTv'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", ConstraintLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsActivity target = this.target;
    // Guards against a second unbind; the target is read before being nulled so the fields below
    // can still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once bindings end.
    target.mRecyclerview = null;
    target.mSearchEt = null;
    target.mSearchIv = null;
    target.mCompositeLayout = null;
    target.mTypeLayout = null;
    target.mAreaLayout = null;
    target.mCategoryLayout = null;
    target.mBackIv = null;
    target.mTranslucentView = null;
    target.mSortTv = null;
    target.mCompositeIv = null;
    target.mTypeTv = null;
    target.mTypeIv = null;
    target.mAreaTv = null;
    target.mTitleLayout = null;
    target.mStatusView = null;
    target.mRefreshLayout = null;
  }
}
