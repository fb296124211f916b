/*
 * Deletes a contribution of a customized request, passing the author as an AuthorId object; the
 * call is subscribed on io and the Response is observed on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorId;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ContributionDeleteModel {

    public Observable<Response> deleteContribution(int customizedId, AuthorId authorId) {
        return ApiClient.getInstance().getApiService().deleteContribution(customizedId, authorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
