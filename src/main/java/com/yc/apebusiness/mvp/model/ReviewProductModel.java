/*
 * Submits a review of a product by id from a ProductReviewBody, subscribing on io and delivering
 * the Response or its error on the Android main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductReviewBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReviewProductModel {

    public Observable<Response> reviewProduct(int productId, ProductReviewBody body) {
        return ApiClient.getInstance().getApiService().reviewProduct(productId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
