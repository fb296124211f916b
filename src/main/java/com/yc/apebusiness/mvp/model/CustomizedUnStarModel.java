/*
 * Removes a user's star from a customized request, subscribed on io with the Response observed on
 * the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.UserId;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CustomizedUnStarModel {

    public Observable<Response> unStarCustomized(int customizedId, int userId) {
        // Same shape as the star call: the int userId is wrapped in a new UserId before the
        // service call.
        return ApiClient.getInstance().getApiService().unStarCustomized(customizedId, new UserId(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
