/*
 * Fetches a user's info by id and the current author identification info for the view, each as one
 * request run on the IO scheduler with results delivered on the main thread.
 */
package com.yc.apebusiness.ui.hierarchy.user.presenter;

import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.user.contract.MainMineContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainMinePresenter extends BasePresenter<MainMineContract.View> implements MainMineContract.Presenter {
    @Override
    public void getUserInfo(int userId) {
        // No progress dialog is used here: the result goes to userInfo and a failure only shows
        // the error message, so this call leaves the dialog that getUserState opens and closes
        // untouched.
        addSubscribe(mDataManager.getUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.userInfo(response);
                }, throwable -> mView.showErrorMsg(throwable.getMessage())));
    }

    @Override
    public void getUserState() {
        // The dialog opens before the request and closes after userState or after the error
        // message, so it covers the whole round trip.
        mView.showProgressDialog();
        addSubscribe(mDataManager.getAuthorIdentifyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.userState(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }

}
