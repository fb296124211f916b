/*
 * Starts WeChat and Alipay payments for a PayBody and queries payment results by order code, each
 * call subscribed on io and observed on the Android main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.AliPayResponse;
import com.yc.apebusiness.data.bean.PayQueryResponse;
import com.yc.apebusiness.data.bean.WxPayResponse;
import com.yc.apebusiness.data.body.PayBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class OrderPayModel {

    public Observable<WxPayResponse> wxPay(PayBody payBody) {
        return ApiClient.getInstance().getApiService().wxPay(payBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Typed as ObservableSource, which offers callers only subscribe; both query methods below do
     * the same.
     */
    public ObservableSource<AliPayResponse> aliPay(PayBody payBody) {
        return ApiClient.getInstance().getApiService().aliPay(payBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * retry(3) re-subscribes the query after each of up to three errors, so at most four attempts;
     * delay then holds a successful result one second, while errors are not delayed.
     */
    public ObservableSource<PayQueryResponse> aliPayQuery(String orderCode) {
        return ApiClient.getInstance().getApiService().aliPayQuery(orderCode)
                .retry(3)
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Here delay sits before retry, so each re-subscription re-runs the delayed chain; successes
     * still arrive about one second late, and a fourth error is passed on.
     */
    public ObservableSource<PayQueryResponse> wxPayQuery(String orderCode) {
        return ApiClient.getInstance().getApiService().wxPayQuery(orderCode)
                .delay(1000, TimeUnit.MILLISECONDS)
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
