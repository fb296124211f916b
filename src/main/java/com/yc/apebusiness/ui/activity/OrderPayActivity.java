/*
 * Shows orders that were already created, totals their amounts, and pays for them with WeChat Pay
 * or Alipay through OrderPayPresenter. The pay button builds the list of order codes and starts
 * the chosen payment. The Alipay result arrives through aliPay, and the WeChat result arrives as a
 * WxOnRespEvent. On likely success, both ask the server for the real state of the first order, and
 * checkOrderResult moves to the user's order or customized screen and closes this one. The field
 * type (1 order payment, 2 budget payment) picks the title and every navigation target. Back
 * navigation always goes through a confirmation dialog.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.OrderPostResponse;
import com.yc.apebusiness.data.bean.PayQueryResponse;
import com.yc.apebusiness.data.body.PayBody;
import com.yc.apebusiness.event.WxOnRespEvent;
import com.yc.apebusiness.mvp.contract.OrderPayContract;
import com.yc.apebusiness.mvp.presenter.OrderPayPresenter;
import com.yc.apebusiness.ui.adapter.OrderPayAdapter;
import com.yc.apebusiness.ui.customview.dialog.ProgressDialog;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserCustomizedActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserOrderActivity;
import com.yc.apebusiness.utils.Arith;
import com.yc.apebusiness.utils.TimeUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：订单支付界面
 *
 */
public class OrderPayActivity extends BaseActivity implements OrderPayContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.wx_pay_checked_iv)
    ImageView mWXPayCheckedIv;
    @BindView(R.id.alipay_checked_iv)
    ImageView mAliPayCheckedIv;
    @BindView(R.id.pay_btn)
    Button mPayBtn;
    @BindView(R.id.alipay_layout)
    LinearLayout mAliPayLayout;
    @BindView(R.id.wx_pay_layout)
    LinearLayout mWXPayLayout;
    @BindView(R.id.total_price_tv)
    TextView mTotalPriceTv;

    private ProgressDialog mProgressDialog;
    private OrderPayPresenter mPresenter;
    private List<OrderPostResponse.DataBean.OrdersBean> mOrdersBeanList;
    /**
     * WeChat Pay is the method in use until the user taps the Alipay row. The checkmark views are
     * only switched by the row listeners in setListener.
     */
    private Constants.PayMethod mPayMethod = Constants.PayMethod.WX_PAY;
    //支付总价格
    private double totalPrice = 0;
    //支付成功需要的订单编号集合
    private List<PayBody.OrderCode> mOrderCodeList;
    //1-订单支付 2-预算支付
    private int type;
    private TipDialog mTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_order_pay;
    }

    public static void toActivity(Context context, ArrayList<OrderPostResponse.DataBean.OrdersBean> list, int type){
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putParcelableArrayListExtra("orders_bean", list);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to 1 (order payment) when the caller passes no type.
        type = getIntent().getIntExtra("type", 1);
        mTitleTv.setText(type == 1?"订单支付":"预算支付");

        mOrdersBeanList = new ArrayList<>();
        // The list must come from toActivity; it is copied so the adapter and the payment code
        // share one list that this screen owns.
        ArrayList<OrderPostResponse.DataBean.OrdersBean> list = getIntent().getParcelableArrayListExtra("orders_bean");
        mOrdersBeanList.addAll(list);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        //让recyclerview不能主动获取焦点
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.setFocusable(false);
        OrderPayAdapter orderPayAdapter = new OrderPayAdapter(R.layout.adapter_order_pay, mOrdersBeanList);
        mRecyclerview.setAdapter(orderPayAdapter);

        //获取支付订单价格
        for (OrderPostResponse.DataBean.OrdersBean ordersBean : mOrdersBeanList) {
            //累加相加 解决精确计算问题
            totalPrice = Arith.add(totalPrice, ordersBean.getTotal_amount());
        }
        // NumberFormat.getInstance uses the device locale and at most three fraction digits, so
        // 1234.5 shows as "1,234.5" under an English locale.
        mTotalPriceTv.setText(NumberFormat.getInstance().format(totalPrice));

        mProgressDialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        mProgressDialog.setCanceledOnTouchOutside(false);

        // Leaving the screen is only possible through this dialog's onSure. onSure opens the
        // unpaid-order list for the current type and then finishes. onCancel does nothing, so the
        // user stays here.
        mTipDialog = new TipDialog(mContext, false, null);
        //提示对话框监听
        mTipDialog.setMsg("离付款成功只差最后一步了，确定要退出吗？")
                  .setDialogListener(new TipDialog.DialogListener() {
            @Override
            public void onSure() {
                //接口定位 1-订单支付 2-预算支付
                if (type == 1)
                    UserOrderActivity.toActivity(mContext, 1,true);
                else
                    UserCustomizedActivity.toActivity(mContext, 2);
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour. Back never finishes the activity directly; it only
        // shows the confirmation dialog built in initView.
        if (mTipDialog != null)
            mTipDialog.show();
    }

    @Override
    protected void setListener() {
        // Routes the back icon through onBackPressed, so it gets the same confirmation dialog as
        // the system back key.
        mBackIv.setOnClickListener(v -> onBackPressed());

        //选择支付宝支付
        mAliPayLayout.setOnClickListener(v -> {
            mAliPayCheckedIv.setVisibility(View.VISIBLE);
            mWXPayCheckedIv.setVisibility(View.GONE);
            mPayMethod = Constants.PayMethod.ALI_PAY;
        });
        //选择微信支付
        mWXPayLayout.setOnClickListener(v -> {
            mAliPayCheckedIv.setVisibility(View.GONE);
            mWXPayCheckedIv.setVisibility(View.VISIBLE);
            mPayMethod = Constants.PayMethod.WX_PAY;
        });

        //确认支付
        mPayBtn.setOnClickListener(v -> {
            // Drops rapid repeated taps so one tap cannot start two payment requests.
            if (TimeUtil.isFastClick())
                return;

            // The dialog is shown here rather than in showProgress (which is empty). It is closed
            // when the presenter calls hideProgress.
            mProgressDialog.show();

            // Rebuilt on every tap from mOrdersBeanList. The result handlers read element 0 of
            // this list, so it must exist before any payment result arrives.
            mOrderCodeList = new ArrayList<>();
            for (OrderPostResponse.DataBean.OrdersBean ordersBean : mOrdersBeanList) {
                PayBody.OrderCode orderCode = new PayBody.OrderCode(ordersBean.getOrder_code());
                mOrderCodeList.add(orderCode);
            }

            //使用何种方式支付
            switch (mPayMethod){
                case WX_PAY:
                    mPresenter.wxPay(this,new PayBody(mOrderCodeList));
                    break;
                case ALI_PAY:
                    mPresenter.aliPay(this,new PayBody(mOrderCodeList));
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void doBusiness() {
        mPresenter = new OrderPayPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void aliPay(String resultCode) {
        // Only the codes given a message below settle the outcome on the client. The first three
        // codes do not count as success yet: the server is queried instead. Any code not listed
        // shows a generic failure toast.
        switch (resultCode) {
            case "9000":
            case "8000":
            case "6004":
                mProgressDialog.show();
                // Only the first order's code is queried, even when several orders were paid
                // together.
                mPresenter.aliPayQuery(mOrderCodeList.get(0).getOrder_code());
                break;
            case "6001":
                ToastUtil.showToast(mContext, "您已取消支付");
                break;
            case "6002":
                ToastUtil.showToast(mContext, "网络连接出错");
                break;
            case "5000":
                ToastUtil.showToast(mContext, "重复请求");
                break;
            default:
                ToastUtil.showToast(mContext, "支付失败");
                break;

        }
    }

    @Override
    public void aliPayQueryResult(PayQueryResponse payQueryResponse) {
        checkOrderResult(payQueryResponse);
    }

    @Override
    public void error(String errMsg) {

    }

    /**
     * 接收微信支付结果
     * @param event
     */
    @Subscribe
    public void wxPay(WxOnRespEvent event) {
        int errCode = event.getErrCode();
        switch (errCode) {
            //支付错误
            case -1:
                ToastUtil.showToast(mContext, "支付失败");
                break;
            //支付用户取消
            case -2:
                ToastUtil.showToast(mContext, "您已取消支付");
                break;
            case 0:
                mProgressDialog.show();
                // Like the Alipay path, it queries the first order's code only.
                mPresenter.wxPayQuery(mOrderCodeList.get(0).getOrder_code());
                break;
            default:
                break;
        }
    }

    @Override
    public void wxPayQueryResult(PayQueryResponse payQueryResponse) {
        checkOrderResult(payQueryResponse);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        mProgressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 查询服务器支付结果
     * @param payQueryResponse
     */
    private void checkOrderResult(PayQueryResponse payQueryResponse) {
        // When the response carries no data, nothing happens: no toast, no navigation, and the
        // screen stays open.
        PayQueryResponse.DataBean dataBean = payQueryResponse.getData();
        if (dataBean != null) {
            //订单支付成功
            if (dataBean.getCode() == 1023) {
                ToastUtil.showToast(mContext, "支付成功");
                //接口定位 1-订单支付 2-预算支付
                if (type == 1)
                    UserOrderActivity.toActivity(mContext, 2,true);
                else
                    //4-已完成
                    UserCustomizedActivity.toActivity(mContext, 4);
                finish();
            } else {
                ToastUtil.showToast(mContext, "支付失败");
                //接口定位 1-订单支付 2-预算支付
                if (type == 1)
                    UserOrderActivity.toActivity(mContext, 1,true);
                else
                    UserCustomizedActivity.toActivity(mContext, 1);
                finish();
            }
        }
    }
}
