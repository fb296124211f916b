package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ContributionBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ContributionAddModel {

    /**
     * Posts the contribution body for customizedId off the main thread; the Response is observed on
     * the main thread.
     */
    public Observable<Response> addContribution(int customizedId, ContributionBody body) {
        return ApiClient.getInstance().getApiService().addContribution(customizedId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
