/*
 * Fetches the author list using only a query map, with no id, running the request on the IO
 * scheduler and delivering Authors on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Authors;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 获取作者数据
 */

public class AuthorsModel {

    public Observable<Authors> getAuthors(Map<String, Object> map){
        return ApiClient.getInstance().getApiService()
                .getAuthors(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
