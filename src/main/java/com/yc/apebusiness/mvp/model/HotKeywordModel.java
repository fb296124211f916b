/*
 * Reads the hot keyword list, or submits a new keyword in a HotKeywordBody and gets a Response
 * back; both calls run on the IO scheduler and deliver on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.HotKeyword;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.HotKeywordBody;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HotKeywordModel {

    public Observable<HotKeyword> getHotKeyword(){
        return ApiClient.getInstance().getApiService()
                .getHotKeyword()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The keyword goes out inside the caller-built body and nothing here refreshes the list, so
     * callers call getHotKeyword again to see the change.
     */
    public Observable<Response> addHotKeyword(HotKeywordBody hotKeywordBody){
        return ApiClient.getInstance().getApiService()
                .addHotKeyword(hotKeywordBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
