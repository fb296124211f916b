/*
 * Asks the service whether a product is in a user's shopping cart; the answer comes back as a
 * Response on the main thread, with the call subscribed on io.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShoppingCartExistModel {

    public Observable<Response> existShoppingCart(int userId, int productId) {
        return ApiClient.getInstance().getApiService().existShoppingCart(userId, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
