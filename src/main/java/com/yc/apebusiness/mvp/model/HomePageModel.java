/*
 * Loads the home page by starting the banner, products, customized and authors requests together
 * and merging them into one stream delivered on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePageModel {

    public Observable<Object> requestHomeData() {
        // Items come typed as Object in completion order, so the subscriber must tell them apart
        // by type, and any single failure ends the stream for all four.
        return Observable.merge(ApiClient.getInstance().getApiService().getAdBanner(),ApiClient.getInstance().getApiService().getProductsHomePage(5) ,ApiClient.getInstance().getApiService().getCustomizedHomePage(5),ApiClient.getInstance().getApiService().getAuthorHomePage(4))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
