package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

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

public class CopyRightProductSelectActivity_ViewBinding implements Unbinder {
  private CopyRightProductSelectActivity target;

  @UiThread
  public CopyRightProductSelectActivity_ViewBinding(CopyRightProductSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyRightProductSelectActivity_ViewBinding(CopyRightProductSelectActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the layout lacks the id or holds a view
    // of a different type.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'mOkBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyRightProductSelectActivity target = this.target;
    // Throws on a second call because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mRecyclerView = null;
    target.mStatusView = null;
    target.mOkBtn = null;
  }
}
