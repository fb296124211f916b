package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.ProductCollection;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ShopProductCollectionModel {
    /**
     * Fetches the shop product collection for authorId, passing map through. The request runs on io
     * and ProductCollection is delivered on main.
     */
    public Observable<ProductCollection> getShopProductCollection(int authorId, Map<String, Object> map) {
        return ApiClient.getInstance()
                .getApiService()
                .getShopProductCollection(authorId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
