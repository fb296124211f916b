/*
 * Updates a user's password through the shared service, subscribing on io and returning the
 * Response on the Android main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.PasswordUpdateBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PasswordUpdateModel {

    /**
     * 更新密码
     */
    public Observable<Response> updatePassword(int userId, PasswordUpdateBody passwordUpdateBody) {
        // delay holds a successful Response for one second before it is emitted; errors pass
        // through without that wait.
        return ApiClient.getInstance().getApiService().updatePassword(userId, passwordUpdateBody)
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
