package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.ProductEditInfo;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProductEditInfoModel {
    /**
     * Requests edit info for productId and userId. The call runs on io and the result is emitted
     * on the main thread.
     */
    public Observable<ProductEditInfo> getProductEditInfo(int productId, int userId) {
        return ApiClient.getInstance()
                .getApiService()
                .getProductEditInfo(productId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
