/*
 * Loads the products inside one collection page by page and passes each Products result to the
 * view's displayData. The one- and two-flag overloads of getCollectionChild default the missing
 * showProgress and loadMore to false and delegate to the full version. That version subscribes to
 * CollectionChildModel with collectionId and the query map and registers the Disposable with the
 * base presenter.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.mvp.contract.CollectionChildContract;
import com.yc.apebusiness.mvp.model.CollectionChildModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CollectionChildPresenter extends BasePresenter<CollectionChildContract.View> implements CollectionChildContract.Presenter{
    private CollectionChildModel mModel=new CollectionChildModel();
    @Override
    public void getCollectionChild(int collectionId, Map<String, Object> map) {
        getCollectionChild(collectionId,map,false);
    }

    @Override
    public void getCollectionChild(int collectionId, Map<String, Object> map, boolean showProgress) {
        getCollectionChild(collectionId,map,showProgress,false);
    }

    @Override
    public void getCollectionChild(int collectionId, Map<String, Object> map, boolean showProgress, boolean loadMore) {
        checkViewAttached();
        mModel.getCollectionChild(collectionId, map).subscribe(new Observer<Products>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                // The progress indicator is tied to showProgress at both ends, shown here and
                // hidden in onComplete, so a call made with false triggers neither.
                if (isViewAttached()&&showProgress){
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(Products products) {
                if (isViewAttached()){
                    mView.displayData(products);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()){
                    // loadMore decides how a failure surfaces: loadMoreFail for an append,
                    // otherwise error with the message.
                    if (loadMore){
                        mView.loadMoreFail();
                    }else {
                        mView.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()&&showProgress){
                    mView.hideProgress();
                }
            }
        });

    }
}
