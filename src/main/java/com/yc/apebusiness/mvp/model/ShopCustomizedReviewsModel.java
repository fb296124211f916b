package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.AuthorCustomizedReviews;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ShopCustomizedReviewsModel {
    /**
     * Fetches customized reviews for authorId's shop, passing map through as is. Runs on io and
     * emits on the main thread.
     */
    public Observable<AuthorCustomizedReviews> getShopCustomizedReviews(int authorId, Map<String, Object> map) {
        return ApiClient.getInstance()
                .getApiService()
                .getShopCustomizedReviews(authorId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
