/*
 * Searches an author's orders by keyword through OrderSearchAuthorModel and shows the
 * ProductOrderAuthor result on an OrderSearchAuthorContract view. The three- and four-argument
 * searchAuthorOrder overloads delegate with false defaults, ending in the five-argument form that
 * subscribes. Its Observer registers the Disposable with the base presenter and guards each view
 * call with isViewAttached.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.ProductOrderAuthor;
import com.yc.apebusiness.mvp.contract.OrderSearchAuthorContract;
import com.yc.apebusiness.mvp.model.OrderSearchAuthorModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class OrderSearchAuthorPresenter extends BasePresenter<OrderSearchAuthorContract.View> implements OrderSearchAuthorContract.Presenter {

    private OrderSearchAuthorModel mModel;

    public OrderSearchAuthorPresenter() {
        this.mModel = new OrderSearchAuthorModel();
    }


    /**
     * id, keyword and map go to the model unchanged; showProgress controls the show and hide pair,
     * and loadMore reroutes failures from error to loadMoreFail.
     */
    @Override
    public void searchAuthorOrder(int id, String keyword, Map<String, Object> map, boolean showProgress, final boolean loadMore) {
        checkViewAttached();
        mModel.searchAuthorOrder(id, keyword, map).subscribe(new Observer<ProductOrderAuthor>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(ProductOrderAuthor productOrderAuthor) {
                if (isViewAttached()) {
                    mView.displayData(productOrderAuthor);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    if(loadMore){
                        mView.loadMoreFail();
                    }else{
                        mView.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                // Only a successful stream reaches onComplete, because onError and onComplete
                // exclude each other, so progress is hidden here only on success.
                if (isViewAttached() && showProgress) {
                    mView.hideProgress();
                }
            }
        });
    }

    /**
     * Equivalent to searchAuthorOrder(id, keyword, map, false, false).
     */
    @Override
    public void searchAuthorOrder(int id, String keyword, Map<String, Object> map) {
        searchAuthorOrder(id, keyword, map, false);
    }

    @Override
    public void searchAuthorOrder(int id, String keyword, Map<String, Object> map, boolean showProgress) {
        searchAuthorOrder(id, keyword, map, showProgress, false);
    }
}
