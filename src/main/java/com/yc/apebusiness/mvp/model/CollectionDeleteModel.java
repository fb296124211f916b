/*
 * Deletes the collection with the given id, sending the AuthorId body alongside it, and returns
 * the Response on the main thread after the call runs on IO.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorId;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollectionDeleteModel {

    public Observable<Response> deleteCollection(int id, AuthorId authorId){
        return ApiClient.getInstance().getApiService()
                .deleteCollection(id, authorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
