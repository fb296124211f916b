/*
 * Cancels an order by id on behalf of a user, sending the user id as a request body, on the IO
 * scheduler with the Response delivered on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.UserId;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderCancelModel {

    public Observable<Response> orderCancel(int id,int userId){
        return ApiClient.getInstance().getApiService()
                .cancelOrder(id, new UserId(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
