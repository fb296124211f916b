/*
 * Static screen shown after a wallet withdrawal. It sets a light status bar, and both the back
 * icon and the OK button just finish the activity. It loads no data, so initView and doBusiness
 * stay empty. It extends BaseActivity rather than the MVP base, so there is no presenter to attach
 * or detach.
 */
package com.yc.apebusiness.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;

public class AuthorWalletWithdrawActivityResult extends BaseActivity{
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.ok_btn)
    Button mOkBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        mOkBtn.setOnClickListener(v -> finish());
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_author_wallet_withdraw_result;
    }
}
