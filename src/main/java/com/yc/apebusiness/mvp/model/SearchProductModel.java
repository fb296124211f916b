/*
 * Searches products by keywords and returns Products.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SearchProductModel {
    /**
     * keywords and map go through to searchProduct unchanged. The request is subscribed on io and
     * the result is observed on the main thread.
     */
    public Observable<Products> searchProduct(String keywords, Map<String, Object> map) {
        return ApiClient
                .getInstance()
                .getApiService()
                .searchProduct(keywords, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
