/*
 * Loads, pages, refreshes and deletes the list returned by getAuthorCopyRight. The first load
 * drives the page's loading, content, empty and error states by response code. Load-more checks
 * the code before appending. Refresh reports through a separate callback and always ends with
 * refreshComplete. Deletion wraps its request in a progress dialog. Every request runs on the IO
 * scheduler and reports on the main thread, and the params maps are forwarded unchanged.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.presenter;

import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightMine;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightMineContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * desc   : 我的版权Presenter
 */

public class CopyRightMinePresenter extends BasePresenter<CopyRightMineContract.View>
        implements CopyRightMineContract.Presenter {

    @Override
    public void getCopyRightMine(Map<String, Object> params) {
        // The loading state is set only for the first load. Load-more and refresh leave the
        // current list visible.
        mView.showLoading();

        addSubscribe(mDataManager.getAuthorCopyRight(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<CopyRightMine>() {
                    @Override
                    public void onNext(CopyRightMine copyRightMine) {

                        // Code 0 passes the list to the view and then shows content, and code 1006
                        // shows the empty state. Any other code, for example 3, shows the error
                        // state with the server's message.
                        switch (copyRightMine.getCode()) {
                            case 0:
                                mView.copyRightMine(copyRightMine);
                                mView.showContent();
                                break;

                            case 1006:
                                mView.showEmpty();
                                break;

                            default:
                                mView.showError();
                                mView.showErrorMsg(copyRightMine.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        // Transport and conversion failures go to the inherited error handler, not
                        // through the code switch.
                        error(t);
                    }
                }));
    }

    @Override
    public void getMoreCopyRightMine(Map<String, Object> params) {
        // This uses plain lambdas, so the error path receives a plain Throwable instead of going
        // through ErrorHandleSubscriber.
        addSubscribe(mDataManager.getAuthorCopyRight(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        copyRightMine -> {
                            // Unlike the evaluation list's load-more, this one checks the code.
                            // Only code 0 appends, and every other code, 1006 included, counts as
                            // a failed load-more.
                            if (copyRightMine.getCode() == 0) {
                                mView.copyRightMine(copyRightMine);
                            } else {
                                // The same two calls run for a bad code and for a thrown error, so
                                // the view sees a single kind of failure.
                                mView.loadMoreFail();
                                mView.showErrorMsg(copyRightMine.getMessage());
                            }
                        },
                        throwable -> {
                            mView.loadMoreFail();
                            mView.showErrorMsg(throwable.getMessage());
                        }));
    }

    @Override
    public void refreshCopyRightMine(Map<String, Object> params) {
        addSubscribe(mDataManager.getAuthorCopyRight(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        copyRightMine -> {

                            switch (copyRightMine.getCode()) {
                                case 0:
                                    mView.copyRightMineRefresh(copyRightMine);
                                    break;

                                case 1006:
                                    mView.showEmpty();
                                    break;

                                default:
                                    mView.showError();
                                    mView.showErrorMsg(copyRightMine.getMessage());
                                    break;
                            }

                            // This runs after every code branch and in the error lambda, so the
                            // end of the refresh is always signalled.
                            mView.refreshComplete();
                        },
                        throwable -> {
                            mView.showErrorMsg(throwable.getMessage());
                            mView.refreshComplete();
                        }));
    }

    /**
     * Deletes by copyRightId and hands the result to the view unchecked. The dialog is hidden on
     * both paths, after the result or the message is delivered.
     */
    @Override
    public void deleteCopyRight(int copyRightId) {
        mView.showProgressDialog();

        addSubscribe(mDataManager.deleteCopyRight(copyRightId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            mView.deleteResult(response);
                            mView.hideProgressDialog();
                        },
                        throwable -> {
                            mView.showErrorMsg(throwable.getMessage());
                            mView.hideProgressDialog();
                        }
                ));
    }
}
