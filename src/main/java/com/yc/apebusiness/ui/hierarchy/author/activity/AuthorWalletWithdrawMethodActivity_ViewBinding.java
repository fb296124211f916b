/*
 * Binds each view field of AuthorWalletWithdrawMethodActivity, the check marks, option rows, back
 * icon and next button, to its layout id, and nulls them again on unbind. Lookups run under the
 * root passed in, or under the window decor view when only the activity is given.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class AuthorWalletWithdrawMethodActivity_ViewBinding implements Unbinder {
    private AuthorWalletWithdrawMethodActivity target;

    @UiThread
    public AuthorWalletWithdrawMethodActivity_ViewBinding(AuthorWalletWithdrawMethodActivity target) {
        // The decor view contains the content layout, so this form is usable once the activity has
        // set its layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorWalletWithdrawMethodActivity_ViewBinding(AuthorWalletWithdrawMethodActivity target, View source) {
        this.target = target;

        // A required lookup fails rather than leaving a field null when the id is missing or the
        // view type differs.
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mWxPayCheckedIv = Utils.findRequiredViewAsType(source, R.id.wx_pay_checked_iv, "field 'mWxPayCheckedIv'", ImageView.class);
        target.mBankCheckIv = Utils.findRequiredViewAsType(source, R.id.bank_checked_iv, "field 'mBankCheckIv'", ImageView.class);
        target.mWxPayLayout = Utils.findRequiredViewAsType(source, R.id.wx_pay_layout, "field 'mWxPayLayout'", LinearLayout.class);
        target.mAlipayCheckedIv = Utils.findRequiredViewAsType(source, R.id.alipay_checked_iv, "field 'mAlipayCheckedIv'", ImageView.class);
        target.mAlipayLayout = Utils.findRequiredViewAsType(source, R.id.alipay_layout, "field 'mAlipayLayout'", LinearLayout.class);
        target.mBankLayout = Utils.findRequiredViewAsType(source, R.id.bank_layout, "field 'mBankLayout'", LinearLayout.class);
        target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'mNextBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorWalletWithdrawMethodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so calling unbind a second time throws.
        this.target = null;

        target.mBackIv = null;
        target.mWxPayCheckedIv = null;
        target.mBankCheckIv = null;
        target.mWxPayLayout = null;
        target.mAlipayCheckedIv = null;
        target.mAlipayLayout = null;
        target.mBankLayout = null;
        target.mNextBtn = null;
    }
}
