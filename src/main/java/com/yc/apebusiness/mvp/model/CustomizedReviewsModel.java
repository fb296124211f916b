/*
 * Fetches the reviews of one customized request by id, subscribing on io and delivering the
 * CustomizedReviews result or its error on the Android main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.CustomizedReviews;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CustomizedReviewsModel {

    public Observable<CustomizedReviews> getCustomizedReviews(int customizedId) {
        return ApiClient.getInstance().getApiService().getCustomizedReviews(customizedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
