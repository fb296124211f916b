/*
 * Lets the author pick one of three payout channels, WeChat, Alipay or bank card, and forwards the
 * choice to the security check screen. Balance and wallet id arrive as extras and are passed on
 * unchanged together with mMethod. Each layout click shows its own check mark, hides the other two
 * and sets mMethod, so after any click exactly one mark is visible.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;

public class AuthorWalletWithdrawMethodActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.wx_pay_checked_iv)
    ImageView mWxPayCheckedIv;
    @BindView(R.id.bank_checked_iv)
    ImageView mBankCheckIv;
    @BindView(R.id.wx_pay_layout)
    LinearLayout mWxPayLayout;
    @BindView(R.id.alipay_checked_iv)
    ImageView mAlipayCheckedIv;
    @BindView(R.id.alipay_layout)
    LinearLayout mAlipayLayout;
    @BindView(R.id.bank_layout)
    LinearLayout mBankLayout;
    @BindView(R.id.next_btn)
    Button mNextBtn;

    private double mBalance;
    private int mWalletId;
    /**
     * 0 微信
     * 1 支付宝
     * 2 银行卡
     */
    private int mMethod;

    public static void toActivity(Context context, double balance_fee, int wallet_id) {
        Intent intent = new Intent(context, AuthorWalletWithdrawMethodActivity.class);
        intent.putExtra("balance", balance_fee);
        intent.putExtra("wallet_id", wallet_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Missing extras default to 0 and are forwarded as such; this screen does not check them.
        mBalance = getIntent().getDoubleExtra("balance", 0);
        mWalletId = getIntent().getIntExtra("wallet_id", 0);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        // The three handlers keep the marks and mMethod in step; adding an option means hiding its
        // mark in every other handler as well.
        mWxPayLayout.setOnClickListener(view -> {
            mWxPayCheckedIv.setVisibility(View.VISIBLE);
            mAlipayCheckedIv.setVisibility(View.GONE);
            mBankCheckIv.setVisibility(View.GONE);
            mMethod = 0;
        });
        mAlipayLayout.setOnClickListener(view -> {
            mAlipayCheckedIv.setVisibility(View.VISIBLE);
            mWxPayCheckedIv.setVisibility(View.GONE);
            mBankCheckIv.setVisibility(View.GONE);
            mMethod = 1;
        });
        mBankLayout.setOnClickListener(view -> {
            mBankCheckIv.setVisibility(View.VISIBLE);
            mAlipayCheckedIv.setVisibility(View.GONE);
            mWxPayCheckedIv.setVisibility(View.GONE);
            mMethod = 2;
        });
        mNextBtn.setOnClickListener(view -> {
            // Finishing here removes this screen, so going back from the security screen does not
            // return to it.
            AuthorWalletWithdrawSecurityActivity.toActivity(mActivity, mBalance, mWalletId, mMethod);
            finish();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_author_wallet_withdraw_method;
    }
}
