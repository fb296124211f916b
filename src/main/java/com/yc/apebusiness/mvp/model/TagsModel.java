/*
 * Fetches the tag list, which takes no arguments, subscribing on io and delivering the Tags result
 * on the Android main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Tags;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TagsModel {

    public Observable<Tags> getTags() {
        return ApiClient.getInstance().getApiService().getTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
