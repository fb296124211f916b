/*
 * Sends one withdrawal built from WithDrawBodyAli through mDataManager.aliWithDraw on the io
 * scheduler. It shows a progress dialog first and hides it on both the success and the error path.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.body.WithDrawBodyAli;
import com.yc.apebusiness.ui.hierarchy.author.contract.WalletWithDrawAliContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WalletWithDrawAliPresenter extends BasePresenter<WalletWithDrawAliContract.View> implements WalletWithDrawAliContract.Presenter {
    @Override
    public void aliWithDraw(WithDrawBodyAli body) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.aliWithDraw(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The response is handed over unchecked, so the view decides whether the
                    // withdrawal succeeded.
                    mView.aliWithDrawResult(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }
}
