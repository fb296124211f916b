/*
 * Binds the wallet-detail activity's back icon, list and status view to its fields by layout id,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * and unbind can succeed only once.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class AuthorWalletDetailActivity_ViewBinding implements Unbinder {
  private AuthorWalletDetailActivity target;

  @UiThread
  public AuthorWalletDetailActivity_ViewBinding(AuthorWalletDetailActivity target) {
    // Uses the whole window content as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorWalletDetailActivity_ViewBinding(AuthorWalletDetailActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorWalletDetailActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw here rather than silently
    // pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mRecyclerview = null;
    target.mStatusView = null;
  }
}
