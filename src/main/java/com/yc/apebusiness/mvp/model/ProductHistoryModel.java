/*
 * Fetches a user's product history, with the caller's map forwarded as request parameters.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.ProductHistory;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ProductHistoryModel {
    /**
     * The map is passed through as is, so the caller chooses its keys. The call runs on io and the
     * ProductHistory is delivered on main.
     */
    public Observable<ProductHistory> getProductHistory(int userId, Map<String, Object> map) {
        return ApiClient.getInstance()
                .getApiService()
                .getProductHistory(userId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
