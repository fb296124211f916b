/*
 * Updates the customized request with the given id from a CustomizedBody; unlike the add model the
 * id is passed along, and the Response is observed on the main thread after subscribing on io.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.CustomizedBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CustomizedUpdateModel {

    public Observable<Response> updateCustomized(int customizedId, CustomizedBody customizedBody) {

        return ApiClient.getInstance().getApiService().updateCustomized(customizedId, customizedBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
