package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ContributionBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ContributionDeliveryModel {

    /**
     * Delivers the body for the given customizedId; the request runs on io, and the Response is
     * observed on the main thread.
     */
    public Observable<Response> deliveryContribution(int customizedId, ContributionBody contributionBody) {
        return ApiClient.getInstance().getApiService().deliveryContribution(customizedId, contributionBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
