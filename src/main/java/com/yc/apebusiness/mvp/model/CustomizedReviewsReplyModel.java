/*
 * Posts a reply to the review with the given id via the service's customized-review reply call,
 * the only difference from the product reply model; the Response arrives on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ReviewReplyBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CustomizedReviewsReplyModel {

    public Observable<Response> reviewsReply(int reviewId, ReviewReplyBody reviewsReplyBody) {
        return ApiClient.getInstance().getApiService().customizedReviewsReply(reviewId, reviewsReplyBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
