/*
 * Sends one bank withdrawal built from WithDrawBodyBank through mDataManager.bankWithDraw on the
 * io scheduler. It shows a progress dialog first and hides it on both the success and the error
 * path.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.body.WithDrawBodyBank;
import com.yc.apebusiness.ui.hierarchy.author.contract.WalletWithDrawBankContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WalletWithDrawBankPresenter extends BasePresenter<WalletWithDrawBankContract.View> implements WalletWithDrawBankContract.Presenter {
    @Override
    public void bankWithDraw(WithDrawBodyBank body) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.bankWithDraw(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The response is handed over unchecked, so the view decides whether the
                    // withdrawal succeeded.
                    mView.bankWithDrawResult(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }
}
