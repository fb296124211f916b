/*
 * Butter Knife binding for the withdrawal result screen. It looks up the back icon and the OK
 * button, by default under the window's decor view, and casts each one to its declared type.
 * unbind then clears both fields. Either lookup fails if its id is missing from the layout.
 */
package com.yc.apebusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.apebusiness.R;

public class AuthorWalletWithdrawActivityResult_ViewBinding implements Unbinder {
  private AuthorWalletWithdrawActivityResult target;

  @UiThread
  public AuthorWalletWithdrawActivityResult_ViewBinding(AuthorWalletWithdrawActivityResult target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorWalletWithdrawActivityResult_ViewBinding(AuthorWalletWithdrawActivityResult target,
      View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'mOkBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorWalletWithdrawActivityResult target = this.target;
    // Clearing target first makes any repeated unbind throw instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no view references, so its listeners must not run.
    target.mBackIv = null;
    target.mOkBtn = null;
  }
}
