/*
 * Loads products for an author's collection, passing the caller's params map to the service
 * unchanged; work is subscribed on io and the Products result arrives on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CollectionChildOtherModel {

    public Observable<Products> getCollectionChildOther(int authorId, Map<String, Object> params) {
        return ApiClient.getInstance().getApiService().getCollectionChildOther(authorId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
