package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.AuthorIdentifyInfo;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthorIdentifyInfoModel {

    /**
     * Takes only the user id; the call runs on the IO scheduler and the result comes back on the
     * main thread.
     */
    public Observable<AuthorIdentifyInfo> getAuthorIdentifyInfo(int userId){
        return ApiClient.getInstance().getApiService()
                .getAuthorIdentifyInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
