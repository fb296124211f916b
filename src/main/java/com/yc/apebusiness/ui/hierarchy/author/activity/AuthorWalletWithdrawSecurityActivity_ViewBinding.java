/*
 * Binds the back icon, tip text and next button of AuthorWalletWithdrawSecurityActivity from its
 * layout and clears them on unbind. Views are found under the given root, or under the window
 * decor view for the one-argument constructor.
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

public class AuthorWalletWithdrawSecurityActivity_ViewBinding implements Unbinder {
    private AuthorWalletWithdrawSecurityActivity target;

    @UiThread
    public AuthorWalletWithdrawSecurityActivity_ViewBinding(AuthorWalletWithdrawSecurityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorWalletWithdrawSecurityActivity_ViewBinding(AuthorWalletWithdrawSecurityActivity target, View source) {
        this.target = target;

        // Each required lookup fails if the id is absent or the view is of another type.
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipTv'", TextView.class);
        target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'mNextBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorWalletWithdrawSecurityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw.
        this.target = null;

        target.mBackIv = null;
        target.mTipTv = null;
        target.mNextBtn = null;
    }
}
