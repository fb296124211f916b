/*
 * Fetches a product list using the caller's query map.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ProductsModel {
    /**
     * The map reaches getProducts unchanged. The work is subscribed on io and the Products are
     * delivered on the main thread.
     */
    public Observable<Products> requestData(Map<String, Object> map) {
        return ApiClient.getInstance()
                .getApiService()
                .getProducts(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
