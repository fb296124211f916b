/*
 * Fetches the wallet balance of one author, subscribing on the io scheduler and delivering the
 * WalletBalance or its error on the Android main thread.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.bean.WalletBalance;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthorWalletBalanceModel {

    public Observable<WalletBalance> getWalletBalance(int authorId) {
        return ApiClient.getInstance().getApiService().getWalletBalance(authorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
