/*
 * Loads one author's product orders and forwards each result to the attached view. Two overloads
 * supply false defaults for showProgress and loadMore and chain into the four-argument method.
 * That method subscribes to the model's Observable and maps its lifecycle onto the view: optional
 * progress, data through displayData, and failures split between loadMoreFail and error.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.ProductOrderAuthor;
import com.yc.apebusiness.mvp.contract.AuthorOrderContract;
import com.yc.apebusiness.mvp.model.AuthorOrderModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AuthorOrderPresenter extends BasePresenter<AuthorOrderContract.View> implements AuthorOrderContract.Presenter{

    /**
     * Created once in the constructor and shared by all order requests.
     */
    private AuthorOrderModel mModel;

    public AuthorOrderPresenter(){
        mModel = new AuthorOrderModel();
    }

    @Override
    public void getAuthorOrder(int authorId, Map<String, Object> paramMap) {
        // getAuthorOrder(7, map) becomes (7, map, false, false): no progress, and any error goes
        // to error.
        getAuthorOrder(authorId,paramMap,false);
    }

    @Override
    public void getAuthorOrder(int authorId, Map<String, Object> paramMap, boolean showProgress) {
        // Fixes loadMore to false, so only the four-argument form can mark a request as paging.
        getAuthorOrder(authorId,paramMap,showProgress,false);
    }

    @Override
    public void getAuthorOrder(int authorId, Map<String, Object> paramMap, boolean showProgress,final boolean loadMore) {
        // The check runs before subscribing, ahead of any request to the model.
        checkViewAttached();
        mModel.getAuthorOrder(authorId,paramMap).subscribe(new Observer<ProductOrderAuthor>() {


            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable is registered before the view check.
                addSubscription(d);
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(ProductOrderAuthor pAuthor) {
                if (isViewAttached()) {
                    // Each ProductOrderAuthor is passed to the view unchanged.
                    mView.displayData(pAuthor);
                }
            }

            @Override
            public void onError(Throwable e) {

                if (isViewAttached()) {
                    // Paging failures call loadMoreFail with no details; first-load failures pass
                    // e.getMessage() to error.
                    if (loadMore) {
                        mView.loadMoreFail();
                    } else {
                        mView.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                // Hidden only when shown, using the same showProgress test as onSubscribe.
                if (isViewAttached() && showProgress) {
                    mView.hideProgress();
                }
            }
        });
    }
}
