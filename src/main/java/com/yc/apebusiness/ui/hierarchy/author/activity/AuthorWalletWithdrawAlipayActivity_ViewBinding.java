/*
 * Binds the eight views of AuthorWalletWithdrawAlipayActivity to its fields and clears them on
 * unbind.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class AuthorWalletWithdrawAlipayActivity_ViewBinding implements Unbinder {
    private AuthorWalletWithdrawAlipayActivity target;

    @UiThread
    public AuthorWalletWithdrawAlipayActivity_ViewBinding(AuthorWalletWithdrawAlipayActivity target) {
        // With no explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorWalletWithdrawAlipayActivity_ViewBinding(AuthorWalletWithdrawAlipayActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view is not of the given class, and the
        // quoted name identifies the field in that error.
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'mAccountEt'", EditText.class);
        // mRealNameTv is bound as an EditText, the type its field declares, so the view behind
        // real_name_tv must be an EditText.
        target.mRealNameTv = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'mRealNameTv'", EditText.class);
        target.mPriceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'mPriceEt'", EditText.class);
        target.mWithdrawAllPriceTv = Utils.findRequiredViewAsType(source, R.id.withdraw_all_price_tv, "field 'mWithdrawAllPriceTv'", TextView.class);
        target.mWithdrawBtn = Utils.findRequiredViewAsType(source, R.id.withdraw_btn, "field 'mWithdrawBtn'", Button.class);
        target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTv'", TextView.class);
        // mSecurityTv is likewise bound as an EditText.
        target.mSecurityTv = Utils.findRequiredViewAsType(source, R.id.security_tv, "field 'mSecurityTv'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorWalletWithdrawAlipayActivity target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the references to the views once the activity no longer needs
        // them.
        target.mBackIv = null;
        target.mAccountEt = null;
        target.mRealNameTv = null;
        target.mPriceEt = null;
        target.mWithdrawAllPriceTv = null;
        target.mWithdrawBtn = null;
        target.mTotalPriceTv = null;
        target.mSecurityTv = null;
    }
}
