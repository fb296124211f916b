/*
 * Loads the contribution list of a customized request, forwarding the caller's paramsMap to the
 * service as given; subscribed on io, the Contribution result is observed on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Contribution;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ContributionModel {

    public Observable<Contribution> getContribution(int customizedId, Map<String, Object> paramsMap) {
        return ApiClient.getInstance().getApiService().getContribution(customizedId, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
