/*
 * Wires the eight views of ShopSettingActivity's layout into its fields by id, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root for the
 * lookups. Each lookup is required, so a missing id or a view of the wrong type makes binding fail
 * right away, not at first use.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class ShopSettingActivity_ViewBinding implements Unbinder {
  private ShopSettingActivity target;

  @UiThread
  public ShopSettingActivity_ViewBinding(ShopSettingActivity target) {
    // Binding against the decor view means any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSettingActivity_ViewBinding(ShopSettingActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mShopCoverIv = Utils.findRequiredViewAsType(source, R.id.shop_cover_iv, "field 'mShopCoverIv'", ImageView.class);
    target.mShopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'mShopNameEt'", EditText.class);
    target.mShopSummaryEt = Utils.findRequiredViewAsType(source, R.id.shop_summary_et, "field 'mShopSummaryEt'", EditText.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'mSaveBtn'", Button.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
    target.mUploadingLayout = Utils.findRequiredViewAsType(source, R.id.uploading_layout, "field 'mUploadingLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSettingActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbinding is done.
    target.mBackIv = null;
    target.mShopCoverIv = null;
    target.mShopNameEt = null;
    target.mShopSummaryEt = null;
    target.mSaveBtn = null;
    target.mStatusView = null;
    target.mProgressTv = null;
    target.mUploadingLayout = null;
  }
}
