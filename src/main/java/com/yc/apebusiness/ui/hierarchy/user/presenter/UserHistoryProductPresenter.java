/*
 * Drives the user's product history screen: the first load, paging, pull-to-refresh and deleting
 * entries. Each call wraps a mDataManager observable with io-thread subscription and main-thread
 * observation, then registers it through addSubscribe. Only the first load shows the loading
 * screen and routes transport errors through BasePresenter's error(). Refresh calls
 * refreshComplete on every outcome, and the delete call wraps itself in a progress dialog. The
 * list calls all read getProductHistory with the caller's map, so paging and refresh differ only
 * in the values the view puts in it.
 */
package com.yc.apebusiness.ui.hierarchy.user.presenter;

import com.yc.apebusiness.data.bean.ProductHistory;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.PbrIdsBody;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.user.contract.UserHistoryProductContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class UserHistoryProductPresenter extends BasePresenter<UserHistoryProductContract.View> implements UserHistoryProductContract.Presenter {
    /**
     * Puts the view in its loading state, then subscribes. The view leaves that state only through
     * the branches in onNext or through error().
     */
    @Override
    public void getHistory(Map<String, Object> map) {
        mView.showLoading();
        // subscribeWith hands back the ErrorHandleSubscriber, and addSubscribe stores that same
        // object. Callbacks arrive on the main thread.
        addSubscribe(mDataManager.getProductHistory(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandleSubscriber<ProductHistory>() {
                    @Override
                    public void onNext(ProductHistory productHistory) {
                        // Code 0 means data, which the view gets before showContent. Code 1006
                        // switches to the empty screen. Every other code, such as 2, shows the
                        // error screen and the reply's message.
                        switch (productHistory.getCode()) {
                            case 0:
                                mView.history(productHistory);
                                mView.showContent();
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(productHistory.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        // A ResponseThrowable from the pipeline is passed on to BasePresenter's
                        // shared handling.
                        error(throwable);
                    }
                }));
    }

    /**
     * Fetches further rows without touching the screen state. The reply's code is not checked, so
     * history() receives every reply, successful or not.
     */
    @Override
    public void getMoreHistory(Map<String, Object> map) {
        addSubscribe(mDataManager.getProductHistory(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ProductHistory>() {
                    @Override
                    public void accept(ProductHistory history) throws Exception {
                        mView.history(history);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // loadMoreFail comes before the message so the view can stop its load-more
                        // state first.
                        mView.loadMoreFail();
                        mView.showErrorMsg(throwable.getMessage());
                    }
                }));
    }

    /**
     * Same source and code switch as getHistory, except that success goes to historyRefresh and
     * the loading and content screens are not shown.
     */
    @Override
    public void refreshHistory(Map<String, Object> map) {
        addSubscribe(mDataManager.getProductHistory(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ProductHistory>() {
                    @Override
                    public void accept(ProductHistory productHistory) throws Exception {
                        switch (productHistory.getCode()) {
                            case 0:
                                mView.historyRefresh(productHistory);
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(productHistory.getMessage());
                                break;
                        }
                        // Placed after the switch so that every code path, and the error consumer
                        // as well, ends the refresh indicator.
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
     * Shows a progress dialog, deletes the entries named in the ids body via deleteProductHistory,
     * and hides the dialog on success or failure.
     */
    @Override
    public void deleteHistory(PbrIdsBody ids) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.deleteProductHistory(ids).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // The view receives the Response as is and checks its outcome itself. The
                        // dialog is hidden only after that.
                        mView.deleteResult(response);
                        mView.hideProgressDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showErrorMsg(throwable.getMessage());
                        mView.hideProgressDialog();
                    }
                }));
    }
}
