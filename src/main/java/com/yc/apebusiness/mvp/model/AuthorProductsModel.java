/*
 * Loads an author's products through requestData for an id and query map, running the request on
 * the IO scheduler and emitting AuthorProducts on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.AuthorProducts;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AuthorProductsModel {

    public Observable<AuthorProducts> requestData(int id, Map<String, Object> map){
        return ApiClient.getInstance().getApiService()
                .getAuthorProducts(id, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
