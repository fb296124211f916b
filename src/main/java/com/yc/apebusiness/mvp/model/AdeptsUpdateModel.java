/*
 * Wraps one service call that updates an author's adepts with the given body; subscription runs on
 * the io scheduler and the Response, or any error, is delivered on the Android main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AdeptsUpdateBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AdeptsUpdateModel {

    public Observable<Response> updateAdepts(int authorId, AdeptsUpdateBody body) {
        return ApiClient.getInstance().getApiService().updateAdepts(authorId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
