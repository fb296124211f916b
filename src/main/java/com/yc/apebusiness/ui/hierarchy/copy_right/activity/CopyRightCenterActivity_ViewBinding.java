/*
 * Binds the activity's view fields by id from a root view and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as that root. Each lookup is required, so
 * an id missing from the layout or a view of the wrong type fails at bind time, with the field
 * name in the message. unbind drops the target reference first, so a second call throws
 * IllegalStateException. It then nulls every bound field, so the activity no longer holds its
 * views.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.RefreshLayout;

public class CopyRightCenterActivity_ViewBinding implements Unbinder {
  private CopyRightCenterActivity target;

  @UiThread
  public CopyRightCenterActivity_ViewBinding(CopyRightCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyRightCenterActivity_ViewBinding(CopyRightCenterActivity target, View source) {
    // Kept so unbind can clear the fields of this same activity.
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    target.mCopyRightTypeTv = Utils.findRequiredViewAsType(source, R.id.copy_right_type_tv, "field 'mCopyRightTypeTv'", TextView.class);
    target.mCopyRightTypeLayout = Utils.findRequiredViewAsType(source, R.id.copy_right_type_layout, "field 'mCopyRightTypeLayout'", ConstraintLayout.class);
    target.mProductTypeTv = Utils.findRequiredViewAsType(source, R.id.product_type_tv, "field 'mProductTypeTv'", TextView.class);
    target.mProductTypeLayout = Utils.findRequiredViewAsType(source, R.id.product_type_layout, "field 'mProductTypeLayout'", ConstraintLayout.class);
    target.mProductCategoryTv = Utils.findRequiredViewAsType(source, R.id.product_category_tv, "field 'mProductCategoryTv'", TextView.class);
    target.mProductCategoryLayout = Utils.findRequiredViewAsType(source, R.id.product_category_layout, "field 'mProductCategoryLayout'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    // The one untyped lookup, since this field is a plain View.
    target.mTranslucentView = Utils.findRequiredView(source, R.id.translucent_view, "field 'mTranslucentView'");
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before clearing the field lets the rest of the method keep using the
    // activity.
    CopyRightCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mSearchEt = null;
    target.mSearchIv = null;
    target.mCopyRightTypeTv = null;
    target.mCopyRightTypeLayout = null;
    target.mProductTypeTv = null;
    target.mProductTypeLayout = null;
    target.mProductCategoryTv = null;
    target.mProductCategoryLayout = null;
    target.mRecyclerView = null;
    target.mStatusView = null;
    target.mRefreshLayout = null;
    target.mTranslucentView = null;
    target.mTitleLayout = null;
  }
}
