/*
 * Passes the author id and query map to the product-reviews request and returns
 * AuthorProductReviews, with the network call on the IO scheduler and delivery switched to the
 * Android main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.AuthorProductReviews;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 获取作者产品的评论
 */

public class AuthorProductReviewsModel {

    public Observable<AuthorProductReviews> getAuthorProductReviews(int authorId, Map<String, Object> map){
        return ApiClient.getInstance().getApiService()
                .getAuthorProductReviews(authorId,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
