/*
 * Removes a user's star from a product through the shared ApiClient service.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.UserId;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProductUnStarModel {
    /**
     * This mirrors starProduct: productId is passed directly and userId is wrapped in a UserId
     * body. The call runs on io, with results on main.
     */
    public Observable<Response> unStarProduct(int productId, int userId) {
        return ApiClient.getInstance()
                .getApiService()
                .unStarProduct(productId, new UserId(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
