/*
 * Looks up region data for a code string.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Region;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegionModel {
    /**
     * code goes straight to getRegion. The request runs on io and the Region is delivered on the
     * main thread.
     */
    public Observable<Region> getRegion(String code) {
        return ApiClient.getInstance()
                .getApiService()
                .getRegion(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
