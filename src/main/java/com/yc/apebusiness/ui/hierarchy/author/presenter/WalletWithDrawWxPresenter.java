/*
 * Sends one withdrawal built from WithDrawBodyWx through mDataManager.wxWithDraw on the io
 * scheduler. It shows a progress dialog first and hides it on both the success and the error path.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.body.WithDrawBodyWx;
import com.yc.apebusiness.ui.hierarchy.author.contract.WalletWithDrawWxContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WalletWithDrawWxPresenter extends BasePresenter<WalletWithDrawWxContract.View> implements WalletWithDrawWxContract.Presenter {

    @Override
    public void wxWithDraw(WithDrawBodyWx body) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.wxWithDraw(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The response is handed over unchecked, so the view decides whether the
                    // withdrawal succeeded.
                    mView.wxWithDrawResult(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }
}
