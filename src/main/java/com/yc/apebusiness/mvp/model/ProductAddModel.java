/*
 * Sends a new product to the server through the shared ApiClient service and hands the reply back
 * to the caller as an Observable.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProductAddModel {
    /**
     * The ProductBody is passed on unchanged. The call is subscribed on the io scheduler, and the
     * Response or error is observed on the Android main thread.
     */
    public Observable<Response> addProduct(ProductBody productBody) {
        return ApiClient.getInstance()
                .getApiService()
                .addProduct(productBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
