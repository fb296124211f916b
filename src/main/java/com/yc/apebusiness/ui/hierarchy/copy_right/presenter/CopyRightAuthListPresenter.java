package com.yc.apebusiness.ui.hierarchy.copy_right.presenter;

import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrant;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrantDeleteBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightAuthListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CopyRightAuthListPresenter extends BasePresenter<CopyRightAuthListContract.View> implements CopyRightAuthListContract.Presenter {

    @Override
    public void getCopyRightGrant(int copyRightId, Map<String, Object> options) {
        // The loading state shown here is replaced in onNext by the content, empty or error state.
        // Transport failures skip onNext and go to onError instead.
        mView.showLoading();
        addSubscribe(mDataManager.getCopyRightGrant(copyRightId, options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<CopyRightGrant>() {
                    @Override
                    public void onNext(CopyRightGrant copyRightGrant) {
                        // Code 0 passes the grant to the view and then shows content. Any code
                        // other than 0 or 1006 shows the error state together with the server's
                        // message.
                        switch (copyRightGrant.getCode()) {
                            case 0:
                                mView.copyRightGrant(copyRightGrant);
                                mView.showContent();
                                break;
                            case 1006: // empty result
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(copyRightGrant.getMessage());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        // A failed request arrives as an ExceptionHandle.ResponseThrowable and is
                        // handed to the inherited error method.
                        error(t);
                    }
                }));
    }

    @Override
    public void getMoreCopyRightGrant(int copyRightId, Map<String, Object> options) {
        // Plain lambdas are used here instead of ErrorHandleSubscriber, and no loading state is
        // shown, so the page already on screen stays visible whatever happens.
        addSubscribe(
                mDataManager.getCopyRightGrant(copyRightId, options)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                copyRightGrant -> {
                                    switch (copyRightGrant.getCode()) {
                                        case 0:
                                            mView.copyRightGrant(copyRightGrant);
                                            break;
                                        case 1006: // empty result
                                            // Code 1006 ends load more quietly, with no message.
                                            // Every other nonzero code below also shows the server
                                            // message.
                                            mView.loadMoreFail();
                                            break;
                                        default:
                                            mView.loadMoreFail();
                                            mView.showErrorMsg(copyRightGrant.getMessage());
                                    }
                                },
                                throwable -> {
                                    // A thrown error also ends load more as failed and shows the
                                    // throwable's message.
                                    mView.loadMoreFail();
                                    mView.showErrorMsg(throwable.getMessage());
                                }
                        )
        );
    }

    @Override
    public void refreshCopyRightGrant(int copyRightId, Map<String, Object> options) {
        addSubscribe(
                mDataManager.getCopyRightGrant(copyRightId, options)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                copyRightGrant -> {
                                    switch (copyRightGrant.getCode()) {
                                        case 0:
                                            mView.copyRightGrantRefresh(copyRightGrant);
                                            break;
                                        case 1006: // empty result
                                            mView.showEmpty();
                                            break;
                                        default:
                                            mView.showError();
                                            mView.showErrorMsg(copyRightGrant.getMessage());
                                    }
                                    // refreshComplete runs after every response code, and again in
                                    // the error lambda, so the refresh indicator is always
                                    // stopped.
                                    mView.refreshComplete();
                                },
                                throwable -> {
                                    // A thrown error during refresh leaves the current list state
                                    // untouched and only shows the message.
                                    mView.showErrorMsg(throwable.getMessage());
                                    mView.refreshComplete();
                                }
                        )
        );
    }

    @Override
    public void deleteCopyRightGrant(CopyRightGrantDeleteBody body) {
        // The dialog shown here is hidden on both paths below.
        mView.showProgressDialog();
        addSubscribe(mDataManager.deleteCopyRightGrant(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The response reaches deleteResult without its code being checked, so the
                    // view has to decide whether the delete worked. The dialog is hidden only
                    // after deleteResult returns.
                    mView.deleteResult(response);
                    mView.hideProgressDialog();
                }, throwable ->
                {
                    mView.hideProgressDialog();
                    mView.showErrorMsg(throwable.getMessage());
                }));
    }
}
