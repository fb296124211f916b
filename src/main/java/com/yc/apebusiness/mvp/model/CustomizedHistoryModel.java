/*
 * Loads the employ history for one customized entry by id with the caller's query map, running the
 * request on IO and delivering CustomizedHistory on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.CustomizedHistory;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 获取需求雇佣历史
 */

public class CustomizedHistoryModel {

    public Observable<CustomizedHistory> getCustomizedHistory(int id, Map<String, Object> map){
        return ApiClient.getInstance().getApiService()
                .getCustomizedHistory(id, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
