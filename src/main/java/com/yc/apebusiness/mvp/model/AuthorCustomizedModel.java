/*
 * Requests an author's customized entries by id, passing the query map through unchanged; the call
 * runs on the IO scheduler and results arrive on the Android main thread for UI use.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.AuthorCustomized;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AuthorCustomizedModel {

    public Observable<AuthorCustomized> getAuthorCustomized(int id, Map<String, Object> map){
        return ApiClient.getInstance().getApiService()
                .getAuthorCustomized(id, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
