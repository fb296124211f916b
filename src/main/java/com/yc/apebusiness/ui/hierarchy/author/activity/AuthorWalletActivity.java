/*
 * Shows the author's wallet balance and leads to the detail and withdrawal pages. doBusiness asks
 * AuthorWalletBalancePresenter for the balance of Constants.AUTHOR_ID. The presenter answers
 * through walletBalanceData, showProgress, hideProgress and error, and these drive the
 * MultipleStatusView. The last successful response is kept in mData, and the withdraw button reads
 * its balance and id from there. The same request runs again on retry and when an
 * AuthorWalletRefreshEvent arrives, such as the one the Alipay withdrawal page posts after a
 * successful withdrawal.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseMvpActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.WalletBalance;
import com.yc.apebusiness.event.AuthorWalletRefreshEvent;
import com.yc.apebusiness.mvp.contract.AuthorWalletBalanceContract;
import com.yc.apebusiness.mvp.presenter.AuthorWalletBalancePresenter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;

import java.math.RoundingMode;
import java.text.NumberFormat;

import org.greenrobot.eventbus.Subscribe;

/**
 * @describe：作者钱包首页
 */

public class AuthorWalletActivity extends BaseMvpActivity implements AuthorWalletBalanceContract.View{

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.balance_info_tv)
    TextView mBalanceInfoTv;
    @BindView(R.id.my_wallet_tv)
    TextView mMyWalletTv;
    @BindView(R.id.withdraw_btn)
    Button mWithdrawBtn;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    private AuthorWalletBalancePresenter mBalancePresenter;
    /**
     * Data of the last successful balance response. It is null until one arrives, so withdraw
     * clicks before then do nothing.
     */
    private WalletBalance.DataBean mData;

    @Override
    protected int layoutId() {
        return R.layout.activity_author_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();//状态栏字体为黑色
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        mBalanceInfoTv.setOnClickListener(view -> toActivity(AuthorWalletDetailActivity.class));
        mWithdrawBtn.setOnClickListener(view -> {
            if (mData != null){
                AuthorWalletWithdrawMethodActivity.toActivity(mContext,mData.getBalance(),mData.getId());
            }
        });
        // Retry reloads the balance after error() has switched the status view to its error state.
        mStatusView.setOnRetryClickListener(view -> mBalancePresenter.getWalletBalance(Constants.AUTHOR_ID));
    }

    @Override
    protected void initPresenter() {
        mBalancePresenter = new AuthorWalletBalancePresenter();
        mBalancePresenter.attachView(this);
    }

    @Override
    protected void doBusiness() {
        mBalancePresenter.getWalletBalance(Constants.AUTHOR_ID);
    }

    /**
     * 刷新钱包余额
     */
    @Subscribe
    public void refresh(AuthorWalletRefreshEvent event){
        mBalancePresenter.getWalletBalance(Constants.AUTHOR_ID);
    }


    @Override
    protected void detachPresenter() {
        mBalancePresenter.detachView();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void walletBalanceData(WalletBalance walletBalance) {
        // A response with a code other than 0 leaves the screen and mData unchanged.
        if (walletBalance.getCode() == 0){
            // Default-locale formatter with exactly two decimals, no grouping and FLOOR rounding,
            // so the balance is cut rather than rounded up: 12.345 shows as 12.34, 1234.5 as
            // 1234.50 and 0.999 as 0.99.
            NumberFormat instance = NumberFormat.getInstance();
            instance.setGroupingUsed(false);//去除千分号
            instance.setMinimumFractionDigits(2);
            instance.setMaximumFractionDigits(2);
            instance.setRoundingMode(RoundingMode.FLOOR);
            mData = walletBalance.getData();
            if (mData != null){
                mMyWalletTv.setText("\uFFE5"+String.valueOf(instance.format(mData.getBalance())));
                // Balances under 1 disable withdrawal, matching the 1 yuan minimum that the Alipay
                // page checks; a refreshed balance of 1 or more enables it again.
                mWithdrawBtn.setEnabled(mData.getBalance() >= 1);
            }
        }
    }

    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    @Override
    public void hideProgress() {
        mStatusView.showContent();
    }

    @Override
    public void error(String message) {
        // Only the status view changes; the message is not shown.
        mStatusView.showError();

    }
}
