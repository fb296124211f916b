/*
 * Supports password reset: getAuthCode asks for a validation code and passwordReset submits the
 * reset body, each through mDataManager on the IO scheduler with view callbacks on the main
 * thread. Both keep a progress dialog open for the whole request. In both, on failure the dialog
 * is closed before the error message is shown. On success getAuthCode closes it after authCode,
 * while passwordReset closes it first.
 */
package com.yc.apebusiness.ui.hierarchy.user.presenter;

import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.data.body.PasswordResetBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.user.contract.PasswordResetContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 重置密码
 */

public class PasswordResetPresenter extends BasePresenter<PasswordResetContract.View> implements PasswordResetContract.Presenter {
    @Override
    public void getAuthCode(ValidateCodeGetBody body) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.getValidateCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.authCode(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    // The dialog is closed first, so the error message appears with no dialog over
                    // it.
                    mView.hideProgressDialog();
                    mView.showErrorMsg(throwable.getMessage());
                }));
    }

    @Override
    public void passwordReset(PasswordResetBody body) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.passwordReset(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // hideProgressDialog runs before resetResult, so the dialog is already
                            // gone when the view handles the response.
                            mView.hideProgressDialog();mView.resetResult(response);
                        }
                        , throwable -> {
                            mView.hideProgressDialog();
                            mView.showErrorMsg(throwable.getMessage());
                        }));
    }
}
