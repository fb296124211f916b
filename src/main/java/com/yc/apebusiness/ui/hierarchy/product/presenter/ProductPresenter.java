/*
 * Fetches paged product lists for ProductContract views in three modes: first load, load-more and
 * pull-to-refresh, each sending the caller's query map as given. A response code of 0 carries
 * data, 1006 means no results, and any other code is treated as an error. The first load drives
 * the view's loading, content, empty and error states; refresh replaces the list and always ends
 * with refreshComplete; load-more appends and calls loadMoreFail on failure so the view can step
 * its page back. Each request runs on the io scheduler and delivers on the main thread.
 */
package com.yc.apebusiness.ui.hierarchy.product.presenter;

import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.product.contract.ProductContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ProductPresenter extends BasePresenter<ProductContract.View> implements ProductContract.Presenter {

    @Override
    public void getProduct(Map<String, Object> map) {
        // Loading is shown before the request and replaced by whichever of showContent, showEmpty
        // or showError the response selects, or by the base error handler.
        mView.showLoading();
        addSubscribe(mDataManager.getProducts(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<Products>() {
                    @Override
                    public void onNext(Products products) {
                        switch (products.getCode()) {
                            case 0:
                                // Data is handed over before switching to the content state, so
                                // the list is filled when it becomes visible.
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
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        // Network or parse failures go to the base presenter's shared error
                        // handling.
                        ProductPresenter.this.error(t);
                    }
                }));
    }


    @Override
    public void getMoreProduct(Map<String, Object> map) {
        // Load-more hands a code 0 response to the view, which decides whether paging has ended;
        // any other code marks the load-more footer as failed.
        addSubscribe(mDataManager.getProducts(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(products -> {
                    if (products.getCode() == 0) {
                        mView.product(products);
                    } else {
                        mView.loadMoreFail();
                        mView.showErrorMsg(products.getMessage());
                    }
                }, throwable -> {
                    // A thrown failure takes the same path as a non-zero code, so the view rolls
                    // back its page in both cases.
                    mView.loadMoreFail();
                    mView.showErrorMsg(throwable.getMessage());
                }));
    }

    @Override
    public void refreshProduct(Map<String, Object> map) {
        addSubscribe(mDataManager.getProducts(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(products -> {
                    // No showLoading here; the swipe spinner shows progress during a refresh.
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
                    // Called after every code, including empty and error, so the spinner always
                    // stops; the failure branch does the same.
                    mView.refreshComplete();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.refreshComplete();
                }));
    }
}
