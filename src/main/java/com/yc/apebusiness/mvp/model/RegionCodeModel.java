package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.RegionCode;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegionCodeModel {

    /**
     * 获取地址编码
     */
    public Observable<RegionCode> getRegionCode(String regionName) {
        // regionName is a String passed straight to the service; the RegionCode result returns on
        // the main thread.
        return ApiClient.getInstance().getApiService().getRegionCode(regionName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
