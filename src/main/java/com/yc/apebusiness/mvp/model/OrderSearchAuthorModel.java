package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.ProductOrderAuthor;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OrderSearchAuthorModel {

    /**
     * keyword and options are forwarded unchanged after the author id; the results use the same
     * ProductOrderAuthor type as AuthorOrderModel.
     */
    public Observable<ProductOrderAuthor> searchAuthorOrder(int authorId, String keyword,Map<String, Object> options){
        return ApiClient.getInstance().getApiService()
                .searchAuthorOrder(authorId, keyword, options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
