/*
 * Removes products from a user's shopping cart by sending a ProductIdListBody to the server.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductIdListBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShoppingCartDeleteModel {
    /**
     * The list body is forwarded unchanged, so its contents are up to the caller. The request runs
     * on io and the Response is observed on main.
     */
    public Observable<Response> deleteShoppingCart(int userId, ProductIdListBody productIdListBody) {
        return ApiClient.getInstance()
                .getApiService()
                .deleteShoppingCart(userId, productIdListBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
