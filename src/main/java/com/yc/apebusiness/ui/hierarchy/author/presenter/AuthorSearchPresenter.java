/*
 * Searches authors with a caller-built query map and feeds the matches to the search view in three
 * modes that share one request: a first load that drives the page state, a load-more that reports
 * results or failure, and a refresh that always signals completion. Each request runs on the io
 * scheduler, reports on the main thread and is tracked with addSubscribe.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.bean.Authors;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorSearchContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AuthorSearchPresenter extends BasePresenter<AuthorSearchContract.View> implements AuthorSearchContract.Presenter {
    /**
     * First load shows loading, then code 0 passes the authors to the view and shows content, 1006
     * shows the empty state, and other codes show the error state followed by the server message;
     * stream errors go to the inherited error method.
     */
    @Override
    public void getAuthor(Map<String, Object> query) {
        mView.showLoading();
        addSubscribe(mDataManager.getAuthor(query)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribeWith(new ErrorHandleSubscriber<Authors>() {
                    @Override
                    public void onNext(Authors authors) {
                        switch (authors.getCode()){
                            case 0:
                                mView.author(authors);
                                mView.showContent();
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(authors.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                         error(e);
                        }
                }));
    }

    /**
     * Load-more skips the code check, so even a response with a non-zero code reaches author; only
     * a thrown error triggers loadMoreFail and the message.
     */
    @Override
    public void getMoreAuthor(Map<String, Object> query) {
        addSubscribe(mDataManager.getAuthor(query)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(authors->mView.author(authors),
                        throwable -> {
                            mView.loadMoreFail();
                            mView.showErrorMsg(throwable.getMessage());
                        }));
    }

    /**
     * Refresh uses authorRefresh for code 0 and calls refreshComplete after both the switch and
     * the error branch, so the view hears that the refresh ended on every outcome.
     */
    @Override
    public void refreshAuthor(Map<String, Object> query) {
        addSubscribe(mDataManager.getAuthor(query)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(authors -> {
                    switch (authors.getCode()){
                        case 0:
                            mView.authorRefresh(authors);
                            break;
                        case 1006:
                            mView.showEmpty();
                            break;
                        default:
                            mView.showError();
                            mView.showErrorMsg(authors.getMessage());
                            break;
                }
                mView.refreshComplete();
        }, throwable -> {
                mView.showErrorMsg(throwable.getMessage());
                mView.refreshComplete();
        }));
    }
}
