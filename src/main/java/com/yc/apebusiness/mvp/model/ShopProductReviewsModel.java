package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.AuthorProductReviews;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ShopProductReviewsModel {
    /**
     * Fetches product reviews for authorId's shop, passing map through unchanged. The request runs
     * on io, the result on main.
     */
    public Observable<AuthorProductReviews> getShopProductReviews(int authorId, Map<String, Object> map) {
        return ApiClient.getInstance()
                .getApiService()
                .getShopProductReviews(authorId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
