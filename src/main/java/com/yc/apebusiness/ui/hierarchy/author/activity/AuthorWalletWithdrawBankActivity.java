/*
 * Collects a bank-card withdrawal, meaning card number, account holder name, verification code and
 * amount, checks it locally and hands it to the presenter as a WithDrawBodyBank. Balance, wallet
 * id and phone arrive as extras written by toActivity and read in initView, and mInstance formats
 * that balance for both the label and the fill-all shortcut. The presenter, attached in
 * requestData, answers through bankWithDrawResult: code 201 posts a wallet refresh event, opens
 * the result screen and closes this one, while any other code only shows a toast and leaves the
 * form filled.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.WithDrawBodyBank;
import com.yc.apebusiness.event.AuthorWalletRefreshEvent;
import com.yc.apebusiness.ui.activity.AuthorWalletWithdrawActivityResult;
import com.yc.apebusiness.ui.customview.dialog.MoneyValueFilter;
import com.yc.apebusiness.ui.hierarchy.author.contract.WalletWithDrawBankContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.WalletWithDrawBankPresenter;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.TimeUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.text.NumberFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AuthorWalletWithdrawBankActivity extends MvpActivity<WalletWithDrawBankPresenter> implements WalletWithDrawBankContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.account_et)
    EditText mAccountEt;
    @BindView(R.id.real_name_tv)
    EditText mRealNameTv;
    @BindView(R.id.price_et)
    EditText mPriceEt;
    @BindView(R.id.withdraw_all_price_tv)
    TextView mWithdrawAllPriceTv;
    @BindView(R.id.withdraw_btn)
    Button mWithdrawBtn;
    @BindView(R.id.total_price_tv)
    TextView mTotalPriceTv;
    @BindView(R.id.security_tv)
    EditText mSecurityTv;

    /**
     * Balance from the total_price extra; it is 0 when the extra is absent, so every amount that
     * passes the minimum then fails the balance check.
     */
    private double mTotalPrice;
    private int mWalletId;
    private String mPhone;
    private NumberFormat mInstance;

    /**
     * These extra keys must match those read in initView; the phone is copied unchanged into the
     * request body.
     */
    public static void toActivity(Context context, double totalPrice, int walletId, String phone) {
        Intent intent = new Intent(context, AuthorWalletWithdrawBankActivity.class);
        intent.putExtra("total_price", totalPrice);
        intent.putExtra("wallet_id", walletId);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        mTotalPrice = getIntent().getDoubleExtra("total_price", 0);
        mWalletId = getIntent().getIntExtra("wallet_id", 0);
        mPhone = getIntent().getStringExtra("phone");
        // Locale.US, no grouping and at least two decimals turn 1234.5 into "1234.50", a form
        // Double.valueOf can read back when the fill-all shortcut puts it in the amount field.
        mInstance = NumberFormat.getInstance(Locale.US);
        mInstance.setGroupingUsed(false);
        mInstance.setMinimumFractionDigits(2);
        mTotalPriceTv.setText("可提现金额" + mInstance.format(mTotalPrice));
        mPriceEt.getText().setFilters(new InputFilter[]{new MoneyValueFilter()});
        //默认弹出软键盘
        KeyboardUtils.showSoftInput(mActivity);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        mWithdrawAllPriceTv.setOnClickListener(view -> {
            // Clearing first stops an earlier partial amount from being joined to the balance
            // text.
            mPriceEt.getText().clear();
            mPriceEt.getText().append(mInstance.format(mTotalPrice));
        });
        mWithdrawBtn.setOnClickListener(view -> {
            // Taps inside TimeUtil's fast-click window are dropped, keeping one tap to one
            // request.
            if (TimeUtil.isFastClick()) return;
            // Fields are checked in screen order and only the first empty one is reported; text is
            // not trimmed, so spaces count as input.
            if (TextUtils.isEmpty(mAccountEt.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入银行卡号");
                return;
            }
            if (TextUtils.isEmpty(mRealNameTv.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入开户人姓名");
                return;
            }
            if (TextUtils.isEmpty(mSecurityTv.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入安全验证码");
                return;
            }
            if (TextUtils.isEmpty(mPriceEt.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入提现金额");
                return;
            }
            // This runs only after the empty check. Limits follow in order: at least 1, at most
            // 5000, at most the balance. With a balance of 300, an input of 500 passes the 5000
            // check and stops at the balance check.
            double remit_amount = Double.valueOf(mPriceEt.getText().toString());
            if (remit_amount < 1) {
                ToastUtil.showToast(mActivity, "提现金额不少于1元");
                return;
            }
            if (remit_amount > 5000) {
                ToastUtil.showToast(mActivity, "提现金额不超过5000元");
                return;
            }
            if (remit_amount > mTotalPrice) {
                ToastUtil.showToast(mActivity, "提现金额已超过余额");
                return;
            }
            // The keyboard is hidden only after all checks pass, so a rejected field leaves it as
            // it was.
            KeyboardUtils.hideSoftInput(mActivity);
            WithDrawBodyBank withDrawBodyBank = new WithDrawBodyBank();
            withDrawBodyBank.setWallet_id(mWalletId);
            withDrawBodyBank.setEnc_bank_no(mAccountEt.getText().toString());
            withDrawBodyBank.setRemit_amount(remit_amount);
            withDrawBodyBank.setEnc_true_name(mRealNameTv.getText().toString());
            withDrawBodyBank.setValidate_code(mSecurityTv.getText().toString());
            withDrawBodyBank.setPhone(mPhone);
            mPresenter.bankWithDraw(withDrawBodyBank);
        });
    }

    @Override
    protected WalletWithDrawBankPresenter createPresenter() {
        return new WalletWithDrawBankPresenter();
    }

    @Override
    protected void requestData() {
        // Attaching the view here is what lets the presenter call bankWithDrawResult.
        mPresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_author_wallet_withdraw_bank;
    }

    @Override
    public void bankWithDrawResult(Response response) {
        if (response.getCode() == 201) {
            EventBus.getDefault().post(new AuthorWalletRefreshEvent());
            toActivity(AuthorWalletWithdrawActivityResult.class);
            finish();
        } else if (response.getCode() == 1007) {
            ToastUtil.showToast(mActivity, "安全验证码错误");
        } else if (response.getCode() == 1006) {
            ToastUtil.showToast(mActivity, "暂不支持该银行提现");
        } else if (response.getCode() == 1031) {
            ToastUtil.showToast(mActivity, "钱包被冻结");
        } else if (response.getCode() == 1032) {
            ToastUtil.showToast(mActivity, "提现金额必须>=0.3，且<=5000");
        } else if (response.getCode() == 1033) {
            ToastUtil.showToast(mActivity, "今日提现次数不得超过10次");
        } else if (response.getCode() == 1034) {
            ToastUtil.showToast(mActivity, "今日提现总额不得超过5000");
        } else if (response.getCode() == 1051) {
            ToastUtil.showToast(mActivity, "余额不足，提现失败");
        } else {
            ToastUtil.showToast(mActivity, "提现失败");
        }
    }
}
