/*
 * Registers a user with a UserRegisterBody. Unlike login, a failed call is not retried here.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.UserRegisterBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class UserRegisterModel {
    /**
     * delay holds a successful Response for 1500 ms before it is emitted, while errors are not
     * held back. The request runs on io and the Response is observed on the main thread.
     */
    public Observable<Response> userRegister(UserRegisterBody userRegisterBody) {
        return ApiClient.getInstance()
                .getApiService()
                .userRegister(userRegisterBody)
                .delay(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
