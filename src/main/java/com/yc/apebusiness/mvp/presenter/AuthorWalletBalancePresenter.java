/*
 * Loads an author's wallet balance and hands it to the view between showProgress and hideProgress
 * calls. The subscription's disposable goes to the base presenter. Each callback first checks that
 * the view is still attached, so results that arrive after the view detaches are dropped.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.WalletBalance;
import com.yc.apebusiness.mvp.contract.AuthorWalletBalanceContract;
import com.yc.apebusiness.mvp.model.AuthorWalletBalanceModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AuthorWalletBalancePresenter extends BasePresenter<AuthorWalletBalanceContract.View> implements AuthorWalletBalanceContract.Presenter {

    private AuthorWalletBalanceModel mModel = new AuthorWalletBalanceModel();

    @Override
    public void getWalletBalance(int authorId) {
        checkViewAttached();
        mModel.getWalletBalance(authorId).subscribe(new Observer<WalletBalance>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                // Progress is shown unconditionally here. It is hidden in onComplete, while
                // onError reports only the message.
                if (isViewAttached()) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(WalletBalance walletBalance) {
                if (isViewAttached()) {
                    // The balance is passed on as received; no fields are read here.
                    mView.walletBalanceData(walletBalance);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    mView.error(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    mView.hideProgress();
                }
            }
        });
    }
}
