/*
 * Submits a review for one product through ReviewProductModel and relays the server Response to
 * the view. reviewProduct subscribes to the model's observable. The observer registers its
 * Disposable, shows progress and passes the response to reviewResult. It finishes by hiding
 * progress on completion or by sending the error message to the view.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductReviewBody;
import com.yc.apebusiness.mvp.contract.ReviewProductContract;
import com.yc.apebusiness.mvp.model.ReviewProductModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReviewProductPresenter extends BasePresenter<ReviewProductContract.View>
        implements ReviewProductContract.Presenter {

    private ReviewProductModel mModel = new ReviewProductModel();

    @Override
    public void reviewProduct(int productId, ProductReviewBody body) {

        checkViewAttached();

        mModel.reviewProduct(productId, body).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {

                addSubscription(d);
                if (isViewAttached()) mView.showProgress();

            }

            @Override
            public void onNext(Response response) {

                // Guarded by isViewAttached, since the callback can run after the view that
                // started the request has detached.
                if (isViewAttached()) mView.reviewResult(response);

            }

            @Override
            public void onError(Throwable e) {

                if (isViewAttached()) mView.error(e.getMessage());

            }

            @Override
            public void onComplete() {

                if (isViewAttached()) mView.hideProgress();

            }
        });

    }

}
