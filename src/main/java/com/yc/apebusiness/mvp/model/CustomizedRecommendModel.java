/*
 * Loads recommended customized requests for a user, passing the caller's params map unchanged; the
 * call is subscribed on the io scheduler and the Customized result is observed on the main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CustomizedRecommendModel {

    public Observable<Customized> getCustomizedRecommend(int userId, Map<String, Object> params) {
        return ApiClient.getInstance().getApiService().getCustomizedRecommend(userId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
