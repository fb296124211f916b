package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.ui.hierarchy.author.bean.CopyRightReviewBody;
import com.yc.apebusiness.ui.hierarchy.author.contract.CopyRightReviewContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CopyRightReviewPresenter extends BasePresenter<CopyRightReviewContract.View> implements CopyRightReviewContract.Presenter {
    /**
     * The dialog is hidden on both the success and failure paths; success hands the whole response
     * to reviewResult without reading its code, and failure shows the throwable's message.
     */
    @Override
    public void review(int id, CopyRightReviewBody body) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.reviewCopyRight(id, body)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(response -> {
                    mView.reviewResult(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }
}
