/*
 * Looks up the five views of the tag selection screen by resource id, casts each to its declared
 * type and assigns it to the matching activity field. unbind sets those fields back to null. A
 * missing or mistyped view makes the lookup fail, and the description string passed with each
 * lookup names the field.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.RefreshLayout;

public class TagsSelectActivity_ViewBinding implements Unbinder {
  private TagsSelectActivity target;

  @UiThread
  public TagsSelectActivity_ViewBinding(TagsSelectActivity target) {
    // Uses the whole window's view tree, so the activity's layout must be set before this binding
    // is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagsSelectActivity_ViewBinding(TagsSelectActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'mOkBtn'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagsSelectActivity target = this.target;
    // Nulling target before the fields makes a second unbind throw instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mOkBtn = null;
    target.mRecyclerView = null;
    target.mStatusView = null;
    target.mRefreshLayout = null;
  }
}
