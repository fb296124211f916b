/*
 * Loads, pages, refreshes and deletes the user's history of customized items for the bound view.
 * Every request comes from mDataManager, subscribes on the io scheduler and observes on the
 * Android main thread, and its subscription is registered through addSubscribe. getHistory is the
 * full-screen first load and switches the view between loading, content, empty and error.
 * getMoreHistory and refreshHistory reuse the same getCustomizedHistory source with the caller's
 * map. deleteHistory sends a body of ids and brackets the call with a progress dialog.
 */
package com.yc.apebusiness.ui.hierarchy.user.presenter;

import com.yc.apebusiness.data.bean.CustomizedHistory;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.RbrIdsBody;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.user.contract.UserHistoryCustomizedContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class UserHistoryCustomizedPresenter extends BasePresenter<UserHistoryCustomizedContract.View>
        implements UserHistoryCustomizedContract.Presenter {
    /**
     * The loading screen is raised first, so a fast reply cannot be hidden behind a loading state
     * shown afterwards.
     */
    @Override
    public void getHistory(Map<String, Object> map) {
        mView.showLoading();
        // The subscriber returned by subscribeWith is kept by addSubscribe. Its onNext and onError
        // are delivered on the main thread because of observeOn.
        addSubscribe(mDataManager.getCustomizedHistory(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandleSubscriber<CustomizedHistory>() {

                    @Override
                    public void onNext(CustomizedHistory customizedHistory) {
                        // A reply with code 0 is shown as content after history() receives it.
                        // Code 1006 gives the empty screen and drops the payload. Any other value,
                        // for example 3, gives the error screen followed by the server message.
                        switch (customizedHistory.getCode()) {
                            case 0:
                                mView.history(customizedHistory);
                                mView.showContent();
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(customizedHistory.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        // Errors raised by the request pipeline, as opposed to non-zero codes in a
                        // reply, are delegated to BasePresenter's error().
                        error(throwable);
                    }
                }));
    }

    /**
     * Quietly requests more rows: it shows no loading state and skips the code switch, so every
     * reply reaches history() regardless of its code.
     */
    @Override
    public void getMoreHistory(Map<String, Object> map) {
        addSubscribe(mDataManager.getCustomizedHistory(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CustomizedHistory>() {
                    @Override
                    public void accept(CustomizedHistory history) throws Exception {
                        mView.history(history);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a failed load-more, the view is told the attempt failed and then
                        // shown the throwable's message. The screen state is left as it was.
                        mView.loadMoreFail();
                        mView.showErrorMsg(throwable.getMessage());
                    }
                }));
    }

    /**
     * Mirrors getHistory but hands successful data to historyRefresh, and never calls showLoading
     * or showContent.
     */
    @Override
    public void refreshHistory(Map<String, Object> map) {
        addSubscribe(mDataManager.getCustomizedHistory(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CustomizedHistory>() {
                    @Override
                    public void accept(CustomizedHistory customizedHistory) throws Exception {
                        switch (customizedHistory.getCode()) {
                            case 0:
                                mView.historyRefresh(customizedHistory);
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(customizedHistory.getMessage());
                                break;
                        }
                        // Called after the switch and also in the error consumer, so the
                        // pull-to-refresh state always ends once the request settles.
                        mView.refreshComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showErrorMsg(throwable.getMessage());
                        mView.refreshComplete();
                    }
                }));
    }

    /**
     * Shows a progress dialog, sends the ids body to deleteCustomizedHistory, and hides the dialog
     * after either outcome.
     */
    @Override
    public void deleteHistory(RbrIdsBody ids) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.deleteCustomizedHistory(ids).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // deleteResult receives the raw Response with no code check, so the view
                        // decides whether the delete worked. The dialog is hidden afterwards.
                        mView.deleteResult(response);
                        mView.hideProgressDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The dialog still closes on failure, so a failed delete does not leave it
                        // on screen.
                        mView.showErrorMsg(throwable.getMessage());
                        mView.hideProgressDialog();
                    }
                }));
    }
}
