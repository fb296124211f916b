/*
 * Loads a page of an author's products for a collection, filtered by a conditions map. The shorter
 * overloads fill in defaults: first showProgress = false, then loadMore = false. All three end in
 * the four-argument method. The loadMore flag chooses how a failure is reported, and showProgress
 * controls whether a progress indicator brackets the request. Each request's disposable is handed
 * to the base presenter.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.mvp.contract.CollectionChildOtherContract;
import com.yc.apebusiness.mvp.model.CollectionChildOtherModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CollectionChildOtherPresenter extends BasePresenter<CollectionChildOtherContract.View> implements CollectionChildOtherContract.Presenter {

    private CollectionChildOtherModel mModel = new CollectionChildOtherModel();

    @Override
    public void getCollectionChildOther(int authorId, Map<String, Object> conditions) {
        // This passes showProgress = false, so the default call loads without a progress
        // indicator.
        getCollectionChildOther(authorId, conditions, false);
    }

    @Override
    public void getCollectionChildOther(int authorId, Map<String, Object> conditions, boolean showProgress) {
        // This passes loadMore = false, so errors from this call are treated as a failed full
        // load.
        getCollectionChildOther(authorId, conditions, showProgress, false);
    }

    @Override
    public void getCollectionChildOther(int authorId, Map<String, Object> conditions, boolean showProgress, boolean loadMore) {
        checkViewAttached();
        // The conditions map is passed to the model unchanged; this class adds no paging keys of
        // its own.
        mModel.getCollectionChildOther(authorId, conditions).subscribe(new Observer<Products>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(Products products) {
                if (isViewAttached()) {
                    mView.displayData(products);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // A failed next-page request calls loadMoreFail instead of error(message).
                    // This lets the view tell a failed append apart from a failed first load.
                    if (loadMore) {
                        mView.loadMoreFail();
                    } else {
                        mView.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                // This matches the showProgress check in onSubscribe, so the indicator is hidden
                // only when it was shown.
                if (isViewAttached() && showProgress) {
                    mView.hideProgress();
                }
            }
        });
    }


}
