/*
 * Creates a customized request from the given CustomizedBody alone, with no id in the call;
 * subscription runs on io and the Response or error is delivered on the Android main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.CustomizedBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CustomizedAddModel {

    public Observable<Response> addCustomized(CustomizedBody customizedBody) {
        return ApiClient.getInstance().getApiService().addCustomized(customizedBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
