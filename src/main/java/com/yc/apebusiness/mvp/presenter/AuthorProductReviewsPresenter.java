/*
 * Loads all product reviews for one author and sends each result to the attached view. The shorter
 * overloads fill in false for showProgress and then loadMore, ending at the four-argument method.
 * That method subscribes to the model's Observable and checks attachment in every callback.
 * Progress follows showProgress, and failures follow loadMore.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.AuthorProductReviews;
import com.yc.apebusiness.mvp.contract.AuthorProductReviewsContract;
import com.yc.apebusiness.mvp.model.AuthorProductReviewsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 描述： 创作者-全部评价
 */
public class AuthorProductReviewsPresenter extends BasePresenter<AuthorProductReviewsContract.View> implements AuthorProductReviewsContract.Presenter{

    /**
     * Assigned in the constructor and reused for every reviews request.
     */
    private AuthorProductReviewsModel mModel;

    public AuthorProductReviewsPresenter() {
        this.mModel = new AuthorProductReviewsModel();
    }

    @Override
    public void getAuthorProductReviews(int authorId, Map<String, Object> paramMap) {
        // Example: getAuthorProductReviews(2, map) runs as (2, map, false, false), a first-page
        // load without a progress indicator.
        getAuthorProductReviews(authorId, paramMap, false);

    }

    @Override
    public void getAuthorProductReviews(int authorId, Map<String, Object> paramMap, boolean showProgress) {
        // Keeps showProgress and sets loadMore to false.
        getAuthorProductReviews(authorId, paramMap, showProgress, false);

    }

    @Override
    public void getAuthorProductReviews(int authorId, Map<String, Object> paramMap, boolean showProgress, final boolean loadMore) {
        // Runs before the model is called, so the attachment check comes before any request.
        checkViewAttached();
        mModel.getAuthorProductReviews(authorId, paramMap).subscribe(new Observer<AuthorProductReviews>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Handing over the Disposable comes first, so it is recorded even when the view is
                // detached.
                addSubscription(d);
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(AuthorProductReviews pReviews) {
                if (isViewAttached()) {
                    // Each AuthorProductReviews emission is passed straight through to the view.
                    mView.displayData(pReviews);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // When paging, loadMoreFail is called; otherwise the throwable's message,
                    // which may be null, goes to error.
                    if (loadMore) {
                        mView.loadMoreFail();
                    } else {
                        mView.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

                // Paired with onSubscribe: progress is hidden only if it was shown for this
                // request.
                if (isViewAttached() && showProgress) {
                    mView.hideProgress();
                }
            }
        });
    }
}
