/*
 * Searches customized entries by keywords and returns a Customized result.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SearchCustomizedModel {
    /**
     * keywords and map are forwarded unchanged to searchCustomized. The request runs on io and the
     * result is observed on the main thread.
     */
    public Observable<Customized> searchCustomized(String keywords, Map<String, Object> map) {
        return ApiClient
                .getInstance()
                .getApiService()
                .searchCustomized(keywords, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
