/*
 * Lists the products inside one collection, chosen by id and filtered by the query map, as
 * Products; the request runs on IO and results arrive on main.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CollectionChildModel {

    public Observable<Products> getCollectionChild(int id, Map<String, Object> map){
        return ApiClient.getInstance().getApiService()
                .getCollectionChild(id, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
