/*
 * Finds the nine views of ShopSettingActivity by resource id and assigns them to its fields, then
 * nulls those fields on unbind. The one-argument constructor uses the window's decor view as the
 * search root; the two-argument form accepts any root. The class passed with each id must match
 * the view in the layout. Each field-name string labels that field in the error raised when a
 * lookup fails.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class ShopSettingActivity_ViewBinding implements Unbinder {
  private ShopSettingActivity target;

  @UiThread
  public ShopSettingActivity_ViewBinding(ShopSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSettingActivity_ViewBinding(ShopSettingActivity target, View source) {
    this.target = target;

    // The lookups run in field order, and each assigns directly to the package-visible field of
    // the activity.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mShopCoverIv = Utils.findRequiredViewAsType(source, R.id.shop_cover_iv, "field 'mShopCoverIv'", ImageView.class);
    target.mShopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'mShopNameEt'", EditText.class);
    target.mShopSummaryTv = Utils.findRequiredViewAsType(source, R.id.shop_summary_tv, "field 'mShopSummaryTv'", TextView.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'mSaveBtn'", Button.class);
    // This status view is later handed to the base class in requestData.
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
    target.mUploadingLayout = Utils.findRequiredViewAsType(source, R.id.uploading_layout, "field 'mUploadingLayout'", FrameLayout.class);
    target.mIntroLayout = Utils.findRequiredViewAsType(source, R.id.intro_layout, "field 'mIntroLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSettingActivity target = this.target;
    // unbind works once: target is cleared before the fields, so a repeated call throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.mBackIv = null;
    target.mShopCoverIv = null;
    target.mShopNameEt = null;
    target.mShopSummaryTv = null;
    target.mSaveBtn = null;
    target.mStatusView = null;
    target.mProgressTv = null;
    target.mUploadingLayout = null;
    target.mIntroLayout = null;
  }
}
