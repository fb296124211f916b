/*
 * Selects a contribution of a customized request for the author passed as an AuthorId object;
 * subscribed on io, the Response or its error arrives on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorId;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ContributionSelectModel {

    public Observable<Response> selectContribution(int customizedId, AuthorId authorId) {
        return ApiClient.getInstance().getApiService().selectContribution(customizedId, authorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
