/*
 * Handles the login screen: phone login, third-party login and binding a third-party account to a
 * user id. Each method sends one request through mDataManager, runs it on the IO scheduler, and
 * calls back the view on the main thread with either the response or the error's message. Phone
 * login opens and closes the progress dialog itself, third-party login only closes it, and bind
 * opens it but closes it only on failure.
 */
package com.yc.apebusiness.ui.hierarchy.user.presenter;

import com.yc.apebusiness.data.body.ThirdPartyBody;
import com.yc.apebusiness.data.body.UserLoginPhoneBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.user.contract.LoginContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 登录
 */

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * 用户登录
     */
    @Override
    public void login(UserLoginPhoneBody user) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.loginPhone(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.loginResult(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }

    @Override
    public void loginThirdParty(ThirdPartyBody entity) {
        // delay holds a successful response for 500 ms before loginResult; this RxJava overload
        // passes errors on without waiting, so a failure is shown at once. No dialog is opened
        // here, yet hideProgressDialog runs on either outcome.
        addSubscribe(mDataManager.loginThirdParty(entity)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.loginResult(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }

    @Override
    public void bind(int userId, ThirdPartyBody body) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.bindThirdParty(userId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // On success only bindResult is called, so the dialog opened above stays up
                    // for the view or a later call to close.
                    mView.bindResult(response);}
                        , throwable -> {
                            mView.showErrorMsg(throwable.getMessage());
                            mView.hideProgressDialog();}
                ));
    }

}
