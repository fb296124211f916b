/*
 * Searches a user's orders by keyword, forwarding the user id, keyword and options map unchanged,
 * and delivers ProductOrderUser on the main thread after the call runs on IO.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.ProductOrderUser;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OrderSearchUserModel {

    public Observable<ProductOrderUser> searchUserOrder(int userId, String keyword, Map<String, Object> options){
        return ApiClient.getInstance().getApiService()
                .searchUserOrder(userId, keyword, options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
