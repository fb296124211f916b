/*
 * Sends an AuthorShopInfoUpdateBody for the given author id and reports the server's Response; the
 * body goes out as the caller built it, the call runs on IO and results arrive on main.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorShopInfoUpdateBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 更新店铺信息
 */

public class AuthorShopInfoUpdateModel {

    public Observable<Response> updateAuthorShopInfo(int authorId, AuthorShopInfoUpdateBody body){
        return ApiClient.getInstance().getApiService()
                .updateAuthorShopInfo(authorId,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
