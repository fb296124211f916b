/*
 * Requests a Token using the fixed Constants.TOKEN_MAP parameters.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Token;
import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class TokenModel {
    /**
     * Unlike the other models, this has no observeOn, so the Token is emitted off the main thread.
     * Callers must switch threads themselves if needed.
     */
    static Observable<Token> getToken() {

        return ApiClient.getInstance()
                .getApiService()
                .getToken(Constants.TOKEN_MAP)
                .subscribeOn(Schedulers.io());
    }
}
