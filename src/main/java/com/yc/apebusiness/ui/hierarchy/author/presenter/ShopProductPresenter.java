/*
 * Each of the three calls fetches getShopProduct for the given shopId and query on the io
 * scheduler, switches to the main thread before touching the view, and registers the subscription
 * through addSubscribe. Only the first load and the refresh read the response code; load-more
 * forwards the raw response. The class declares no fields, so the caller must carry the page
 * position for load-more in query.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.author.contract.ShopProductContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Loads the products of shop shopId, with a first load that sets the page
 * state, a load-more and a refresh.
 */
public class ShopProductPresenter extends BasePresenter<ShopProductContract.View> implements ShopProductContract.Presenter {
    /**
     * Example: code 0 calls product and then showContent; 1006 calls only showEmpty; any other
     * code calls showError and then showErrorMsg with getMessage. Errors thrown by the stream skip
     * this switch and reach onError.
     */
    @Override
    public void getProduct(int shopId, Map<String, Object> query) {
        mView.showLoading();
        addSubscribe(mDataManager.getShopProduct(shopId, query)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribeWith(new ErrorHandleSubscriber<Products>() {
                    @Override
                    public void onNext(Products products) {
                        switch (products.getCode()){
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
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        error(e);
                    }
                }));
    }

    /**
     * Nothing is shown before the request and no code is checked, so product receives even a
     * non-zero response; only a thrown error calls loadMoreFail.
     */
    @Override
    public void getMoreProduct(int shopId, Map<String, Object> query) {
        addSubscribe(mDataManager.getShopProduct(shopId, query)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(products->mView.product(products),
                        throwable -> {
                            mView.loadMoreFail();
                            mView.showErrorMsg(throwable.getMessage());
                        }));
    }

    /**
     * Code 0 goes to productRefresh instead of product; refreshComplete follows both the switch
     * and the error branch, so every refresh outcome reports completion.
     */
    @Override
    public void refreshProduct(int shopId, Map<String, Object> query) {
        addSubscribe(mDataManager.getShopProduct(shopId, query)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(products -> {
                    switch (products.getCode()){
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
                    mView.refreshComplete();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.refreshComplete();
                }));
    }
}
