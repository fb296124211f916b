/*
 * Shows an author's wallet balance and gates the withdraw button on it. doBusiness asks the
 * attached presenter for the balance of Constants.AUTHOR_ID, and the view callbacks switch the
 * MultipleStatusView between loading, content and error. The same request repeats when an
 * AuthorWalletRefreshEvent arrives. mData, kept from the last successful reply, supplies the
 * balance and id passed to WalletWithdrawActivity.
 */
package com.yc.apebusiness.ui.activity;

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
import com.yc.apebusiness.ui.hierarchy.author.activity.WalletWithdrawActivity;

import java.text.NumberFormat;

import org.greenrobot.eventbus.Subscribe;

public class AuthorWalletActivity extends BaseMvpActivity implements AuthorWalletBalanceContract.View {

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
     * Stays null until a reply with code 0 carries data, and is replaced by each later such reply.
     */
    private WalletBalance.DataBean mData;

    @Override
    protected int layoutId() {
        return R.layout.activity_author_wallet;
    }

    @Override
    protected void initPresenter() {
        mBalancePresenter = new AuthorWalletBalancePresenter();
        mBalancePresenter.attachView(this);
    }

    @Override
    protected void initView(Bundle bundle) {

    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        mBalanceInfoTv.setOnClickListener(view -> toActivity(AuthorWalletDetailActivity.class));
        mWithdrawBtn.setOnClickListener(view -> {
            // Taps before any balance has arrived do nothing.
            if (mData != null) {
                WalletWithdrawActivity.toActivity(mContext, mData.getBalance(),mData.getId());
            }
        });

    }

    @Override
    protected void doBusiness() {
        mBalancePresenter.getWalletBalance(Constants.AUTHOR_ID);
    }

    @Subscribe
    public void refresh(AuthorWalletRefreshEvent event) {
        mBalancePresenter.getWalletBalance(Constants.AUTHOR_ID);
    }

    @Override
    protected void detachPresenter() {
        mBalancePresenter.detachView();

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void walletBalanceData(WalletBalance data) {
        // Replies with any other code leave the previous amount and button state untouched.
        if (data.getCode() == 0) {
            NumberFormat nf = NumberFormat.getInstance();
            nf.setGroupingUsed(false);       //去掉金额里的逗号
            nf.setMinimumFractionDigits(2);   //设置保留两位小数
            mData = data.getData();
            if (mData != null) {
                // With grouping off and two minimum fraction digits, a balance of 1234.5 shows as
                // ￥1234.50 in a locale that uses a dot separator.
                mMyWalletTv.setText("￥" + nf.format(mData.getBalance()));
                // The button is only ever disabled here: a balance of 0.5 disables it, while 1 or
                // more leaves its state as it was.
                if (mData.getBalance() < 1) {
                    mWithdrawBtn.setEnabled(false);
                }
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
    public void error(String msg) {
        mStatusView.showError();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }
}
