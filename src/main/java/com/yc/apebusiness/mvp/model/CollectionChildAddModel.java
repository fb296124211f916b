package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductIdListBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollectionChildAddModel {

    /**
     * Adds the listed product ids to the given collection of authorId; the Response arrives on
     * the main thread.
     */
    public Observable<Response> addCollectionChild(int collectionId, int authorId, ProductIdListBody productIds) {
        return ApiClient.getInstance().getApiService().addCollectionChild(collectionId, authorId, productIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
