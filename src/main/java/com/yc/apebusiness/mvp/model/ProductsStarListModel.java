/*
 * Fetches the products a user has starred, with the caller's map used as query parameters.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ProductsStarListModel {
    /**
     * userId and map are forwarded unchanged to getProductsStar. The call runs on io and the
     * result is observed on main.
     */
    public Observable<Products> requestData(int userId, Map<String, Object> map) {
        return ApiClient.getInstance()
                .getApiService()
                .getProductsStar(userId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
