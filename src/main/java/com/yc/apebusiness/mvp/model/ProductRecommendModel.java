/*
 * Fetches recommended products using the query map supplied by the caller.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ProductRecommendModel {
    /**
     * The map goes to getProductRecommend untouched. The request is subscribed on io and the
     * Products are observed on the main thread.
     */
    public Observable<Products> requestData(Map<String, Object> map) {
        return ApiClient
                .getInstance()
                .getApiService()
                .getProductRecommend(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
