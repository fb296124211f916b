/*
 * Fetches an author's customized entries and their employ entries for the same id and query map as
 * one stream, with the network work on the IO scheduler and results delivered on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.AuthorCustomized;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AuthorCustomizedAllModel {

    public Observable<AuthorCustomized> getAuthorCustomizedAll(int id, Map<String, Object> map){
        // merge subscribes to both requests at once, so items arrive in whichever order each
        // request finishes, and an error from either one ends the combined stream.
        return Observable.merge(ApiClient.getInstance().getApiService().getAuthorCustomized(id, map),
                ApiClient.getInstance().getApiService().getAuthorCustomizedEmploy(id, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
