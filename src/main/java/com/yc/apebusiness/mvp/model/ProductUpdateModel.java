/*
 * Sends an edited ProductBody for an existing product to the server.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProductUpdateModel {
    /**
     * productId selects the product and productBody is forwarded unchanged. The request runs on
     * the io scheduler and the Response is observed on main.
     */
    public Observable<Response> updateProduct(int productId, ProductBody productBody) {
        return ApiClient.getInstance()
                .getApiService()
                .updateProduct(productId, productBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
