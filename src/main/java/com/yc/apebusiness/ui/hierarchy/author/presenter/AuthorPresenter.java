/*
 * Loads a paged list of authors, with a first load, a load-more and a pull-to-refresh that all
 * call getAuthor with the caller's options map. Requests run on the IO scheduler, results are
 * delivered on the main thread before touching the view, and each subscription goes to
 * addSubscribe. The first load and refresh branch on the response code; load-more passes every
 * reply straight to author().
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.bean.Authors;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AuthorPresenter extends BasePresenter<AuthorContract.View> implements AuthorContract.Presenter {

    @Override
    public void getAuthor(Map<String, Object> options) {
        // The loading state set here is replaced by showContent, showEmpty or showError in onNext;
        // on a failure, the base presenter's error() receives the exception instead.
        mView.showLoading();
        addSubscribe(mDataManager.getAuthor(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<Authors>() {
                    @Override
                    public void onNext(Authors response) {
                        switch (response.getCode()) {
                            case 0: // success
                                mView.author(response);
                                mView.showContent();
                                break;
                            case 1006: // no data
                                mView.showEmpty();
                                break;
                            default:
                                mView.showErrorMsg(response.getMessage());
                                mView.showError();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable ex) {
                        error(ex);
                    }
                }));
    }

    @Override
    public void getMoreAuthor(Map<String, Object> options) {
        addSubscribe(mDataManager.getAuthor(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> mView.author(response), throwable -> mView.authorLoadMoreFail()));
    }

    @Override
    public void refreshAuthor(Map<String, Object> options) {
        addSubscribe(mDataManager.getAuthor(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    switch (response.getCode()) {
                        case 0: // success
                            mView.authorRefresh(response);
                            break;
                        case 1006: // no data
                            mView.showEmpty();
                            break;
                        default:
                            mView.showError();
                            mView.showErrorMsg(response.getMessage());
                    }
                    // Called after every branch so the refresh indicator always stops, even for
                    // code 1006 or an error code.
                    mView.refreshComplete();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.refreshComplete();
                }));
    }
}
