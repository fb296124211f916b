/*
 * Backs the user's order screen: listing orders with first load, paging and refresh, cancelling or
 * deleting one order, and fetching the person record. Every call subscribes to a mDataManager
 * observable on the io scheduler, observes on the Android main thread, and registers the
 * subscription through addSubscribe. Only getOrder drives the full loading, content, empty and
 * error screens. getMoreOrder and refreshOrder reuse getUserOrder with the caller's map, while
 * cancelOrder, deleteOrder and getPerson each bracket their request with a progress dialog.
 * Results from these three go to the view as they arrive, without any code check here.
 */
package com.yc.apebusiness.ui.hierarchy.user.presenter;

import com.yc.apebusiness.data.bean.Person;
import com.yc.apebusiness.data.bean.ProductOrderUser;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.user.contract.UserOrderContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class UserOrderPresenter extends BasePresenter<UserOrderContract.View> implements UserOrderContract.Presenter {
    /**
     * The loading screen is shown before subscribing, and only onNext's branches or error() move
     * the view out of it.
     */
    @Override
    public void getOrder(Map<String, Object> map) {
        mView.showLoading();
        // The ErrorHandleSubscriber passed to subscribeWith is also its return value, and
        // addSubscribe keeps it. Callbacks arrive on the main thread.
        addSubscribe(mDataManager.getUserOrder(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandleSubscriber<ProductOrderUser>() {

                    @Override
                    public void onNext(ProductOrderUser productOrderUser) {
                        // Code 0 gives the orders to order() and then shows content. Code 1006
                        // means the empty screen and drops the payload. Anything else, say 4,
                        // shows the error screen and the reply's message.
                        switch (productOrderUser.getCode()) {
                            case 0:
                                mView.order(productOrderUser);
                                mView.showContent();
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(productOrderUser.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        // Pipeline failures arrive as ResponseThrowable and go to BasePresenter's
                        // error(), not through the code switch.
                        error(throwable);
                    }
                }));
    }

    /**
     * Requests more orders with no loading screen. Since the code is not checked, order() receives
     * every reply, including ones with non-zero codes.
     */
    @Override
    public void getMoreOrder(Map<String, Object> map) {
        addSubscribe(mDataManager.getUserOrder(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ProductOrderUser>() {
                    @Override
                    public void accept(ProductOrderUser productOrderUser) throws Exception {
                        mView.order(productOrderUser);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view is told the load-more failed before the message appears. The
                        // screen state is left unchanged.
                        mView.loadMoreFail();
                        mView.showErrorMsg(throwable.getMessage());
                    }
                }));
    }

    /**
     * Same request and code switch as getOrder, but success goes to orderRefresh, and showLoading
     * and showContent are not used.
     */
    @Override
    public void refreshOrder(Map<String, Object> map) {
        addSubscribe(mDataManager.getUserOrder(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ProductOrderUser>() {
                    @Override
                    public void accept(ProductOrderUser productOrderUser) throws Exception {
                        switch (productOrderUser.getCode()) {
                            case 0:
                                mView.orderRefresh(productOrderUser);
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(productOrderUser.getMessage());
                                break;
                        }
                        // Called after the switch and again in the error consumer, so the refresh
                        // indicator stops on every outcome.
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
     * Cancels the order with the given id inside a progress dialog that both consumers close.
     */
    @Override
    public void cancelOrder(int id) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.cancelOrder(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // The Response goes to cancelResult unchecked, so the view decides whether
                        // the cancel succeeded. The dialog closes afterwards.
                        mView.cancelResult(response);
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

    /**
     * Deletes by order id through deleteOrderUser. This is a separate request from cancelOrder,
     * with its own result callback, deleteResult.
     */
    @Override
    public void deleteOrder(int orderId) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.deleteOrderUser(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // deleteResult receives the raw Response, and the dialog hides only after
                        // the view has handled it.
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

    /**
     * Takes no arguments and shows a progress dialog while getPerson runs. The reply goes to
     * person() with no code check.
     */
    @Override
    public void getPerson() {
        mView.showProgressDialog();
        addSubscribe(mDataManager.getPerson().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Person>() {
                    @Override
                    public void accept(Person person) throws Exception {
                        mView.person(person);
                        mView.hideProgressDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showErrorMsg(throwable.getMessage());
                        // On failure the message is shown and the dialog is closed, so it does not
                        // stay open after an error.
                        mView.hideProgressDialog();
                    }
                }));
    }
}
