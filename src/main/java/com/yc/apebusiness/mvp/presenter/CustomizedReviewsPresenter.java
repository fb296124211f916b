/*
 * Loads the reviews of one customized entry by id and displays them. getCustomizedReviews
 * subscribes to the CustomizedReviewsModel stream and forwards its events to the view. Progress is
 * shown on subscription, the CustomizedReviews value goes to displayData, an error message goes to
 * error, and progress is hidden on completion.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.CustomizedReviews;
import com.yc.apebusiness.mvp.contract.CustomizedReviewsContract;
import com.yc.apebusiness.mvp.model.CustomizedReviewsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CustomizedReviewsPresenter extends BasePresenter<CustomizedReviewsContract.View> implements CustomizedReviewsContract.Presenter {

    private CustomizedReviewsModel mModel;

    public CustomizedReviewsPresenter() {
        this.mModel = new CustomizedReviewsModel();
    }

    @Override
    public void getCustomizedReviews(int id) {
        // Checked once before subscribing; each callback tests isViewAttached again since the view
        // may detach before results arrive.
        checkViewAttached();
        mModel.getCustomizedReviews(id)
                .subscribe(new Observer<CustomizedReviews>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is registered even when no view is attached.
                        addSubscription(d);
                        if (isViewAttached()) {
                            mView.showProgress();
                        }
                    }

                    @Override
                    public void onNext(CustomizedReviews value) {
                        if (isViewAttached()) {
                            mView.displayData(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message text reaches the view here; hideProgress runs from
                        // onComplete alone.
                        if (isViewAttached()) {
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
