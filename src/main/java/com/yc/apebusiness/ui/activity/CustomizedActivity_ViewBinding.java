/*
 * Binds the views of a CustomizedActivity layout into that activity's fields and later clears
 * them, following ButterKnife's Unbinder contract. The one-argument constructor takes the window's
 * decor view as the search root and passes it to the two-argument one, which looks up each id
 * below that root and assigns the result. unbind may then run once, since it empties target and
 * throws on a second call.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

public class CustomizedActivity_ViewBinding implements Unbinder {
  private CustomizedActivity target;

  @UiThread
  public CustomizedActivity_ViewBinding(CustomizedActivity target) {
    // The decor view is the window root, so these lookups only succeed once the content layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizedActivity_ViewBinding(CustomizedActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing below source or the view is not of the stated
    // class; the quoted text only names the field in that error.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'mTypeLayout'", ConstraintLayout.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mAreaTv'", TextView.class);
    target.mAreaLayout = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'mAreaLayout'", LinearLayout.class);
    target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'mCategoryLayout'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // No class is given for mTranslucentView, so any View type is accepted.
    target.mTranslucentView = Utils.findRequiredView(source, R.id.translucent_view, "field 'mTranslucentView'");
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", ConstraintLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind stops at the check above.
    this.target = null;

    target.mBackIv = null;
    target.mSearchEt = null;
    target.mSearchIv = null;
    target.mTypeTv = null;
    target.mTypeLayout = null;
    target.mAreaTv = null;
    target.mAreaLayout = null;
    target.mCategoryLayout = null;
    target.mRecyclerview = null;
    target.mTranslucentView = null;
    target.mTitleLayout = null;
    target.mStatusView = null;
  }
}
