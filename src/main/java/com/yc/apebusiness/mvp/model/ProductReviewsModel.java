/*
 * Loads reviews of a product, forwarding the caller's params map unchanged; the call subscribes on
 * io and the ProductReviews result or error is delivered on the Android main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.ProductReviews;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ProductReviewsModel {

    public Observable<ProductReviews> getProductReviews(int productId, Map<String, Object> params) {
        return ApiClient.getInstance().getApiService().getProductReviews(productId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
