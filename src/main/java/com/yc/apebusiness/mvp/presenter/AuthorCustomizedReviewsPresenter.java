/*
 * Fetches the reviews for an author's customized entries and forwards each result to the attached
 * view. The two-argument overload, declared last, and the three-argument one fill in false
 * defaults and lead to the four-argument method. That method subscribes to the model's Observable,
 * shows and hides progress according to showProgress, and reports failures by loadMore. Every
 * callback first checks isViewAttached.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.AuthorCustomizedReviews;
import com.yc.apebusiness.mvp.contract.AuthorCustomizedReviewsContract;
import com.yc.apebusiness.mvp.model.AuthorCustomizedReviewsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 描述： 创造者-定制详情-全部评论-商家详情
 */
public class AuthorCustomizedReviewsPresenter extends BasePresenter<AuthorCustomizedReviewsContract.View> implements AuthorCustomizedReviewsContract.Presenter {

    /**
     * Created in the constructor and reused for each reviews request.
     */
    private AuthorCustomizedReviewsModel mModel;

    public AuthorCustomizedReviewsPresenter(){
        mModel = new AuthorCustomizedReviewsModel();
    }

    @Override
    public void getAuthorCustomizedReviews(int authorId, Map<String, Object> paramMap, boolean showProgress) {
        // Always passes loadMore as false, so failures from this overload go to error.
        getAuthorCustomizedReviews(authorId,paramMap,showProgress,false);
    }

    @Override
    public void getAuthorCustomizedReviews(int authorId, Map<String, Object> paramMap, boolean showProgress, final boolean loadMore) {
        // Runs before the model call, so the attachment check comes before any request is made.
        checkViewAttached();
        mModel.getAuthorCustomizedReviews(authorId,paramMap).subscribe(new Observer<AuthorCustomizedReviews>() {


            @Override
            public void onSubscribe(Disposable d) {
                // Registered first, before the showProgress test, so the Disposable is kept even
                // when no view work happens.
                addSubscription(d);
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(AuthorCustomizedReviews pAuthorCustomizedProductsPresenter) {
                if (isViewAttached()) {
                    // The emitted AuthorCustomizedReviews is passed to the view unchanged.
                    mView.displayData(pAuthorCustomizedProductsPresenter);
                }
            }

            @Override
            public void onError(Throwable e) {

                if (isViewAttached()) {
                    // A paging failure calls loadMoreFail; a first load instead passes the
                    // throwable's message, possibly null, to error.
                    if (loadMore) {
                        mView.loadMoreFail();
                    } else {
                        mView.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                // Mirrors onSubscribe: hideProgress is called only when showProgress was true.
                if (isViewAttached() && showProgress) {
                    mView.hideProgress();
                }
            }
        });
    }

    @Override
    public void getAuthorCustomizedReviews(int authorId, Map<String, Object> paramMap) {
        // Chains two steps: (id, map) becomes (id, map, false) and then (id, map, false, false), a
        // silent first-page load.
        getAuthorCustomizedReviews(authorId,paramMap,false);
    }
}
