/*
 * Lists the user's starred products and lets the user unstar one, reporting to the bound view.
 * Each request comes from mDataManager, is subscribed on the io scheduler and observed on the
 * Android main thread, and is registered through addSubscribe. The first load switches between
 * loading, content, empty and error screens. Load-more passes replies through unchecked, and
 * refresh ends its indicator on every outcome. All list calls use getProductsStar with the
 * caller's map, and unStar wraps its request in a progress dialog.
 */
package com.yc.apebusiness.ui.hierarchy.user.presenter;

import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.user.contract.UserProductStarContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class UserProductStarPresenter extends BasePresenter<UserProductStarContract.View> implements UserProductStarContract.Presenter {
    /**
     * Raises the loading screen before the request is sent, so only the outcomes below can replace
     * it.
     */
    @Override
    public void getProduct(Map<String, Object> map) {
        mView.showLoading();
        // subscribeWith returns the ErrorHandleSubscriber, which addSubscribe keeps. onNext and
        // onError run on the main thread.
        addSubscribe(mDataManager.getProductsStar(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandleSubscriber<Products>() {

                    @Override
                    public void onNext(Products products) {
                        // Code 0 gives the products to product() and then shows content. Code 1006
                        // shows the empty screen. Any other code, for example 8, shows the error
                        // screen with the reply's message.
                        switch (products.getCode()) {
                            case 0:
                                mView.product(products);
                                mView.showContent();
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(products.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        // Failures of the request pipeline go to BasePresenter's error() as
                        // ResponseThrowable.
                        error(throwable);
                    }
                }));
    }

    /**
     * Loads more starred products without any loading screen or code check. Every reply, whatever
     * its code, reaches product().
     */
    @Override
    public void getMoreProduct(Map<String, Object> map) {
        addSubscribe(mDataManager.getProductsStar(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Products>() {
                    @Override
                    public void accept(Products products) throws Exception {
                        mView.product(products);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // loadMoreFail precedes the message, and the rest of the screen state is
                        // not changed.
                        mView.loadMoreFail();
                        mView.showErrorMsg(throwable.getMessage());
                    }
                }));
    }

    /**
     * Same request and switch as getProduct, but a code 0 reply goes to productRefresh and
     * showContent is not called.
     */
    @Override
    public void refreshProduct(Map<String, Object> map) {
        addSubscribe(mDataManager.getProductsStar(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Products>() {
                    @Override
                    public void accept(Products products) throws Exception {
                        switch (products.getCode()) {
                            case 0:
                                mView.productRefresh(products);
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(products.getMessage());
                                break;
                        }
                        // Runs after every switch branch and in the error consumer, so the refresh
                        // indicator always stops once the request ends.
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
     * Opens a progress dialog, asks unStarProduct to remove the star for id, and closes the dialog
     * after success or failure.
     */
    @Override
    public void unStar(int id) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.unStarProduct(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // The view receives the raw Response and judges the outcome itself. The
                        // dialog is hidden after that call returns.
                        mView.unStarResult(response);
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
