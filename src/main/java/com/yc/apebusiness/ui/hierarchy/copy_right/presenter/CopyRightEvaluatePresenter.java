/*
 * Submits one evaluation body through mDataManager on the IO scheduler and reports back on the
 * main thread, with a progress dialog open for the whole request. On success the raw response goes
 * to evaluateResult without its code being checked, and the dialog is closed on both paths.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.presenter;

import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightEvaluateBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightEvaluateContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * desc   : CopyRightEvaluatePresenter
 */

public class CopyRightEvaluatePresenter extends BasePresenter<CopyRightEvaluateContract.View>
        implements CopyRightEvaluateContract.Presenter {

    @Override
    public void evaluate(CopyRightEvaluateBody body) {
        mView.showProgressDialog();

        addSubscribe(mDataManager.evaluateCopyRight(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            mView.evaluateResult(response);
                            mView.hideProgressDialog();
                        },
                        throwable -> {
                            // On failure the dialog is closed first and the error message is shown
                            // after it.
                            mView.hideProgressDialog();
                            mView.showErrorMsg(throwable.getMessage());
                        }
                ));
    }
}
