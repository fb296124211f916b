/*
 * Fetches a user's shopping cart, with the caller's map used as query parameters.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.ShoppingCart;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ShoppingCartListModel {
    /**
     * userId and map pass through to getShoppingCart unchanged. The work runs on io and the
     * ShoppingCart arrives on the main thread.
     */
    public Observable<ShoppingCart> getShoppingCart(int userId, Map<String, Object> map) {
        return ApiClient.getInstance()
                .getApiService()
                .getShoppingCart(userId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
