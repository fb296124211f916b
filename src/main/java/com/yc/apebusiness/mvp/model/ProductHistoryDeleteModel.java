/*
 * Deletes entries from a user's product history by sending a PbrIdsBody for that user to the
 * server.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.PbrIdsBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProductHistoryDeleteModel {
    /**
     * The body reaches the service unchanged. The request runs on the io scheduler and the
     * Response is observed on the main thread.
     */
    public Observable<Response> deleteProductHistory(int userId, PbrIdsBody pbrIdsBody) {
        return ApiClient.getInstance()
                .getApiService()
                .deleteProductHistory(userId, pbrIdsBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
