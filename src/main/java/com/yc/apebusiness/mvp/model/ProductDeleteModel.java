package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductDeleteBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProductDeleteModel {
    /**
     * Deletes productId softly (a ProductDeleteBody with enable false); userId is not sent. The
     * request runs on io and the Response is observed on main.
     */
    public Observable<Response> deleteProduct(int productId, int userId) {
        return ApiClient.getInstance()
                .getApiService()
                .deleteProduct(productId, new ProductDeleteBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
