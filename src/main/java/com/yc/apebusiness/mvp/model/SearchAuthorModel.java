/*
 * Searches authors by keywords and returns an Authors result.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.Authors;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SearchAuthorModel {
    /**
     * keywords and map pass through unchanged, so any extra parameters come from the caller. The
     * call runs on io, with results on main.
     */
    public Observable<Authors> searchAuthor(String keywords, Map<String, Object> map) {
        return ApiClient
                .getInstance()
                .getApiService()
                .searchAuthor(keywords, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
