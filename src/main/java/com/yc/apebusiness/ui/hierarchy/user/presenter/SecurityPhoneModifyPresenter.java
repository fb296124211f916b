/*
 * Changes a user's phone number: getVerifyCode requests a validation code, confirmVerifyCode
 * checks it, and modifyPhone sends the new phone body. Every method opens the progress dialog
 * before its request and runs the request on the IO scheduler. On the main thread it hands the
 * response to its own view callback or shows the error message, and then closes the dialog. The
 * presenter keeps no state between calls, so the order of the three steps is left to the view.
 */
package com.yc.apebusiness.ui.hierarchy.user.presenter;

import com.yc.apebusiness.data.bean.ValidateCodeConfirmBody;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.data.body.UserPhoneBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.user.contract.SecurityPhoneModifyContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改手机号码
 */

public class SecurityPhoneModifyPresenter extends BasePresenter<SecurityPhoneModifyContract.View> implements SecurityPhoneModifyContract.Presenter {
    @Override
    public void getVerifyCode(ValidateCodeGetBody body) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.getValidateCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // verifyCode runs before the dialog is hidden, so the view handles the code
                    // while the dialog is still showing.
                    mView.verifyCode(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();}));
    }

    @Override
    public void confirmVerifyCode(ValidateCodeConfirmBody body) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.confirmValidateCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {mView.confirmResult(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();}));
    }

    @Override
    public void modifyPhone(UserPhoneBody body) {
        mView.showProgressDialog();
        // updateUserPhone receives the body as passed in; its response goes to modifyResult.
        addSubscribe(mDataManager.updateUserPhone(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            mView.modifyResult(response);
                            mView.hideProgressDialog();
                        }
                        , throwable -> {
                            mView.showErrorMsg(throwable.getMessage());
                            mView.hideProgressDialog();
                        }));
    }
}
