/*
 * Submits a caller-built AuthorIdentifyBody to the author identify request and hands back the
 * generic Response, with the call run on the IO scheduler and the result observed on the main
 * thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorIdentifyBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthorIdentifyModel {

    public Observable<Response> authorIdentify(AuthorIdentifyBody body){
        return ApiClient.getInstance().getApiService()
                .authorIdentify(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
