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
    public Observable<Agreement> getProductAgreement(int productId) {
        // Fetched by product id on io; the Agreement is observed on the main thread.
        return ApiClient.getInstance().getApiService().getAgreement(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
