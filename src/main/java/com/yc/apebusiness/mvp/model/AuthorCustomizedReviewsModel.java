/*
 * Forwards the author id and query map to the customized-reviews request, subscribing on the IO
 * scheduler so the network call stays off the main thread, and delivers AuthorCustomizedReviews on
 * the Android main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.AuthorCustomizedReviews;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 获取作者的需求评论
 */

public class AuthorCustomizedReviewsModel {

    public Observable<AuthorCustomizedReviews> getAuthorCustomizedReviews(int authorId, Map<String, Object> map){
        return ApiClient.getInstance().getApiService()
                .getAuthorCustomizedReviews(authorId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
