/*
 * Loads one author's full customized list and passes each result to the attached view. The two
 * shorter overloads fill in defaults and hand off to the four-argument method. That method
 * subscribes to the model's Observable and maps its callbacks onto the view. Progress is shown on
 * subscribe and hidden on completion only when the caller asks for it, results go to
 * displayDataAll, and errors go to loadMoreFail when paging or to error otherwise.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.AuthorCustomized;
import com.yc.apebusiness.mvp.contract.AuthorCustomizedAllContract;
import com.yc.apebusiness.mvp.model.AuthorCustomizedAllModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 描述： 创造者-商家-定制全部
 */
public class AuthorCustomizedAllPresenter extends BasePresenter<AuthorCustomizedAllContract.View> implements AuthorCustomizedAllContract.Presenter{

    /**
     * Built once in the constructor and reused for every request; this class adds no other fields.
     */
    private AuthorCustomizedAllModel mModel;

    public AuthorCustomizedAllPresenter() {
        this.mModel = new AuthorCustomizedAllModel();
    }

    @Override
    public void getAuthorCustomizedAll(int authorId, Map<String, Object> paramMap) {
        // Defaults showProgress to false, so getAuthorCustomizedAll(5, map) becomes (5, map,
        // false, false): a silent first-page load.
        getAuthorCustomizedAll(authorId, paramMap, false);
    }

    @Override
    public void getAuthorCustomizedAll(int authorId, Map<String, Object> paramMap, boolean showProgress) {
        // Keeps the caller's progress choice but treats the request as a first load, so a failure
        // reaches error rather than loadMoreFail.
        getAuthorCustomizedAll(authorId, paramMap, showProgress, false);
    }

    @Override
    public void getAuthorCustomizedAll(int authorId, Map<String, Object> paramMap, boolean showProgress, final boolean loadMore) {
        // Runs before subscribing, so the attachment check comes before any request to the model.
        checkViewAttached();
        mModel.getAuthorCustomizedAll(authorId, paramMap).subscribe(new Observer<AuthorCustomized>() {


            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable is passed to addSubscription before the attachment test, so the
                // base class gets it even when the progress step is skipped.
                addSubscription(d);
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(AuthorCustomized pCustomized) {
                if (isViewAttached()) {
                    // displayDataAll runs while holding this presenter's monitor, so it cannot
                    // overlap other code synchronized on the same presenter instance.
                    synchronized (AuthorCustomizedAllPresenter.this) {
                        mView.displayDataAll(pCustomized);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // loadMore picks the failure path: a failed next page calls loadMoreFail,
                    // while a first load passes the throwable's message, which can be null, to
                    // error.
                    if (loadMore) {
                        mView.loadMoreFail();
                    } else {
                        mView.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                // Hides progress only when this call was asked to show it, matching the condition
                // in onSubscribe.
                if (isViewAttached() && showProgress) {
                    mView.hideProgress();
                }
            }
        });
    }
}
