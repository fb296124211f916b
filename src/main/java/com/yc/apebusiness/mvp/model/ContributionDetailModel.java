/*
 * Fetches one contribution's detail, subscribed on io, with the ContributionDetail or error
 * delivered on the Android main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.ContributionDetail;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ContributionDetailModel {

    /**
     * Argument order here is authorId before customizedId, the reverse of the delete and select
     * contribution models.
     */
    public Observable<ContributionDetail> getContributionDetail(int authorId, int customizedId) {
        return ApiClient.getInstance().getApiService().getContributionDetail(authorId, customizedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
