/*
 * Fetches an author's customized push data and adepts together, merged into one Observable of
 * Object that is subscribed on io and observed on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthorCustomizedPushModel {

    public Observable<Object> getAuthorCustomizedPush(int authorId) {
        // Items arrive in whichever order the two calls finish, so subscribers must check each
        // item's type; an error from either source ends the merged stream.
        return Observable.merge(ApiClient.getInstance().getApiService().getAuthorCustomizedPush(authorId),
                ApiClient.getInstance().getApiService().getAdepts(authorId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
