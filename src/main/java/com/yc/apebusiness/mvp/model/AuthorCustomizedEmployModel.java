/*
 * Requests the employ list of AuthorCustomized for one id with the caller's query map, running the
 * call on the IO scheduler and emitting on the Android main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.AuthorCustomized;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AuthorCustomizedEmployModel {

    public Observable<AuthorCustomized> getAuthorCustomizedEmploy(int id, Map<String, Object> map){
        return ApiClient.getInstance().getApiService()
                .getAuthorCustomizedEmploy(id, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
