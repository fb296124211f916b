/*
 * Submits a review of a customized request from a CustomizedReviewBody; the call subscribes on the
 * io scheduler and its Response or error is delivered on the Android main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.CustomizedReviewBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReviewCustomizedModel {

    public Observable<Response> reviewCustomized(int customizedId, CustomizedReviewBody reviewBody) {
        return ApiClient.getInstance().getApiService().reviewCustomized(customizedId, reviewBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
