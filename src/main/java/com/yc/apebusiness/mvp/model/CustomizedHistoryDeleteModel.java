package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.RbrIdsBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CustomizedHistoryDeleteModel {

    /**
     * The ids to remove travel in RbrIdsBody under userId; the body is sent exactly as the
     * caller built it.
     */
    public Observable<Response> deleteCustomizedHistory(int userId, RbrIdsBody rbrIdsBody){
        return ApiClient.getInstance().getApiService()
                .deleteCustomizedHistory(userId, rbrIdsBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
