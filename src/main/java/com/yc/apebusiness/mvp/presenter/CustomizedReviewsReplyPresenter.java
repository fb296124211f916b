/*
 * Posts a reply to one review and reports the server's Response to the view. reviewsReply sends
 * the review id and the ReviewReplyBody through CustomizedReviewsReplyModel. The callbacks show
 * progress on subscription, pass each Response to replyResult, pass an error's message to error,
 * and hide progress on completion. The view type comes from ReviewsReplyContract.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ReviewReplyBody;
import com.yc.apebusiness.mvp.contract.ReviewsReplyContract;
import com.yc.apebusiness.mvp.model.CustomizedReviewsReplyModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CustomizedReviewsReplyPresenter extends BasePresenter<ReviewsReplyContract.View> implements ReviewsReplyContract.Presenter {

    private CustomizedReviewsReplyModel mModel;

    public CustomizedReviewsReplyPresenter() {
        this.mModel = new CustomizedReviewsReplyModel();
    }

    @Override
    public void reviewsReply(int reviewId, ReviewReplyBody reviewReplyBody) {
        // Checked before the request is sent; each callback re-tests isViewAttached because the
        // reply may arrive after the view has gone.
        checkViewAttached();
        mModel.reviewsReply(reviewId, reviewReplyBody)
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is registered first and regardless of the view, so the
                        // request stays tracked.
                        addSubscription(d);
                        if (isViewAttached()) {
                            mView.showProgress();
                        }
                    }

                    @Override
                    public void onNext(Response value) {
                        if (isViewAttached()) {
                            mView.replyResult(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // Only the message reaches the view; progress is hidden from
                            // onComplete alone.
                            mView.error(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            mView.hideProgress();
                        }
                    }
                });
    }

}
