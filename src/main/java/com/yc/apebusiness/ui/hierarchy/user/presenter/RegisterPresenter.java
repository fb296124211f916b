/*
 * Runs registration in three requests: getVerifyCode asks for a validation code, confirmVerifyCode
 * checks it, and register submits the user body, each through mDataManager on the IO scheduler
 * with callbacks on the main thread. The three share one progress dialog. getVerifyCode opens and
 * closes it, and confirmVerifyCode opens it but closes it only on failure. register closes it on
 * either outcome without opening it, so a dialog opened by a successful confirmation stays up
 * until a following register finishes.
 */
package com.yc.apebusiness.ui.hierarchy.user.presenter;

import com.yc.apebusiness.data.bean.ValidateCodeConfirmBody;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.data.body.UserRegisterBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.user.contract.RegisterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 注册控制器
 */

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    @Override
    public void getVerifyCode(ValidateCodeGetBody body) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.getValidateCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {mView.verifyCode(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }

    @Override
    public void confirmVerifyCode(ValidateCodeConfirmBody body) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.confirmValidateCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {mView.confirmResult(response);
                        }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }

    @Override
    public void register(UserRegisterBody body) {
        // delay holds a successful registration response for 1000 ms before registerResult; this
        // RxJava overload does not delay errors, so a failure reaches the view at once.
        addSubscribe(mDataManager.userRegister(body)
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {mView.registerResult(response);
                    mView.hideProgressDialog();
                        }
                        , throwable -> {
                            mView.showErrorMsg(throwable.getMessage());
                            mView.hideProgressDialog();
                        }));
    }
}
