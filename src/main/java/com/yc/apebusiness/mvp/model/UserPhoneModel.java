/*
 * Sends a UserPhoneBody to update the phone details of a user.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.UserPhoneBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserPhoneModel {
    /**
     * userId selects the user and the body is forwarded unchanged. The request runs on io and the
     * Response is delivered on the main thread.
     */
    public Observable<Response> updateUserPhone(int userId, UserPhoneBody userPhoneBody) {
        return ApiClient.getInstance()
                .getApiService()
                .updateUserPhone(userId, userPhoneBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
