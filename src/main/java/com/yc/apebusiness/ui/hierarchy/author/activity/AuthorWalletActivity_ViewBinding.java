/*
 * Binds the five views of AuthorWalletActivity to its fields and clears them again on unbind.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

public class AuthorWalletActivity_ViewBinding implements Unbinder {
    private AuthorWalletActivity target;

    @UiThread
    public AuthorWalletActivity_ViewBinding(AuthorWalletActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorWalletActivity_ViewBinding(AuthorWalletActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the layout or the view is not of the given
        // class, and the quoted field name goes into that error message.
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mBalanceInfoTv = Utils.findRequiredViewAsType(source, R.id.balance_info_tv, "field 'mBalanceInfoTv'", TextView.class);
        target.mMyWalletTv = Utils.findRequiredViewAsType(source, R.id.my_wallet_tv, "field 'mMyWalletTv'", TextView.class);
        target.mWithdrawBtn = Utils.findRequiredViewAsType(source, R.id.withdraw_btn, "field 'mWithdrawBtn'", Button.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorWalletActivity target = this.target;
        // A second unbind fails instead of passing silently, because the first one set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mBalanceInfoTv = null;
        target.mMyWalletTv = null;
        target.mWithdrawBtn = null;
        target.mStatusView = null;
    }
}
