/*
 * Creates a collection from a CollectionBody or updates an existing one by id using the same body
 * type; each call runs on the IO scheduler and reports a Response on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.CollectionBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollectionAddModel {

    public Observable<Response> addCollection(CollectionBody body){
        return ApiClient.getInstance().getApiService()
                .addCollection(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike addCollection, this targets the collection named by id, so the body alone does not
     * choose which collection changes.
     */
    public Observable<Response> updateCollection(int id, CollectionBody body){
        return ApiClient.getInstance().getApiService()
                .updateCollection(id, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
