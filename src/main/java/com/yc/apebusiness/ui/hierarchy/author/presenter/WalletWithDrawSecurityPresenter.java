/*
 * Requests a verification code through mDataManager.getValidateCode on the io scheduler and hands
 * the response to the view on the main thread. A progress dialog is shown first and hidden on both
 * the success and the error path.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.ui.hierarchy.author.contract.WalletWithDrawSecurityContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WalletWithDrawSecurityPresenter extends BasePresenter<WalletWithDrawSecurityContract.View> implements WalletWithDrawSecurityContract.Presenter {
    @Override
    public void getVerifyCode(ValidateCodeGetBody body) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.getValidateCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The response is passed as is, so the view must check whether a code was
                    // actually sent.
                    mView.verifyCode(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }
}
