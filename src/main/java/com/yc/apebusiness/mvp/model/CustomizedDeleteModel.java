/*
 * Deletes one customized entry by id and returns the server's Response, running the request on the
 * IO scheduler and observing it on the Android main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CustomizedDeleteModel {

    public Observable<Response> deleteCustomized(int id){
        return ApiClient.getInstance().getApiService()
                .deleteCustomized(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
