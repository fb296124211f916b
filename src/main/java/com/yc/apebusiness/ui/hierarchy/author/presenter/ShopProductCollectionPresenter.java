/*
 * Loads the product collections that getShopProductCollection returns for id, in three modes: a
 * first load that sets the page state, a load-more, and a refresh. All three send the same request
 * with the caller's query map, run it on the io scheduler, deliver on the main thread and hand the
 * subscription to addSubscribe. The class declares no fields of its own, so whatever tells a
 * load-more from a first load must be in query.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.bean.ProductCollection;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.author.contract.ShopCollectionContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ShopProductCollectionPresenter extends BasePresenter<ShopCollectionContract.View> implements ShopCollectionContract.Presenter {
    /**
     * First load: loading state first; code 0 gives the collections to collection and shows
     * content, 1006 shows empty, and any other code shows the error state and then the message.
     * Stream errors go to the inherited error method.
     */
    @Override
    public void getCollection(int id, Map<String, Object> query) {
        mView.showLoading();
        addSubscribe(mDataManager.getShopProductCollection(id, query)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribeWith(new ErrorHandleSubscriber<ProductCollection>() {
                    @Override
                    public void onNext(ProductCollection productCollection) {
                        switch (productCollection.getCode()){
                            case 0:
                                mView.collection(productCollection);
                                mView.showContent();
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(productCollection.getMessage());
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
     * Load-more passes each response to collection unchecked; on a thrown error it calls
     * loadMoreFail, then shows the message.
     */
    @Override
    public void getMoreCollection(int id, Map<String, Object> query) {
        addSubscribe(mDataManager.getShopProductCollection(id, query)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(productCollection->mView.collection(productCollection),
                        throwable -> {
                            mView.loadMoreFail();
                            mView.showErrorMsg(throwable.getMessage());
                        }));
    }

    /**
     * Refresh sends code 0 to collectionRefresh and calls refreshComplete on every outcome,
     * including after the error state for unknown codes.
     */
    @Override
    public void refreshCollection(int id, Map<String, Object> query) {
        addSubscribe(mDataManager.getShopProductCollection(id, query)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(productCollection -> {
                    switch (productCollection.getCode()){
                        case 0:
                            mView.collectionRefresh(productCollection);
                            break;
                        case 1006:
                            mView.showEmpty();
                            break;
                        default:
                            mView.showError();
                            mView.showErrorMsg(productCollection.getMessage());
                            break;
                    }
                    mView.refreshComplete();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.refreshComplete();
                }));
    }
}
