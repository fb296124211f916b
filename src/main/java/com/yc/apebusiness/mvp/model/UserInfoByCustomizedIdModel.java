/*
 * Fetches user info for a customized-order id through the shared API client. The request runs on
 * an IO scheduler and its result is observed on the Android main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.UserInfoByCustomizedId;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserInfoByCustomizedIdModel {

    public Observable<UserInfoByCustomizedId> getUserInfoByCustomizedId(int customizedId) {
        return ApiClient.getInstance().getApiService().getUserInfoByCustomizedId(customizedId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
