/*
 * Drives an author's order list: first load, paging, pull-to-refresh, deleting an order and
 * changing its price. Each method builds one request from the data manager, runs it on the IO
 * scheduler, switches to the main thread before touching the view, and passes the subscription to
 * addSubscribe. All three list methods call getAuthorOrder with the caller's options map and
 * differ only in which view state they update. The first load and refresh read the response code,
 * while paging does not.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.bean.ProductOrderAuthor;
import com.yc.apebusiness.data.body.OrderPriceUpdateBody;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorOrderContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AuthorOrderPresenter extends BasePresenter<AuthorOrderContract.View> implements AuthorOrderContract.Presenter {

    @Override
    public void getOrder(Map<String, Object> options) {
        // Only the first load shows the full-screen loading state; refresh and paging leave the
        // current list visible.
        mView.showLoading();
        addSubscribe(mDataManager.getAuthorOrder(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<ProductOrderAuthor>() {
                    @Override
                    public void onNext(ProductOrderAuthor response) {
                        // Example: code 1006 shows the empty state without calling order(); a code
                        // such as 500 falls to default, which shows the error state and the server
                        // message.
                        switch (response.getCode()) {
                            case 0: // success
                                mView.order(response);
                                mView.showContent();
                                break;
                            case 1006: // no data
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable ex) {
                        error(ex);
                    }
                }));
    }

    @Override
    public void getMoreOrder(Map<String, Object> options) {
        addSubscribe(mDataManager.getAuthorOrder(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> mView.order(response), throwable -> {
                    mView.loadMoreFail();
                    mView.showErrorMsg(throwable.getMessage());
                }));
    }

    @Override
    public void refreshOrder(Map<String, Object> options) {
        addSubscribe(mDataManager.getAuthorOrder(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    switch (response.getCode()) {
                        case 0: // success
                            mView.orderRefresh(response);
                            break;
                        case 1006: // no data
                            mView.showEmpty();
                            break;
                        default:
                            mView.showError();
                            mView.showErrorMsg(response.getMessage());
                    }
                    // Runs after every branch, so the refresh indicator stops whether the reply
                    // had data, had none, or carried an error code.
                    mView.refreshComplete();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.refreshComplete();
                }));
    }

    @Override
    public void deleteOrder(int orderId) {
        // Shown before the request and hidden in both callbacks, so the dialog stays up exactly
        // while the delete is in flight.
        mView.showProgressDialog();
        addSubscribe(mDataManager.deleteOrderAuthor(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.deleteResult(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }

    @Override
    public void changePrice(int orderId, OrderPriceUpdateBody body) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.updateOrderPrice(orderId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.changeResult(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }
}
