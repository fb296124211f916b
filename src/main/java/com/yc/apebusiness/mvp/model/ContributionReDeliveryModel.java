/*
 * Re-delivers a contribution body for the given customizedId through the shared service;
 * subscription happens on the io scheduler and the Response, or its error, is observed on the
 * Android main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ContributionBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ContributionReDeliveryModel {

    public Observable<Response> reDeliveryContribution(int customizedId, ContributionBody contributionBody) {
        return ApiClient.getInstance().getApiService().reDeliveryContribution(customizedId, contributionBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
