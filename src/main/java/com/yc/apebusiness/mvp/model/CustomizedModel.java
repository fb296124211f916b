/*
 * Fetches the customized list using only the query map, with no id, running the request on the IO
 * scheduler and emitting Customized on the Android main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 获取需求列表
 */

public class CustomizedModel {

    public Observable<Customized> getCustomized(Map<String, Object> map){
        return ApiClient.getInstance().getApiService()
                .getCustomized( map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
