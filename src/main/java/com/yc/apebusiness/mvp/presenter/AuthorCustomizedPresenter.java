/*
 * Fetches an author's customized entries and forwards each emission to the attached view. The
 * shorter overloads default showProgress and loadMore to false and chain into the four-argument
 * method. That method subscribes to the model's Observable; each callback checks that the view is
 * still attached before touching it. Progress display is tied to showProgress, and failures are
 * split by loadMore.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.AuthorCustomized;
import com.yc.apebusiness.mvp.contract.AuthorCustomizedContract;
import com.yc.apebusiness.mvp.model.AuthorCustomizedModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 描述： 创造者-定制
 */
public class AuthorCustomizedPresenter extends BasePresenter<AuthorCustomizedContract.View> implements AuthorCustomizedContract.Presenter {

    /**
     * Set in the constructor and shared by all calls to getAuthorCustomized.
     */
    private AuthorCustomizedModel mModel;

    public AuthorCustomizedPresenter(){
        mModel = new AuthorCustomizedModel();
    }


    @Override
    public void getAuthorCustomized(int authorId, Map<String, Object> paramMap) {
        // Example: getAuthorCustomized(3, map) runs as (3, map, false, false), a first-page load
        // with no progress indicator.
        getAuthorCustomized(authorId,paramMap,false);
    }

    @Override
    public void getAuthorCustomized(int authorId, Map<String, Object> paramMap, boolean showProgress) {
        // Adds only the loadMore default of false.
        getAuthorCustomized(authorId,paramMap,showProgress,false);
    }

    @Override
    public void getAuthorCustomized(int authorId, Map<String, Object> paramMap, boolean showProgress,final boolean loadMore) {
        // The check runs before the subscription is created.
        checkViewAttached();
        mModel.getAuthorCustomized(authorId,paramMap).subscribe(new Observer<AuthorCustomized>() {


            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable goes to addSubscription before the view check, so it is kept even
                // when the view is gone.
                addSubscription(d);
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(AuthorCustomized pCustomized) {
                if (isViewAttached()) {
                    // Each emitted AuthorCustomized is passed on as-is; this presenter does no
                    // filtering.
                    mView.displayData(pCustomized);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // When paging, the view gets loadMoreFail with no message; otherwise it gets
                    // error with the throwable's message.
                    if (loadMore) {
                        mView.loadMoreFail();
                    } else {
                        mView.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                // Progress is only hidden when it was requested, so silent loads never call
                // hideProgress.
                if (isViewAttached() && showProgress) {
                    mView.hideProgress();
                }
            }
        });
    }
}
