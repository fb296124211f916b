/*
 * Stars a product for a user through the shared ApiClient service.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.UserId;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProductStarModel {
    /**
     * productId is a separate argument, while userId is wrapped in a UserId body. The call runs on
     * io and the Response arrives on the main thread.
     */
    public Observable<Response> starProduct(int productId, int userId) {
        return ApiClient.getInstance()
                .getApiService()
                .starProduct(productId, new UserId(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
