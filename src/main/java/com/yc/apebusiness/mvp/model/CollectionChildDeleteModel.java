package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorId;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollectionChildDeleteModel {

    /**
     * collectionId and productId are passed in that order; both are ints, so the compiler cannot
     * catch a swap.
     */
    public Observable<Response> deleteCollectionChild(int collectionId, int productId, AuthorId authorId){
        return ApiClient.getInstance().getApiService()
                .deleteCollectionChild(collectionId, productId, authorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
