/*
 * Requests a verification SMS code for the logged-in phone and, once the code is sent, opens the
 * withdrawal form for the chosen method. The phone comes from Constants.PHONE_NUMBER rather than
 * an extra; when that is null the tip is left unset and the next button does nothing. Balance,
 * wallet id and method arrive as extras and are forwarded with the phone to the form screen.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.ui.hierarchy.author.contract.WalletWithDrawSecurityContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.WalletWithDrawSecurityPresenter;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.utils.ToastUtil;

public class AuthorWalletWithdrawSecurityActivity extends MvpActivity<WalletWithDrawSecurityPresenter> implements WalletWithDrawSecurityContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.tip_tv)
    TextView mTipTv;
    @BindView(R.id.next_btn)
    Button mNextBtn;
    private double mTotalPrice;
    private int mWalletId;
    /**
     * 0 微信
     * 1 支付宝
     * 2 银行卡
     */
    private int mMethod;
    private String mPhone;

    public static void toActivity(Context context, double totalPrice, int walletId, int method) {
        Intent intent = new Intent(context, AuthorWalletWithdrawSecurityActivity.class);
        intent.putExtra("total_price", totalPrice);
        intent.putExtra("wallet_id", walletId);
        intent.putExtra("method", method);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTotalPrice = getIntent().getDoubleExtra("total_price", 0);
        mWalletId = getIntent().getIntExtra("wallet_id", 0);
        // This defaults to 0 like the method screen, so a missing extra leads to the WeChat form.
        mMethod = getIntent().getIntExtra("method", 0);
        if (Constants.PHONE_NUMBER != null) {
            // mPhone is set only here, so it stays null when the constant is null.
            mPhone = Constants.PHONE_NUMBER;
            // Keeps the first three and last four digits of an 11-digit run and masks the middle,
            // e.g. "12345678901" becomes "123****8901"; text with no such run is shown unchanged.
            String s = Constants.PHONE_NUMBER.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            mTipTv.setText(getResources().getString(R.string.with_draw_security_tip, s));
        }
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        mNextBtn.setOnClickListener(view -> {
            if (Constants.PHONE_NUMBER != null) {
                mPresenter.getVerifyCode(new ValidateCodeGetBody(Constants.PHONE_NUMBER));
            }
        });
    }

    @Override
    protected WalletWithDrawSecurityPresenter createPresenter() {
        return new WalletWithDrawSecurityPresenter();
    }

    @Override
    protected void requestData() {
        mPresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_author_wallet_withdraw_security;
    }

    @Override
    public void verifyCode(Response response) {
        // 1018 is the only code that moves on: the form opened depends on mMethod, and this screen
        // then finishes. A value other than 0, 1 or 2 opens no form but still finishes. 1019 and
        // any other code keep the screen, so the user can tap next again.
        if (response.getCode() == 1018) {
            ToastUtil.showToast(mActivity, "验证码已发送");
            switch (mMethod) {
                case 0:
                    //微信
                    AuthorWalletWithdrawWeChatActivity.toActivity(mActivity, mTotalPrice, mWalletId, mPhone);
                    break;
                case 1:
                    //支付宝
                    AuthorWalletWithdrawAlipayActivity.toActivity(mActivity, mTotalPrice, mWalletId, mPhone);
                    break;
                case 2:
                    //银行卡
                    AuthorWalletWithdrawBankActivity.toActivity(mActivity, mTotalPrice, mWalletId, mPhone);
                    break;
            }
            finish();
        } else if (response.getCode() == 1019) {
            ToastUtil.showToast(mActivity, "验证码获取失败");
        } else {
            ToastUtil.showToast(mActivity, "未知错误");
        }
    }
}
