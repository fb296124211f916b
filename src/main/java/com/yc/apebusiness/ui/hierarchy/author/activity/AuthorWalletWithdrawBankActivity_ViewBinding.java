/*
 * Binds each view field of AuthorWalletWithdrawBankActivity to its layout id and releases the
 * fields again. The one-argument constructor searches the activity's decor view, so it works only
 * once the content view is set; the two-argument one searches any given root. unbind nulls every
 * bound field and may run once per binding.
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

public class AuthorWalletWithdrawBankActivity_ViewBinding implements Unbinder {
    private AuthorWalletWithdrawBankActivity target;

    @UiThread
    public AuthorWalletWithdrawBankActivity_ViewBinding(AuthorWalletWithdrawBankActivity target) {
        // Views are looked up under the window's decor view, which holds the layout the activity
        // has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorWalletWithdrawBankActivity_ViewBinding(AuthorWalletWithdrawBankActivity target, View source) {
        this.target = target;

        // Each required lookup fails when the id is absent or the view has another type; the
        // quoted field name is used in that failure's message.
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'mAccountEt'", EditText.class);
        target.mRealNameTv = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'mRealNameTv'", EditText.class);
        target.mPriceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'mPriceEt'", EditText.class);
        target.mWithdrawAllPriceTv = Utils.findRequiredViewAsType(source, R.id.withdraw_all_price_tv, "field 'mWithdrawAllPriceTv'", TextView.class);
        target.mWithdrawBtn = Utils.findRequiredViewAsType(source, R.id.withdraw_btn, "field 'mWithdrawBtn'", Button.class);
        target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTv'", TextView.class);
        target.mSecurityTv = Utils.findRequiredViewAsType(source, R.id.security_tv, "field 'mSecurityTv'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorWalletWithdrawBankActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
