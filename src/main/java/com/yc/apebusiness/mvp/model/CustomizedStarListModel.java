/*
 * Loads the starred customized list for an id through requestData, returning the same Customized
 * type as the plain list, with the call on IO and delivery on main.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CustomizedStarListModel {

    public Observable<Customized> requestData(int id, Map<String, Object> map){
        return ApiClient.getInstance().getApiService()
                .getCustomizedStar(id, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
