/*
 * Changes the price of the order with the given id using an OrderPriceUpdateBody built by the
 * caller, running on the IO scheduler and returning the Response on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.OrderPriceUpdateBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderUpdatePriceModel {

    public Observable<Response> updateOrderPrice(int id, OrderPriceUpdateBody orderPriceUpdateBody){
        return ApiClient.getInstance().getApiService()
                .updateOrderPrice(id, orderPriceUpdateBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
