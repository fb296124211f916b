/*
 * Submits a review for the given customizedId through ReviewCustomizedModel and keeps a loading
 * dialog open while it runs. The observer opens the dialog on subscribe. When the Response
 * arrives, it closes the dialog before handing the response to reviewResult. On error it closes
 * the dialog without passing the error on.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.CustomizedReviewBody;
import com.yc.apebusiness.mvp.contract.ReviewCustomizedContract;
import com.yc.apebusiness.mvp.model.ReviewCustomizedModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReviewCustomizedPresenter extends BasePresenter<ReviewCustomizedContract.View>
        implements ReviewCustomizedContract.Presenter {

    private ReviewCustomizedModel mModel = new ReviewCustomizedModel();

    @Override
    public void reviewCustomized(int customizedId, CustomizedReviewBody body) {

        checkViewAttached();

        mModel.reviewCustomized(customizedId, body).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {

                addSubscription(d);
                if (isViewAttached()) mView.showLoadingDialog();

            }

            @Override
            public void onNext(Response response) {

                if (isViewAttached()) {

                    // The dialog is dismissed before reviewResult, so the view handles the result
                    // with the dialog already closed. The dismissal happens here on the response
                    // rather than in onComplete.
                    mView.dismissLoadingDialog();
                    mView.reviewResult(response);
                }

            }

            @Override
            public void onError(Throwable e) {

                if (isViewAttached()) mView.dismissLoadingDialog();

            }

            @Override
            public void onComplete() {

            }
        });

    }

}
