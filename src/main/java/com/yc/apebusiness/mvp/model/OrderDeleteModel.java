/*
 * Deletes an order by id either on the user side or on the author side; the static type of the
 * second argument, UserId or ShopId, picks the overload and so the request.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ShopId;
import com.yc.apebusiness.data.body.UserId;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDeleteModel {

    /**
     * 删除用户订单
     */
    public Observable<Response> deleteOrder(int id, UserId userId){
        // A bare null as the second argument would not compile, since both overloads accept it; it
        // must be cast to UserId or ShopId.
        return ApiClient.getInstance().getApiService()
                .deleteOrder(id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除作者订单
     */
    public Observable<Response> deleteOrder(int id, ShopId shopId){
        // Same id-first order as the user overload; only the ShopId body differs, so the id alone
        // does not say whose order is removed.
        return ApiClient.getInstance().getApiService()
                .deleteOrder(id, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
