/*
 * Posts a reply to one review through ProductReviewsReplyModel and reports the server Response
 * back to the view. reviewsReply subscribes to the model's observable. The observer registers its
 * Disposable, shows progress and passes the response to replyResult. It then either hides progress
 * on completion or forwards the error message.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ReviewReplyBody;
import com.yc.apebusiness.mvp.contract.ReviewsReplyContract;
import com.yc.apebusiness.mvp.model.ProductReviewsReplyModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProductReviewsReplyPresenter extends BasePresenter<ReviewsReplyContract.View>
        implements ReviewsReplyContract.Presenter {

    private ProductReviewsReplyModel mModel = new ProductReviewsReplyModel();

    @Override
    public void reviewsReply(int reviewId, ReviewReplyBody body) {

        checkViewAttached();

        mModel.reviewsReply(reviewId, body)
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        // Stored through addSubscription first, before any view call, so it is
                        // registered even when the view is already gone.
                        addSubscription(d);
                        if (isViewAttached()) mView.showProgress();

                    }

                    @Override
                    public void onNext(Response o) {

                        if (isViewAttached()) mView.replyResult(o);

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (isViewAttached()) mView.error(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                        // Reached only on success; after an error RxJava calls onError instead of
                        // this method.
                        if (isViewAttached()) mView.hideProgress();

                    }
                });

    }

}
