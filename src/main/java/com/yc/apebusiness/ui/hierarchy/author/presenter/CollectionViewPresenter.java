/*
 * Shows the products inside the collection collectionId. First load, load-more and refresh all
 * call getCollectionChild with that id and a query map, and two edits act on the collection:
 * removing a product and re-sorting one. Reads switch the page state by the response code, while
 * the two edits pass their raw response to the view to judge. Every request runs on the io
 * scheduler, answers on the main thread and is registered with addSubscribe.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.body.AuthorId;
import com.yc.apebusiness.data.body.CollectionSortBody;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.author.contract.CollectionViewContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CollectionViewPresenter extends BasePresenter<CollectionViewContract.View> implements CollectionViewContract.Presenter {
    /**
     * First load: loading state, then code 0 delivers the products and shows content, 1006 shows
     * empty, and other codes show the error state plus the message; stream failures go to the
     * inherited error method.
     */
    @Override
    public void getProduct(int collectionId, Map<String, Object> query) {
        mView.showLoading();
        addSubscribe(mDataManager.getCollectionChild(collectionId, query)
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
     * Load-more forwards every response to product without reading its code; failures call
     * loadMoreFail and show the throwable's message.
     */
    @Override
    public void getMoreProduct(int collectionId, Map<String, Object> query) {
        addSubscribe(mDataManager.getCollectionChild(collectionId, query)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(products->mView.product(products),
                        throwable -> {
                            mView.loadMoreFail();
                            mView.showErrorMsg(throwable.getMessage());
                        }));
    }

    /**
     * Refresh routes code 0 to productRefresh and ends every path, success or failure, with
     * refreshComplete.
     */
    @Override
    public void refreshProduct(int collectionId, Map<String, Object> query) {
        addSubscribe(mDataManager.getCollectionChild(collectionId, query)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(product -> {
                    switch (product.getCode()){
                        case 0:
                            mView.productRefresh(product);
                            break;
                        case 1006:
                            mView.showEmpty();
                            break;
                        default:
                            mView.showError();
                            mView.showErrorMsg(product.getMessage());
                            break;
                    }
                    mView.refreshComplete();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.refreshComplete();
                }));
    }

    /**
     * Deletes productId from collectionId, sending body with the request. The progress dialog
     * opened first is closed on both paths, after deleteResult on success or after the message on
     * failure, so a failed delete cannot leave it showing.
     */
    @Override
    public void deleteProduct(int collectionId, int productId, AuthorId body) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.deleteCollectionChild(collectionId, productId, body)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(response -> {
                    mView.deleteResult(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }

    /**
     * Moves productId within collectionId as body describes. No progress dialog is shown, and the
     * response goes to sortResult unchecked, so the view decides what its code means.
     */
    @Override
    public void collectionSort(int collectionId, int productId, CollectionSortBody body) {
        addSubscribe(mDataManager.collectionSort(collectionId, productId, body)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(response -> {
                    mView.sortResult(response);
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                }));
    }
}
