/*
 * Binds the fragment's view fields to the widgets in its inflated layout and later clears them.
 * The constructor looks up each view under the source root by resource id with
 * Utils.findRequiredViewAsType and assigns it directly into a field of the target fragment. The
 * unbind method nulls those same fields. The constructor has to run with the inflated root before
 * the fragment reads any of these fields. Each binding object can be unbound only once.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class CopyRightPublishProductInfoUnPublishFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. It is kept so unbind can reach those fields, and unbind sets
   * it to null to mark the binding as cleared.
   */
  private CopyRightPublishProductInfoUnPublishFragment target;

  /**
   * Runs on the UI thread with the inflated root as source. The quoted text passed to each lookup
   * names the field, so that a failed lookup can report which field could not be bound.
   */
  @UiThread
  public CopyRightPublishProductInfoUnPublishFragment_ViewBinding(CopyRightPublishProductInfoUnPublishFragment target,
      View source) {
    this.target = target;

    // Lookups run in this order and each one is required. If an id is missing under source, or its
    // view does not have the requested class, ButterKnife throws, and every field after that one
    // is left unset.
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", ImageView.class);
    target.mCoverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'mCoverLayout'", ConstraintLayout.class);
    target.mProductRg = Utils.findRequiredViewAsType(source, R.id.product_rg, "field 'mProductRg'", RadioGroup.class);
    target.mProductTv = Utils.findRequiredViewAsType(source, R.id.product_tv, "field 'mProductTv'", TextView.class);
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'mProductLayout'", LinearLayout.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mProductIntroTv = Utils.findRequiredViewAsType(source, R.id.product_intro_tv, "field 'mProductIntroTv'", TextView.class);
    target.mProductIntroLayout = Utils.findRequiredViewAsType(source, R.id.product_intro_layout, "field 'mProductIntroLayout'", LinearLayout.class);
    target.mProductTypeTv = Utils.findRequiredViewAsType(source, R.id.product_type_tv, "field 'mProductTypeTv'", TextView.class);
    target.mProductTypeLayout = Utils.findRequiredViewAsType(source, R.id.product_type_layout, "field 'mProductTypeLayout'", LinearLayout.class);
    target.mProductCategoryTv = Utils.findRequiredViewAsType(source, R.id.product_category_tv, "field 'mProductCategoryTv'", TextView.class);
    target.mProductCategoryLayout = Utils.findRequiredViewAsType(source, R.id.product_category_layout, "field 'mProductCategoryLayout'", LinearLayout.class);
    target.mCommendEt = Utils.findRequiredViewAsType(source, R.id.commend_et, "field 'mCommendEt'", EditText.class);
    target.mKeywordEt = Utils.findRequiredViewAsType(source, R.id.keyword_et, "field 'mKeywordEt'", EditText.class);
    target.mProductDetailTv = Utils.findRequiredViewAsType(source, R.id.product_detail_tv, "field 'mProductDetailTv'", TextView.class);
    target.mProductDetailLayout = Utils.findRequiredViewAsType(source, R.id.product_detail_layout, "field 'mProductDetailLayout'", LinearLayout.class);
    target.mFirstPubTimeTv = Utils.findRequiredViewAsType(source, R.id.first_pub_time_tv, "field 'mFirstPubTimeTv'", TextView.class);
    target.mFirstPubTimeLayout = Utils.findRequiredViewAsType(source, R.id.first_pub_time_layout, "field 'mFirstPubTimeLayout'", LinearLayout.class);
    target.mProductCatalogTv = Utils.findRequiredViewAsType(source, R.id.product_catalog_tv, "field 'mProductCatalogTv'", TextView.class);
    target.mProductCatalogLayout = Utils.findRequiredViewAsType(source, R.id.product_catalog_layout, "field 'mProductCatalogLayout'", LinearLayout.class);
    target.mProductExcerptsTv = Utils.findRequiredViewAsType(source, R.id.product_excerpts_tv, "field 'mProductExcerptsTv'", TextView.class);
    target.mProductExcerptsLayout = Utils.findRequiredViewAsType(source, R.id.product_excerpts_layout, "field 'mProductExcerptsLayout'", LinearLayout.class);
    target.mPartnerPressTv = Utils.findRequiredViewAsType(source, R.id.partner_press_tv, "field 'mPartnerPressTv'", TextView.class);
    target.mPartnerPressLayout = Utils.findRequiredViewAsType(source, R.id.partner_press_layout, "field 'mPartnerPressLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyRightPublishProductInfoUnPublishFragment target = this.target;
    // A repeated unbind throws IllegalStateException, so whoever owns the binding must call unbind
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the fragment's references to the old views. Any code
    // that reads these fields after unbind gets null.
    target.mCoverIv = null;
    target.mCoverLayout = null;
    target.mProductRg = null;
    target.mProductTv = null;
    target.mProductLayout = null;
    target.mNameEt = null;
    target.mProductIntroTv = null;
    target.mProductIntroLayout = null;
    target.mProductTypeTv = null;
    target.mProductTypeLayout = null;
    target.mProductCategoryTv = null;
    target.mProductCategoryLayout = null;
    target.mCommendEt = null;
    target.mKeywordEt = null;
    target.mProductDetailTv = null;
    target.mProductDetailLayout = null;
    target.mFirstPubTimeTv = null;
    target.mFirstPubTimeLayout = null;
    target.mProductCatalogTv = null;
    target.mProductCatalogLayout = null;
    target.mProductExcerptsTv = null;
    target.mProductExcerptsLayout = null;
    target.mPartnerPressTv = null;
    target.mPartnerPressLayout = null;
  }
}
