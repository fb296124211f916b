/*
 * Finds the identification form's views in a view tree, assigns them to AuthorIdentifyActivity's
 * fields, and clears those fields in unbind. The one-argument constructor roots the lookups at the
 * window's decor view, and unbind is valid only once per binding.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.flowlayout.TagFlowLayout;

public class AuthorIdentifyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private AuthorIdentifyActivity target;

  @UiThread
  public AuthorIdentifyActivity_ViewBinding(AuthorIdentifyActivity target) {
    // Using the decor view means the activity's content view must already be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorIdentifyActivity_ViewBinding(AuthorIdentifyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in source or the view has a different class. All twelve
    // of these views must therefore exist in the layout before the activity's listeners can use
    // them.
    target.mShopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'mShopNameEt'", EditText.class);
    target.mShopIntroTag = Utils.findRequiredViewAsType(source, R.id.shop_intro_tag, "field 'mShopIntroTag'", TextView.class);
    target.mShopIntroEt = Utils.findRequiredViewAsType(source, R.id.shop_intro_et, "field 'mShopIntroEt'", EditText.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mPersonalTv = Utils.findRequiredViewAsType(source, R.id.personal_identification_tv, "field 'mPersonalTv'", TextView.class);
    target.mCompanyTv = Utils.findRequiredViewAsType(source, R.id.company_identification_tv, "field 'mCompanyTv'", TextView.class);
    target.mShopLogoIv = Utils.findRequiredViewAsType(source, R.id.shop_logo_iv, "field 'mShopLogoIv'", ImageView.class);
    target.mCoverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'mCoverLayout'", ConstraintLayout.class);
    target.mCategoryChooseLayout = Utils.findRequiredViewAsType(source, R.id.category_choose_layout, "field 'mCategoryChooseLayout'", LinearLayout.class);
    target.mAdeptFlowLayout = Utils.findRequiredViewAsType(source, R.id.adept_tag_flow_layout, "field 'mAdeptFlowLayout'", TagFlowLayout.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorIdentifyActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any later call fails at the check above.
    this.target = null;

    // Releasing the views leaves the activity's fields null, so activity code running after unbind
    // must not touch them.
    target.mShopNameEt = null;
    target.mShopIntroTag = null;
    target.mShopIntroEt = null;
    target.mBackIv = null;
    target.mPersonalTv = null;
    target.mCompanyTv = null;
    target.mShopLogoIv = null;
    target.mCoverLayout = null;
    target.mCategoryChooseLayout = null;
    target.mAdeptFlowLayout = null;
    target.mSubmitBtn = null;
    target.mStatusView = null;
  }
}
