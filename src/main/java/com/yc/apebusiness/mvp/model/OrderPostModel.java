/*
 * Posts orders in two forms, a product order built from a user id and an OrderPostBody, and a
 * customized order needing only its id; both return an OrderPostResponse on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.OrderPostResponse;
import com.yc.apebusiness.data.body.OrderPostBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderPostModel {

    public Observable<OrderPostResponse> orderPostProduct(int userId, OrderPostBody orderPostBody) {
        return ApiClient.getInstance().getApiService().postOrder(userId, orderPostBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No body or user id is sent here; the service receives customizedId alone.
     */
    public Observable<OrderPostResponse> orderPostCustomized(int customizedId) {
        return ApiClient.getInstance().getApiService().postOrderCustomized(customizedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
