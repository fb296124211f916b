/*
 * Holds two independent calls on the shared ApiClient service: one requests a validation code and
 * one confirms a code. Neither call keeps state or depends on the other, so ordering them, such as
 * requesting before confirming, is up to the caller.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.ValidateCodeConfirmBody;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ValidateCodeModel {
    /**
     * Sends the ValidateCodeGetBody unchanged. The call runs on the io scheduler and the Response
     * is observed on the Android main thread.
     */
    public Observable<Response> getValidateCode(ValidateCodeGetBody validateCodeGetBody) {
        return ApiClient.getInstance()
                .getApiService()
                .getValidateCode(validateCodeGetBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the ValidateCodeConfirmBody unchanged. It uses the same io and main-thread scheduling
     * as getValidateCode, and any error is delivered to the subscriber on the main thread.
     */
    public Observable<Response> confirmValidateCode(ValidateCodeConfirmBody validateCodeConfirmBody) {
        return ApiClient.getInstance()
                .getApiService()
                .confirmValidateCode(validateCodeConfirmBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
