/*
 * Adds a product to a user's shopping cart through the shared ApiClient service.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductId;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShoppingCartAddModel {
    /**
     * userId is a separate argument, while productId is wrapped in a ProductId body. The call runs
     * on io and the Response arrives on main.
     */
    public Observable<Response> addShoppingCart(int userId, int productId) {
        return ApiClient.getInstance()
                .getApiService()
                .addShoppingCart(userId, new ProductId(productId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
