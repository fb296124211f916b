/*
 * Fetches a user's info by id through the shared API client. The request runs on an IO scheduler
 * and its emissions are observed on the Android main thread, so subscribers can update views
 * directly.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.UserInfo;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserInfoModel {

    public Observable<UserInfo> getUserInfo(int userId) {
        return ApiClient.getInstance().getApiService().getUserInfo(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
