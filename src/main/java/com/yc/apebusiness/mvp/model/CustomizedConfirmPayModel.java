/*
 * Confirms payment for one customized entry by id, holding the result back 800 ms before it is
 * delivered on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 需求支付确认
 */

public class CustomizedConfirmPayModel {

    public Observable<Response> customizedConfirmPay(int customizedId){
        // With this overload, delay shifts only items and completion; an error is passed on at
        // once without the 800 ms wait.
        return ApiClient.getInstance().getApiService()
                .customizedConfirmPay(customizedId)
                .delay(800L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
