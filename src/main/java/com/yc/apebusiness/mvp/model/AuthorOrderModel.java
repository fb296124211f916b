/*
 * Loads an author's product orders as ProductOrderAuthor for the given id and query map,
 * subscribing on the IO scheduler and switching delivery to the Android main thread for the
 * caller.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.ProductOrderAuthor;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AuthorOrderModel {

    public Observable<ProductOrderAuthor> getAuthorOrder(int id, Map<String, Object> map){
        return ApiClient.getInstance().getApiService()
                .getAuthorOrder(id, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
