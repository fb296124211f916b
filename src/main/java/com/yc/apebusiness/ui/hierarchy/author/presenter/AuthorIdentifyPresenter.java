/*
 * Sends an author identification request through the data manager on the IO scheduler and hands
 * the reply to the view on the main thread. The result and error callbacks both end by hiding the
 * progress dialog, so it closes whichever way the request ends.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.body.AuthorIdentifyBody;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorIdentifyContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthorIdentifyPresenter extends BasePresenter<AuthorIdentifyContract.View> implements AuthorIdentifyContract.Presenter {

    @Override
    public void identify(AuthorIdentifyBody body) {
        addSubscribe(mDataManager.authorIdentify(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.identifyResult(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }
}
