/*
 * Requests a list of guessed products for a user. The call runs on io and the Products are
 * delivered on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProductGuessModel {
    /**
     * The second argument to getProductGuess is fixed at 10 here. Callers supply only userId.
     */
    public Observable<Products> getProductGuess(int userId) {
        return ApiClient.getInstance()
                .getApiService()
                .getProductGuess(userId, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
