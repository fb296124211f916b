package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.ProductCollection;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ShopProductCollectionModel {
    /**
     * Fetches the shop product collection for userId, passing map through. The request runs on io
     * and ProductCollection is delivered on main.
     */
    public Observable<ProductCollection> getShopProductCollection(int userId, Map<String, Object> map) {
        return ApiClient.getInstance()
                .getApiService()
                .getShopProductCollection(userId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
