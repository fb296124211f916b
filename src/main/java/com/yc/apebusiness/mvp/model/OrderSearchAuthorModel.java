package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.ProductOrderAuthor;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OrderSearchAuthorModel {

    /**
     * s and m are forwarded unchanged after the id; the results use the same ProductOrderAuthor
     * type as AuthorOrderModel.
     */
    public Observable<ProductOrderAuthor> searchAuthorOrder(int id, String s,Map<String, Object> m){
        return ApiClient.getInstance().getApiService()
                .searchAuthorOrder(id, s, m)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
