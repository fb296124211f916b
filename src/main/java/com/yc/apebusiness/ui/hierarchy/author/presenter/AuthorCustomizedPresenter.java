/*
 * Drives the author's customized-work screen, which reads from two data-layer sources:
 * getAuthorCustomized for the contribute and lost-bid lists, and getAuthorCustomizedEmploy for the
 * custom, delivery and complete lists. Each source has a first-load, load-more and refresh method.
 * The "All" variants merge both sources into one stream and pass each result to the view as it
 * arrives. Single-source first loads and refreshes map code 0 to data, code 1006 to the empty page
 * and other codes to the error page. Load-more passes data through unchecked. Deleting a
 * contribution and fetching the user behind a customized id use a progress dialog rather than page
 * states.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.bean.AuthorCustomized;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorCustomizedContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AuthorCustomizedPresenter extends BasePresenter<AuthorCustomizedContract.View> implements AuthorCustomizedContract.Presenter {
    @Override
    public void getCustomized_Contribute_LoseBid(Map<String, Object> params) {
        // The loading state is set first; the switch in onNext or the inherited error handler
        // replaces it.
        mView.showLoading();
        addSubscribe(
                mDataManager.getAuthorCustomized(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ErrorHandleSubscriber<AuthorCustomized>() {
                            @Override
                            public void onNext(AuthorCustomized customized) {
                                // 0: success, 1006: no data
                                switch (customized.getCode()) {
                                    case 0:
                                        mView.customized(customized);
                                        mView.showContent();
                                        break;
                                    case 1006:
                                        mView.showEmpty();
                                        break;
                                    // Any code other than 0 or 1006 shows the error page along
                                    // with the message from the response.
                                    default:
                                        mView.showError();
                                        mView.showErrorMsg(customized.getMessage());
                                        break;
                                }
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                                // A ResponseThrowable from the subscriber is passed unchanged to
                                // the base presenter's error handling.
                                error(throwable);
                            }
                        })
        );
    }

    @Override
    public void getCustomized_Custom_Delivery_Complete(Map<String, Object> params) {
        // This is the same flow as the method above, but it reads from getAuthorCustomizedEmploy,
        // so the two list groups never share a request.
        mView.showLoading();
        addSubscribe(
                mDataManager.getAuthorCustomizedEmploy(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ErrorHandleSubscriber<AuthorCustomized>() {
                            @Override
                            public void onNext(AuthorCustomized customized) {
                                // The codes are mapped the same way as in
                                // getCustomized_Contribute_LoseBid: 0 shows data, 1006 shows the
                                // empty page, and anything else shows the error page with the
                                // response message.
                                switch (customized.getCode()) {
                                    case 0:
                                        mView.customized(customized);
                                        mView.showContent();
                                        break;
                                    case 1006:
                                        mView.showEmpty();
                                        break;
                                    default:
                                        mView.showError();
                                        mView.showErrorMsg(customized.getMessage());
                                        break;
                                }
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                                error(throwable);
                            }
                        })
        );
    }

    @Override
    public void getCustomizedAll(Map<String, Object> params) {
        // The loading state is set, but onNext below only calls customizedAll and never calls
        // showContent, showEmpty or showError, so any further state change is up to the view.
        mView.showLoading();
        // Observable.merge subscribes to both requests together and forwards items in arrival
        // order. For example, if the employ request answers first, its result reaches
        // customizedAll before the other one, whatever the argument order.
        addSubscribe(
                Observable.merge(mDataManager.getAuthorCustomized(params), mDataManager.getAuthorCustomizedEmploy(params))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ErrorHandleSubscriber<AuthorCustomized>() {
                            @Override
                            public void onNext(AuthorCustomized customized) {
                                // This is called once per item emitted by either source, with no
                                // code check, so the view may receive a response carrying 1006 or
                                // an error code.
                                mView.customizedAll(customized);
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                                // With merge, an error from either source ends the whole stream
                                // and cancels the other request, so the view may already have
                                // received the faster source's data when this runs.
                                error(throwable);
                            }
                        })
        );
    }

    @Override
    public void getMoreCustomized_Contribute_LoseBid(Map<String, Object> params) {
        addSubscribe(
                mDataManager.getAuthorCustomized(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(customized -> {
                            // Further pages from the contribute and lost-bid source are passed
                            // through without a code check.
                            mView.customized(customized);
                        }, e -> {
                            // On failure the view is told the page failed and is shown the
                            // exception message.
                            mView.loadMoreFail();
                            mView.showErrorMsg(e.getMessage());
                        })
        );
    }

    @Override
    public void getMoreCustomized_Custom_Delivery_Complete(Map<String, Object> params) {
        addSubscribe(
                mDataManager.getAuthorCustomizedEmploy(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(customized -> {
                            // Further pages from the employ source are handled the same way,
                            // without a code check.
                            mView.customized(customized);
                        }, e -> {
                            mView.loadMoreFail();
                            mView.showErrorMsg(e.getMessage());
                        })
        );
    }

    @Override
    public void refreshCustomized_Contribute_LoseBid(Map<String, Object> params) {
        addSubscribe(
                mDataManager.getAuthorCustomized(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(customized -> {
                            // A refresh uses the same code mapping as the first load, but success
                            // goes to customizedRefresh and showContent is not called.
                            switch (customized.getCode()) {
                                case 0:
                                    mView.customizedRefresh(customized);
                                    break;
                                case 1006:
                                    mView.showEmpty();
                                    break;
                                default:
                                    mView.showError();
                                    mView.showErrorMsg(customized.getMessage());
                                    break;
                            }
                            // This is reached after every branch, and the error callback also
                            // calls it, so the refresh indicator always stops.
                            mView.refreshComplete();
                        }, e -> {
                            mView.showErrorMsg(e.getMessage());
                            mView.refreshComplete();
                        })
        );
    }

    @Override
    public void refreshCustomized_Custom_Delivery_Complete(Map<String, Object> params) {
        addSubscribe(
                mDataManager.getAuthorCustomizedEmploy(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(customized -> {
                            // This refreshes the employ source with the same mapping as
                            // refreshCustomized_Contribute_LoseBid.
                            switch (customized.getCode()) {
                                case 0:
                                    mView.customizedRefresh(customized);
                                    break;
                                case 1006:
                                    mView.showEmpty();
                                    break;
                                default:
                                    mView.showError();
                                    mView.showErrorMsg(customized.getMessage());
                                    break;
                            }
                            mView.refreshComplete();
                        }, e -> {
                            mView.showErrorMsg(e.getMessage());
                            mView.refreshComplete();
                        })
        );
    }

    @Override
    public void refreshCustomizedAll(Map<String, Object> params) {
        // Both sources are refreshed concurrently through merge; each emitted item goes to
        // customizedAllRefresh as it arrives.
        addSubscribe(
                Observable.merge(mDataManager.getAuthorCustomized(params), mDataManager.getAuthorCustomizedEmploy(params))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ErrorHandleSubscriber<AuthorCustomized>() {
                            @Override
                            public void onNext(AuthorCustomized customized) {
                                mView.customizedAllRefresh(customized);
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                                error(throwable);
                                // refreshComplete is called after the shared error handling,
                                // because an error ends the merged stream and onComplete will not
                                // follow.
                                mView.refreshComplete();
                            }

                            @Override
                            public void onComplete() {
                                // This is called only once both merged sources have completed, so
                                // the indicator stays on until the slower request has finished.
                                mView.refreshComplete();
                            }
                        })
        );
    }

    @Override
    public void deleteContribution(int id) {
        mView.showProgressDialog();
        addSubscribe(
                mDataManager.deleteContribution(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // The raw response goes to the view, which interprets it; the dialog
                            // is then hidden on success and on failure.
                            mView.deleteResult(response);
                            mView.hideProgressDialog();
                        }, e -> {
                            mView.showErrorMsg(e.getMessage());
                            mView.hideProgressDialog();
                        })
        );
    }

    @Override
    public void getUserInfoByCustomizedId(int id) {
        mView.showProgressDialog();
        addSubscribe(
                mDataManager.getUserInfoByCustomizedId(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(userInfoByCustomizedId -> {
                            // The user info looked up for the customized id goes straight to the
                            // view, followed by hiding the dialog, and the error path also hides
                            // it.
                            mView.userInfo(userInfoByCustomizedId);
                            mView.hideProgressDialog();
                        }, e -> {
                            mView.showErrorMsg(e.getMessage());
                            mView.hideProgressDialog();
                        })
        );
    }
}
