/*
 * Fetches a user's customized records, with the caller's map used as query parameters.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.UserCustomized;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class UserCustomizedModel {
    /**
     * userId and map are forwarded unchanged. The request runs on io and the UserCustomized result
     * is delivered on the main thread.
     */
    public Observable<UserCustomized> getUserCustomized(int userId, Map<String, Object> map) {
        return ApiClient.getInstance()
                .getApiService()
                .getUserCustomized(userId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
