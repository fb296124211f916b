package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.ProductEditInfo;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProductEditInfoModel {
    /**
     * Requests edit info for authorId and productId. The call runs on io and the result is emitted
     * on the main thread.
     */
    public Observable<ProductEditInfo> getProductEditInfo(int authorId, int productId) {
        return ApiClient.getInstance()
                .getApiService()
                .getProductEditInfo(authorId, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
