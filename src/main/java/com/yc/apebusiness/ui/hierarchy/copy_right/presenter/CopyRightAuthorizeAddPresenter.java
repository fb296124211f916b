package com.yc.apebusiness.ui.hierarchy.copy_right.presenter;

import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrantBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightAuthorizeAddContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CopyRightAuthorizeAddPresenter extends BasePresenter<CopyRightAuthorizeAddContract.View> implements CopyRightAuthorizeAddContract.Presenter {
    @Override
    public void add(CopyRightGrantBody body) {
        // Nothing in this method calls showProgressDialog, so any dialog that the two paths hide
        // was opened outside add.
        addSubscribe(mDataManager.addCopyRightGrant(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.addResult(response);
                    mView.hideProgressDialog();
                }, throwable ->
                {
                    mView.hideProgressDialog();
                    mView.showErrorMsg(throwable.getMessage());
                }));
    }
}
