/*
 * Fetches a user's orders, with the caller's map used as query parameters.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.ProductOrderUser;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class UserOrderModel {
    /**
     * userId and map go through to getUserOrder unchanged. The call is subscribed on io and the
     * result is observed on main.
     */
    public Observable<ProductOrderUser> getUserOrder(int userId, Map<String, Object> map) {
        return ApiClient.getInstance()
                .getApiService()
                .getUserOrder(userId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
