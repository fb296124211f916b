/*
 * Lets an author withdraw wallet money to a WeChat account. The launching screen passes the
 * balance, wallet id and phone as extras, which initView reads. The user first taps the account
 * row: this asks the UMeng share API for WeChat platform info, and onComplete then stores the
 * openid and shows the account name. The withdraw button checks the openid, real name, code and
 * amount locally, builds a WithDrawBodyWx and hands it to the presenter. The presenter's answer
 * comes back in wxWithDrawResult, where a 201 code makes the wallet screens refresh through
 * EventBus and replaces this screen with the result screen.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.WithDrawBodyWx;
import com.yc.apebusiness.event.AuthorWalletRefreshEvent;
import com.yc.apebusiness.ui.activity.AuthorWalletWithdrawActivityResult;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.MoneyValueFilter;
import com.yc.apebusiness.ui.hierarchy.author.contract.WalletWithDrawWxContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.WalletWithDrawWxPresenter;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.TimeUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 类注释：微信提现
 */
public class AuthorWalletWithdrawWeChatActivity extends MvpActivity<WalletWithDrawWxPresenter> implements
        WalletWithDrawWxContract.View, UMAuthListener {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.wx_name_tv)
    TextView mWxNameTv;
    @BindView(R.id.price_et)
    EditText mPriceEt;
    @BindView(R.id.total_price_tv)
    TextView mTotalPriceTv;
    @BindView(R.id.withdraw_all_price_tv)
    TextView mWithdrawAllPriceTv;
    @BindView(R.id.withdraw_btn)
    Button mWithdrawBtn;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.update_wx_account_layout)
    ConstraintLayout mUpdateWxAccountLayout;
    @BindView(R.id.real_name_tv)
    EditText mRealNameTv;
    @BindView(R.id.security_tv)
    EditText mSecurityTv;

    /**
     * Withdrawable balance from the "total_price" extra, or 0 when the extra is missing. It is the
     * upper bound for the typed amount and the value filled in by "withdraw all".
     */
    private double mTotalPrice;
    private int mWalletId;
    private NumberFormat mInstance;
    /**
     * WeChat openid from the last successful authorization. It stays null until onComplete runs,
     * and the withdraw button refuses to submit while it is null.
     */
    private String mOpenId;
    private String mPhone;

    /**
     * Starts this screen with the extras that initView reads back under the same keys, so a
     * renamed key must change in both places.
     */
    public static void toActivity(Context context, double totalPrice, int id, String phone) {
        Intent intent = new Intent(context, AuthorWalletWithdrawWeChatActivity.class);
        intent.putExtra("total_price", totalPrice);
        intent.putExtra("wallet_id", id);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_author_wallet_withdraw_we_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        mTotalPrice = getIntent().getDoubleExtra("total_price", 0.00);
        mWalletId = getIntent().getIntExtra("wallet_id", 0);
        mPhone = getIntent().getStringExtra("phone");

        // A US locale with grouping off and at least two decimals turns 1234.5 into "1234.50", not
        // "1,234.50" or "1234,50". The text can then be parsed again by Double.valueOf when
        // "withdraw all" fills the amount field.
        mInstance = NumberFormat.getInstance(Locale.US);
        mInstance.setGroupingUsed(false);
        mInstance.setMinimumFractionDigits(2);
        mTotalPriceTv.setText("可提现金额" + mInstance.format(mTotalPrice));

        // Amount input is limited by MoneyValueFilter, set on the Editable so it applies to every
        // edit.
        mPriceEt.getText().setFilters(new InputFilter[]{new MoneyValueFilter()});
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        // Authorization results arrive in this activity's onComplete, onError and onCancel,
        // because it is passed as the UMAuthListener.
        mUpdateWxAccountLayout.setOnClickListener(v -> UMShareAPI.get(mActivity)
                .getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this));
        mWithdrawAllPriceTv.setOnClickListener(v -> {
            // The field is cleared before appending, so the full balance replaces the typed text
            // instead of being added after it.
            mPriceEt.getText().clear();
            mPriceEt.getText().append(mInstance.format(mTotalPrice));
        });
        mWithdrawBtn.setOnClickListener(v -> {
            // When TimeUtil.isFastClick reports a repeated tap, that tap is dropped, which keeps a
            // double tap from sending two withdraw requests.
            if (TimeUtil.isFastClick()) {
                return;
            }
            // Checks run in a fixed order and stop at the first failure with one toast: account,
            // real name, code, empty amount, then the amount bounds.
            if (mOpenId == null) {
                ToastUtil.showToast(mActivity, "请先添加微信账号");
                return;
            }
            if (TextUtils.isEmpty(mRealNameTv.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入您的真实姓名");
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
            double price = Double.valueOf(mPriceEt.getText().toString());
            // Worked cases: 0.5 stops here with the minimum message, 6000 stops at the 5000 cap,
            // and 300 against a balance of 200 stops at the balance check.
            if (price < 1.00) {
                ToastUtil.showToast(mActivity, "提现金额不少于1元");
                return;
            }
            if (price > 5000.00) {
                ToastUtil.showToast(mActivity, "提现金额不超过5000元");
                return;
            }
            if (price > mTotalPrice) {
                ToastUtil.showToast(mActivity, "提现金额已超过余额");
                return;
            }
            // Only reached after every check has passed; the keyboard is hidden before the request
            // goes out.
            KeyboardUtils.hideSoftInput(mActivity);
            WithDrawBodyWx bodyWx = new WithDrawBodyWx();
            bodyWx.setOpen_id(mOpenId);
            bodyWx.setPhone(mPhone);
            bodyWx.setReal_name(mRealNameTv.getText().toString());
            bodyWx.setRemit_amount(price);
            bodyWx.setWallet_id(mWalletId);
            bodyWx.setValidate_code(mSecurityTv.getText().toString());
            mPresenter.wxWithDraw(bodyWx);
        });
    }

    @Override
    protected WalletWithDrawWxPresenter createPresenter() {
        return new WalletWithDrawWxPresenter();
    }

    @Override
    protected void requestData() {
        // The presenter is attached here, so wxWithDrawResult can only be delivered after
        // requestData has run.
        mPresenter.attachView(this);
    }

    @Override
    public void wxWithDrawResult(Response response) {
        // Each known error code maps to its own toast, and any other code shows the generic
        // failure text. Only 201 finishes this screen.
        if (response.getCode() == 201) {
            EventBus.getDefault().post(new AuthorWalletRefreshEvent());
            toActivity(AuthorWalletWithdrawActivityResult.class);
            finish();
        } else if (response.getCode() == 1007) {
            ToastUtil.showToast(mActivity, "安全验证码错误");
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

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // Reads the "openid" and "name" entries from the authorization data. A later authorization
        // overwrites the account chosen earlier.
        mOpenId = data.get("openid");
        mWxNameTv.setText(data.get("name"));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        ToastUtil.showToast(mActivity, "授权失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMeng share API held for this activity once the screen is destroyed.
        UMShareAPI.get(this).release();
    }
}
