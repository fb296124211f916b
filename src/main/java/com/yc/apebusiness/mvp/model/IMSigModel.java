/*
 * Fetches the sig used for IM authentication for the given id, on the IO scheduler with delivery
 * on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Sig;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取im鉴权sig
 */

public class IMSigModel {

    public Observable<Sig> getIMSig(int id){
        return ApiClient.getInstance().getApiService()
                .getIMSig(id)
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
