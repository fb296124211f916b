/*
 * Requests one author's products for sale and forwards each result to the attached view. The
 * requestData overloads add false defaults for showProgress and loadMore and delegate to the
 * four-argument form. That form subscribes to the model's Observable, registers the Disposable
 * with the base class, and maps each callback onto the view. Every callback first checks
 * isViewAttached.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.AuthorProducts;
import com.yc.apebusiness.mvp.contract.AuthorProductsContract;
import com.yc.apebusiness.mvp.model.AuthorProductsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 描述： 创造者-出售
 */
public class AuthorProductsPresenter extends BasePresenter<AuthorProductsContract.View> implements AuthorProductsContract.Presenter{

    /**
     * Built in the constructor and used by every requestData call.
     */
    private AuthorProductsModel mModel;

    public AuthorProductsPresenter() {
        this.mModel = new AuthorProductsModel();
    }

    @Override
    public void requestData(int authorId,Map<String, Object> paramMap) {
        // requestData(4, map) becomes (4, map, false, false): a silent first-page load.
        requestData(authorId,paramMap,false);
    }

    @Override
    public void requestData(int authorId,Map<String, Object> paramMap, boolean showProgress) {
        // Only the four-argument form can mark a request as loading more.
        requestData(authorId,paramMap, showProgress, false);
    }

    @Override
    public void requestData(int authorId,Map<String, Object> paramMap, boolean showProgress, final boolean loadMore) {
        // Checked before the subscription is created.
        checkViewAttached();

        mModel.requestData(authorId,paramMap).subscribe(new Observer<AuthorProducts>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Registered before the view check, so the Disposable is kept even when the view
                // is gone.
                addSubscription(d);
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(AuthorProducts pProducts) {
                if (isViewAttached()) {
                    // The emitted AuthorProducts goes to the view unchanged.
                    mView.displayData(pProducts);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // A failed next page calls loadMoreFail; a failed first load passes the error
                    // message to error.
                    if (loadMore) {
                        mView.loadMoreFail();
                    } else {
                        mView.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                // Progress is hidden only when showProgress was set, matching onSubscribe.
                if (isViewAttached() && showProgress) {
                    mView.hideProgress();
                }
            }
        });
    }
}
