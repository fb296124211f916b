/*
 * Changes the tender expiry date of one customized entry by id using a TenderExpiryDateBody,
 * running the request on IO and returning the Response on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.TenderExpiryDateBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CustomizedUpdateDateModel {

    public Observable<Response> updateCustomizedDate(int id, TenderExpiryDateBody dateBody){
        return ApiClient.getInstance().getApiService()
                .updateCustomizedDate(id, dateBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
