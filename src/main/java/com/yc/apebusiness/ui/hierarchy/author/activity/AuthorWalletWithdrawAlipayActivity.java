/*
 * Collects an Alipay account, real name, security code and amount, checks them locally, and sends
 * a withdrawal request. The launcher puts the balance, wallet id and phone into the intent, and
 * initView reads them back and shows the balance. When the withdraw button is tapped, the checks
 * run in order and the first failure shows a toast. If all pass, a WithDrawBodyAli goes to
 * WalletWithDrawAliPresenter. aliWithDrawResult maps the response code to a toast; on success it
 * tells the wallet page to reload and moves to the result page.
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
import com.yc.apebusiness.data.body.WithDrawBodyAli;
import com.yc.apebusiness.event.AuthorWalletRefreshEvent;
import com.yc.apebusiness.ui.activity.AuthorWalletWithdrawActivityResult;
import com.yc.apebusiness.ui.customview.dialog.MoneyValueFilter;
import com.yc.apebusiness.ui.hierarchy.author.contract.WalletWithDrawAliContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.WalletWithDrawAliPresenter;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.TimeUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.text.NumberFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe：支付宝提现页面
 */

public class AuthorWalletWithdrawAlipayActivity extends MvpActivity<WalletWithDrawAliPresenter> implements WalletWithDrawAliContract.View {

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
     * Withdrawable balance from the intent. It is the upper limit for the entered amount and the
     * value that withdraw-all fills in.
     */
    private double mTotalPrice;
    private int mWalletId;
    private String mPhone;
    /**
     * Shared by the balance label and withdraw-all, so both show the same text.
     */
    private NumberFormat mInstance;

    /**
     * 启动页面
     * @param context
     * @param price 总额
     * @param walletId 钱包id
     * @param phone 手机号码
     */
    public static void toActivity(Context context, double price, int walletId, String phone){
        // The extra keys here must match the ones initView reads.
        Intent intent = new Intent(context,AuthorWalletWithdrawAlipayActivity.class);
        intent.putExtra("total_price",price);
        intent.putExtra("wallet_id",walletId);
        intent.putExtra("phone",phone);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_author_wallet_withdraw_alipay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);//状态栏字体为黑色
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Missing extras fall back to a 0.0 balance, wallet id 0 and a null phone.
        mTotalPrice = getIntent().getDoubleExtra("total_price",0.0);
        mWalletId = getIntent().getIntExtra("wallet_id",0);
        mPhone = getIntent().getStringExtra("phone");
        // Locale.US keeps a period as the decimal point and grouping is off, so Double.valueOf can
        // parse the formatted balance back when withdraw-all fills the field: 1234.5 becomes
        // 1234.50, not 1,234.50.
        mInstance  = NumberFormat.getInstance(Locale.US);
        mInstance.setGroupingUsed(false);
        mInstance.setMinimumFractionDigits(2);
        mTotalPriceTv.setText("可提现金额"+mInstance.format(mTotalPrice));
        mPriceEt.getText().setFilters(new InputFilter[]{new MoneyValueFilter()});
        KeyboardUtils.showSoftInput(mActivity);//软件盘并获取焦点
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        mWithdrawAllPriceTv.setOnClickListener(view -> {
            // Replaces whatever was typed with the full balance.
            mPriceEt.getText().clear();
            mPriceEt.getText().append(mInstance.format(mTotalPrice));
        });
        mWithdrawBtn.setOnClickListener(view -> {
            // When TimeUtil.isFastClick reports a fast click, the tap is ignored.
            if (TimeUtil.isFastClick())
                return;
            if (TextUtils.isEmpty(mAccountEt.getText().toString())){
                ToastUtil.showToast(mActivity,"请输入收款方支付宝账号");
                return;
            }
            if (TextUtils.isEmpty(mRealNameTv.getText().toString())){
                ToastUtil.showToast(mActivity,"请输入收款方真实姓名");
                return;
            }
            if (TextUtils.isEmpty(mSecurityTv.getText().toString())){
                ToastUtil.showToast(mActivity,"请输入安全验证码");
                return;
            }
            if (TextUtils.isEmpty(mPriceEt.getText().toString())){
                ToastUtil.showToast(mActivity,"请输入提现金额");
                return;
            }
            // Amount checks: anything below 1 or above 5000 is rejected, then anything above the
            // balance. With a balance of 3.50, entering 4 passes the first two checks and fails on
            // the balance.
            double price = Double.valueOf(mPriceEt.getText().toString());
            if (price<1.00){
                ToastUtil.showToast(mActivity,"提现金额不少于1元");
                return;
            }
            if (price > 5000){
                ToastUtil.showToast(mActivity,"提现金额不超过5000元");
                return;
            }
            if (price>mTotalPrice){
                ToastUtil.showToast(mActivity,"提现金额已超过余额");
                return;
            }
            KeyboardUtils.hideSoftInput(mActivity);//隐藏键盘
            WithDrawBodyAli body = new WithDrawBodyAli();
            body.setWallet_id(mWalletId);
            body.setTransfer_acc(mAccountEt.getText().toString());
            body.setRemit_amount(price);
            body.setReal_name(mRealNameTv.getText().toString());
            // The phone comes from the intent, not from any field on this page.
            body.setPhone(mPhone);
            body.setValidate_code(mSecurityTv.getText().toString());
            mPresenter.aliWithDraw(body);
        });
    }

    @Override
    protected WalletWithDrawAliPresenter createPresenter() {
        return new WalletWithDrawAliPresenter();
    }

    @Override
    protected void requestData() {
        // Only attaches the presenter; nothing is fetched when the page opens.
        mPresenter.attachView(this);
    }

    @Override
    public void aliWithDrawResult(Response response) {
        // 201 is the success code here; any code not listed below gets a generic failure toast.
        if (response.getCode() == 201){
            //提现成功
            EventBus.getDefault().post(new AuthorWalletRefreshEvent());//刷新数据
            // The one-argument call uses the inherited toActivity(Class), not this class's static
            // launcher.
            toActivity(AuthorWalletWithdrawActivityResult.class);//跳转结果页面
            finish();
        }else if (response.getCode() == 1007){
            ToastUtil.showToast(mActivity,"安全验证码错误");
        }else if (response.getCode() == 1031){
            ToastUtil.showToast(mActivity,"钱包被冻结");
        }else if (response.getCode() == 1032){
            ToastUtil.showToast(mActivity,"提现金额必须>=0.3，且<=5000");
        }else if (response.getCode() == 1033){
            ToastUtil.showToast(mActivity,"今日提现次数不得超过10次");
        }else if (response.getCode() == 1034){
            ToastUtil.showToast(mActivity,"今日提现总额不得超过5000");
        } else if (response.getCode() == 1051){
            ToastUtil.showToast(mActivity,"余额不足，提现失败");
        }else{
            ToastUtil.showToast(mActivity,"提现失败");
        }
    }
}
