/*
 * Sends a UserInfoBody to the server to update a user's information.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.UserInfoBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserInfoUpdateModel {
    /**
     * userId selects the user and the body is passed on unchanged. The call runs on io and the
     * Response is observed on main.
     */
    public Observable<Response> updateUserInfo(int userId, UserInfoBody userInfoBody) {
        return ApiClient.getInstance()
                .getApiService()
                .updateUserInfo(userId, userInfoBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
