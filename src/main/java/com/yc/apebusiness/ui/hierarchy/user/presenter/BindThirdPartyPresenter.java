/*
 * Drives a screen that signs in by phone and then links a third-party account to a user id. Each
 * method sends one request through mDataManager on the IO scheduler and reports the response or
 * error message to the view on the main thread. login and bind share one progress dialog: login
 * opens it and closes it only on failure, while bind never opens it but closes it on either
 * outcome. A dialog opened by a successful login therefore stays visible until a bind that follows
 * it finishes.
 */
package com.yc.apebusiness.ui.hierarchy.user.presenter;

import com.yc.apebusiness.data.body.ThirdPartyBody;
import com.yc.apebusiness.data.body.UserLoginPhoneBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.user.contract.BindThirdPartyContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 用户第三方绑定 presenter
 */

public class BindThirdPartyPresenter extends BasePresenter<BindThirdPartyContract.View> implements BindThirdPartyContract.Presenter {
    @Override
    public void login(UserLoginPhoneBody user) {
        mView.showProgressDialog();
        // subscribeOn puts the request on the IO scheduler and observeOn moves both callbacks to
        // the main thread, where the view methods are called; the resulting subscription goes to
        // addSubscribe.
        addSubscribe(mDataManager.loginPhone(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response ->
                        mView.loginResult(response)
                        , throwable -> {
                            mView.showErrorMsg(throwable.getMessage());
                            mView.hideProgressDialog();
                        }));
    }

    @Override
    public void bind(int userId, ThirdPartyBody body) {
        addSubscribe(mDataManager.bindThirdParty(userId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.bindResult(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }
}
