/*
 * Drives the WeChat withdrawal screen. The WeChat token and user-info calls go straight to
 * WeChat's open platform through one shared OkHttpClient, and their JSON bodies are parsed with
 * fastjson. The withdrawal itself goes through the backend data manager. Every call is registered
 * with addSubscribe, does its work on the io scheduler and reports on the main thread. Failures
 * are shown to the view as their message text.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.alibaba.fastjson.JSON;
import com.yc.apebusiness.data.bean.WxAccessToken;
import com.yc.apebusiness.data.bean.WxUserInfo;
import com.yc.apebusiness.data.body.WithDrawBodyWx;
import com.yc.apebusiness.data.body.WxWithDrawBody;
import com.yc.apebusiness.ui.hierarchy.author.contract.WalletWithDrawContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * @description 微信提现presenter
 */
public class WalletWithDrawPresenter extends BasePresenter<WalletWithDrawContract.View> implements WalletWithDrawContract.Presenter {

    /**
     * 微信开放平台接口 (not our backend, so it is not in ApiService); the system property
     * apebusiness.wx_api replaces it.
     */
    private static final String WX_API = System.getProperty("apebusiness.wx_api", "https://api.weixin.qq.com/sns/");

    /**
     * One client serves every wxGet call, so all WeChat requests share its connection pool and
     * thread resources.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Override
    public void getWxAccessToken(String appId, String secret, String code, String grantType) {
        // HttpUrl.get runs on the caller's thread, so a malformed base set through the system
        // property throws here, before anything is subscribed. addQueryParameter percent-encodes
        // each value.
        HttpUrl url = HttpUrl.get(WX_API + "oauth2/access_token").newBuilder()
                .addQueryParameter("appid", appId)
                .addQueryParameter("secret", secret)
                .addQueryParameter("code", code)
                .addQueryParameter("grant_type", grantType)
                .build();
        // The request only starts on subscription, and subscribeOn(io) keeps the blocking
        // execute() off the main thread.
        addSubscribe(wxGet(url, WxAccessToken.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> mView.wxAccessTokenData(token),
                        throwable -> mView.showErrorMsg(throwable.getMessage())));
    }

    @Override
    public void getWxUserInfo(String accessToken, String openId) {
        // Builds the user-info URL from the access token and openid passed in, with the same base
        // and encoding as the token call.
        HttpUrl url = HttpUrl.get(WX_API + "userinfo").newBuilder()
                .addQueryParameter("access_token", accessToken)
                .addQueryParameter("openid", openId)
                .build();
        // Same threading and error path as the token request; the parsed bean goes to
        // wxUserInfoData.
        addSubscribe(wxGet(url, WxUserInfo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> mView.wxUserInfoData(userInfo),
                        throwable -> mView.showErrorMsg(throwable.getMessage())));
    }

    /**
     * Sent as the backend's WeChat withdrawal body. The progress dialog is hidden after either
     * outcome, and the response goes to the view without a code check.
     */
    @Override
    public void wxWithDraw(WxWithDrawBody body) {
        // Only the wallet id, amount and open id are copied into the backend body type; any other
        // field of the view's body is not sent.
        WithDrawBodyWx bodyWx = new WithDrawBodyWx();
        bodyWx.setWallet_id(body.getWallet_id());
        bodyWx.setRemit_amount(body.getRemit_amount());
        bodyWx.setOpen_id(body.getOpen_id());
        // The dialog is shown before subscribing, and each of the two callbacks below hides it.
        mView.showProgressDialog();
        addSubscribe(mDataManager.wxWithDraw(bodyWx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.wxWithDrawResult(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }

    /**
     * One GET whose JSON body is parsed into clazz. WeChat reports errors in the body
     * (errcode/errmsg), which leaves the bean's fields empty; the view checks them.
     */
    private static <T> Observable<T> wxGet(HttpUrl url, Class<T> clazz) {
        // fromCallable defers the blocking call until subscription. An IOException from execute()
        // or a parse failure reaches the subscriber's error callback.
        return Observable.fromCallable(() -> {
            // try-with-resources closes the response body after reading, which returns the
            // connection to the client.
            try (ResponseBody body = CLIENT.newCall(new Request.Builder().url(url).build()).execute().body()) {
                // A missing body is parsed as "{}", giving a bean whose fields are all left at
                // their defaults.
                return JSON.parseObject(body == null ? "{}" : body.string(), clazz);
            }
        });
    }
}
