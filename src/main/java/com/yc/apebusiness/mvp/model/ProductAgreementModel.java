package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Agreement;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProductAgreementModel {

    /**
     * 获取服务条款
     */
    public Observable<Agreement> getProductAgreement(int typeCode) {
        // Fetched by agreement type code on io; the Agreement is observed on the main thread.
        return ApiClient.getInstance().getApiService().getAgreement(typeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
