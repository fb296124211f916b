package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ShopProductModel {
    /**
     * Lists the products of authorId's shop, passing map through unchanged. Network runs on io,
     * results on the main thread.
     */
    public Observable<Products> getShopProduct(int authorId, Map<String, Object> map) {
        return ApiClient.getInstance()
                .getApiService()
                .getShopProduct(authorId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
