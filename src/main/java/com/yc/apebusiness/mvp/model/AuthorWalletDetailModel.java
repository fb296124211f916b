/*
 * Loads WalletDetail for an id with the caller's query map, keeping the network call on the IO
 * scheduler and delivering the result on the Android main thread for display.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.WalletDetail;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 获取作者钱包数据
 */

public class AuthorWalletDetailModel {

    public Observable<WalletDetail> getWalletDetail(int id, Map<String, Object> map){
        return ApiClient.getInstance().getApiService()
                .getWalletDetail(id, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
