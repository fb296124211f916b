/*
 * Looks up one author's ShopInfo by author id with no extra query options, running the request on
 * the IO scheduler and emitting on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.ShopInfo;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取作者的店铺信息
 */

public class AuthorShopInfoModel {

    public Observable<ShopInfo> getAuthorShopInfo(int authorId){
        return ApiClient.getInstance().getApiService()
                .getAuthorShopInfo(authorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
