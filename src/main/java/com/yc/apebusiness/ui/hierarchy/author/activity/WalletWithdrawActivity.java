/*
 * Lets an author withdraw wallet balance to a WeChat account. The caller passes the balance and
 * wallet id through toActivity, and initView shows the balance. Linking an account is a chain: an
 * SDK auth request, then a WXEntryOnRespEvent carrying a code, then presenter calls for an access
 * token and for user info, whose results return through wxAccessTokenData and wxUserInfoData. The
 * loading dialog stays up until that chain ends or fails. The withdraw button validates the amount
 * and needs the openid from that chain. A 201 reply refreshes the wallet and opens the result
 * screen.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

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
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.WxAccessToken;
import com.yc.apebusiness.data.bean.WxUserInfo;
import com.yc.apebusiness.data.body.WxWithDrawBody;
import com.yc.apebusiness.event.AuthorWalletRefreshEvent;
import com.yc.apebusiness.event.WXEntryOnRespEvent;
import com.yc.apebusiness.ui.activity.AuthorWalletWithdrawActivityResult;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.ui.customview.dialog.MoneyValueFilter;
import com.yc.apebusiness.ui.hierarchy.author.contract.WalletWithDrawContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.WalletWithDrawPresenter;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.ToastUtil;

import java.text.NumberFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class WalletWithdrawActivity extends MvpActivity<WalletWithDrawPresenter> implements WalletWithDrawContract.View {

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
    /**
     * Balance passed in by the caller, used as the upper limit for any withdrawal; it is 0 if the
     * extra is missing.
     */
    private double mTotalPrice;
    private int mWalletId;
    /**
     * US-locale format with no grouping and at least two decimals, so 1234.5 shows as "1234.50"
     * and the text still parses back as a double.
     */
    private NumberFormat mInstance;
    private LoadingDialog mLoadingDialog;
    /**
     * Set only after a successful token exchange; withdrawal is refused while this is null.
     */
    private String mOpenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(mActivity,true);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 启动当前界面
     *
     * @param context 上下文
     */
    public static void toActivity(Context context, double totalPrice, int walletId) {
        Intent intent = new Intent(context, WalletWithdrawActivity.class);
        intent.putExtra("total_price", totalPrice);
        intent.putExtra("wallet_id", walletId);
        context.startActivity(intent);
    }

    @Override
    protected WalletWithDrawPresenter createPresenter() {
        return new WalletWithDrawPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingDialog = new LoadingDialog(mActivity);
        mTotalPrice = getIntent().getDoubleExtra("total_price", 0);
        mWalletId = getIntent().getIntExtra("wallet_id", 0);
        mInstance = NumberFormat.getInstance(Locale.US);
        mInstance.setGroupingUsed(false);
        mInstance.setMinimumFractionDigits(2);
        mTotalPriceTv.setText("可提现金额" + mInstance.format(mTotalPrice));

        // The filter is set on the Editable, so every typed or appended text passes through
        // MoneyValueFilter.
        mPriceEt.getText().setFilters(new InputFilter[]{new MoneyValueFilter()});

    }

    @Override
    protected int getLayoutId() {
        return R.layout.author_wallet_withdraw;
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        // Registration must happen before the auth request is sent, or the WXEntryOnRespEvent
        // would be missed; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mPresenter.attachView(this);
        mUpdateWxAccountLayout.setOnClickListener(view -> {
            final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            if (api.isWXAppInstalled()) {
                api.registerApp("YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                api.sendReq(req);
                // The dialog is shown only when a request was actually sent; each later failure
                // branch and the final user-info step dismiss it.
                mLoadingDialog.show();
            } else {
                ToastUtil.showToast(mActivity, "您的手机未安装微信");
            }
        });
        //一键提现
        mWithdrawAllPriceTv.setOnClickListener(view -> {
            mPriceEt.getText().clear();
            // Fills the field with the formatted full balance, for example 88.5 becomes "88.50".
            mPriceEt.getText().append(mInstance.format(mTotalPrice));
        });
        mWithdrawBtn.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mPriceEt.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入提现金额");
                return;
            }
            // Checks run in order: field empty, account linked, amount from 1 to 5000, amount
            // within balance. With a balance of 300, an input of 400 passes the range check but is
            // rejected as over the balance.
            double price = Double.valueOf(mPriceEt.getText().toString());
            if (mOpenId == null) {
                ToastUtil.showToast(mActivity, "请先添加微信账号");
                return;
            }
            if (price < 1) {
                ToastUtil.showToast(mActivity, "提现金额不少于1元");
                return;
            }
            if (price > 5000) {
                ToastUtil.showToast(mActivity, "提现金额不超过5000元");
                return;
            }
            if (price > mTotalPrice) {
                ToastUtil.showToast(mActivity, "提现金额已超过余额");
                return;
            }
            KeyboardUtils.hideSoftInput(mActivity);
            mPresenter.wxWithDraw(new WxWithDrawBody(mWalletId, price, mOpenId));
        });

    }

    @Subscribe
    public void wxLoginResp(WXEntryOnRespEvent event) {
        SendAuth.Resp resp = (SendAuth.Resp) event.getResp();
        // Code 0 means the user approved and a code was issued; any other result only closes the
        // dialog.
        if (resp.errCode == 0) {
            //获取用户信息
            mPresenter.getWxAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", resp.code, "authorization_code");
        } else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void wxAccessTokenData(WxAccessToken wxAccessToken) {
        // A null token means the exchange failed; openid is kept only on success, so the withdraw
        // button stays blocked otherwise.
        if (wxAccessToken.getAccess_token() != null) {
            mOpenId = wxAccessToken.getOpenid();
            mPresenter.getWxUserInfo(wxAccessToken.getAccess_token(), mOpenId);
        } else {
            mLoadingDialog.dismiss();
        }

    }

    @Override
    public void wxUserInfoData(WxUserInfo userInfo) {
        if (userInfo.getNickname() != null) {
            mWxNameTv.setText(userInfo.getNickname());
        }
        // Dismissed whether or not a nickname came back, ending the linking chain.
        mLoadingDialog.dismiss();
    }

    @Override
    public void wxWithDrawResult(Response response) {
        // Only 201 counts as success; any other code keeps the screen open with an error toast.
        if (response.getCode() == 201) {
            // Tells listeners the balance changed before this screen closes.
            EventBus.getDefault().post(new AuthorWalletRefreshEvent());
            toActivity(AuthorWalletWithdrawActivityResult.class);
            // Finishing means back navigation from the result screen does not return to a spent
            // form.
            finish();
        } else {
            ToastUtil.showToast(mActivity, "系统错误，提现失败");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
