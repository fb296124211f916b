/*
 * Logs a user in with a UserLoginBody. Failed requests are retried, and the result is held back
 * briefly before delivery.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.UserLoginResponse;
import com.yc.apebusiness.data.body.UserLoginBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class UserLoginModel {
    /**
     * retry(3) resubscribes up to three times on error, for at most four attempts. delay postpones
     * each successful result by 500 ms, while errors pass through without that wait.
     */
    public Observable<UserLoginResponse> userLogin(UserLoginBody userLoginBody) {
        return ApiClient.getInstance()
                .getApiService()
                .userLogin(userLoginBody)
                .retry(3)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
