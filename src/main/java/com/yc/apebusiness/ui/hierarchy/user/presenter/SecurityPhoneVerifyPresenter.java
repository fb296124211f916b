/*
 * Verifies the current phone number in two requests through mDataManager: getVerifyCode asks for a
 * validation code and confirmVerifyCode checks it. Each shows the progress dialog before the
 * request and runs the request on the IO scheduler. On the main thread it delivers the response or
 * the error message before hiding the dialog, so the dialog spans the whole round trip.
 */
package com.yc.apebusiness.ui.hierarchy.user.presenter;

import com.yc.apebusiness.data.bean.ValidateCodeConfirmBody;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.user.contract.SecurityPhoneVerifyContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 验证手机号
 */

public class SecurityPhoneVerifyPresenter extends BasePresenter<SecurityPhoneVerifyContract.View> implements SecurityPhoneVerifyContract.Presenter {
    @Override
    public void getVerifyCode(ValidateCodeGetBody body) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.getValidateCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.verifyCode(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();}));
    }

    @Override
    public void confirmVerifyCode(ValidateCodeConfirmBody body) {
        mView.showProgressDialog();
        // confirmResult gets the raw response; the presenter keeps nothing, so any check of the
        // result is up to the view.
        addSubscribe(mDataManager.confirmValidateCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.confirmResult(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();}));
    }
}
