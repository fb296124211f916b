/*
 * Drives in-app payment through Alipay and WeChat Pay and checks payment status for an order.
 * aliPay and wxPay first ask OrderPayModel for order data, then pass the response to same-named
 * private overloads that launch the platform payment. The Alipay path runs PayTask off the main
 * thread and reports the result status to the view; the WeChat path builds a PayReq and sends it
 * through the WeChat SDK. aliPayQuery and wxPayQuery fetch a PayQueryResponse for an order number
 * and hand it to the view. This presenter never calls showProgress; each server call only hides
 * progress, on error and on completion alike.
 */
package com.yc.apebusiness.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.AliPayResponse;
import com.yc.apebusiness.data.bean.PayQueryResponse;
import com.yc.apebusiness.data.bean.PayResult;
import com.yc.apebusiness.data.bean.WxPayResponse;
import com.yc.apebusiness.data.body.PayBody;
import com.yc.apebusiness.mvp.contract.OrderPayContract;
import com.yc.apebusiness.mvp.model.OrderPayModel;
import com.yc.apebusiness.wxapi.WXPayEntryActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OrderPayPresenter extends BasePresenter<OrderPayContract.View> implements OrderPayContract.Presenter {

    private OrderPayModel mModel;

    public OrderPayPresenter() {
        this.mModel = new OrderPayModel();
    }

    @Override
    public void aliPay(final Activity activity, PayBody payBody) {
        // Checked once before the request; the callbacks below use mView without re-testing
        // attachment.
        checkViewAttached();
        mModel.aliPay(payBody)
                .subscribe(new Observer<AliPayResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(AliPayResponse value) {
                        // Overload resolution picks the private aliPay(Activity, AliPayResponse),
                        // not this public method, because the second argument is an AliPayResponse
                        // rather than a PayBody.
                        aliPay(activity, value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is not forwarded; hiding progress is the only reaction, the
                        // same as in onComplete.
                        mView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void aliPayQuery(String orderNo) {
        checkViewAttached();
        mModel.aliPayQuery(orderNo)
                .subscribe(new Observer<PayQueryResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(PayQueryResponse value) {
                        // The query result goes to the view unchanged, so interpreting the payment
                        // state is left to aliPayQueryResult.
                        mView.aliPayQueryResult(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void wxPay(final Context context, PayBody payBody) {
        checkViewAttached();
        mModel.wxPay(payBody)
                .subscribe(new Observer<WxPayResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(WxPayResponse value) {
                        // Resolves to the private wxPay(Context, WxPayResponse) because the
                        // argument is a WxPayResponse, not a PayBody.
                        wxPay(context, value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void wxPayQuery(String orderNo) {
        checkViewAttached();
        mModel.wxPayQuery(orderNo)
                .subscribe(new Observer<PayQueryResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(PayQueryResponse value) {
                        // As with Alipay, the PayQueryResponse is handed over unchanged for the
                        // view to interpret.
                        mView.wxPayQueryResult(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Launches the Alipay payment for the order string in response.getData(); a null response ends
     * here without contacting Alipay.
     */
    private void aliPay(Activity activity, AliPayResponse response) {
        if (response == null) {
            return;
        }
        // subscribeOn moves the blocking payV2 call to an I/O thread and observeOn brings the
        // status back to the main thread before mView.aliPay runs, since view updates need the UI
        // thread; the resulting disposable is registered like the request subscriptions.
        addSubscription(
                Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    Map<String, String> result = new PayTask(activity).payV2(response.getData(), false);
                    // PayResult wraps the raw result map, and only its result status string is
                    // emitted to the view.
                    PayResult payResult = new PayResult(result);
                    String resultStatus = payResult.getResultStatus();
                    emitter.onNext(resultStatus);
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> mView.aliPay(s))
        );
    }

    /**
     * Builds a WeChat PayReq from the data block of the response and sends it through the WeChat
     * SDK; when the response carries no data, nothing is sent.
     */
    private void wxPay(Context context, WxPayResponse response) {
        WxPayResponse.DataBean data = response.getData();
        if (data == null) {
            return;
        }

        PayReq request = new PayReq();
        //appid 为第三方应用平台注册的appid
        request.appId = data.getAppid();
        //商户号
        request.partnerId = data.getPartnerid();
        //预支付交易会话ID
        request.prepayId = data.getPrepayid();
        //随机字符串
        request.nonceStr = data.getNoncestr();
        //时间戳
        request.timeStamp = data.getTimestamp();
        //扩展字段
        request.packageValue = data.getPackageX();
        //签名
        request.sign = data.getSign();

        // The app id is written to the static field WXPayEntryActivity.app_id before the request
        // goes out, making it shared state outside this presenter.
        WXPayEntryActivity.app_id = request.appId;
        // The API object is created without an app id and then registered with the id from the
        // response before sendReq, so the request is issued under that id.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
        wxapi.registerApp(request.appId);
        wxapi.sendReq(request);
    }

}
