/*
 * Loads the detail of an author's contribution to a customized order and shows it on the view. The
 * public one-call form defaults showProgress to true, unlike the list presenters, which default to
 * false. The showProgress flag controls the progress indicator and also whether errors are
 * reported. Each request's disposable is handed to the base presenter.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.ContributionDetail;
import com.yc.apebusiness.mvp.contract.ContributionDetailContract;
import com.yc.apebusiness.mvp.model.ContributionDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ContributionDetailPresenter extends BasePresenter<ContributionDetailContract.View> implements ContributionDetailContract.Presenter {

    private ContributionDetailModel mModel = new ContributionDetailModel();

    @Override
    public void getContributionDetail(int authorId, int customizedId) {
        // This defaults to a visible load, with showProgress = true.
        getContributionDetail(authorId, customizedId, true);
    }

    public void getContributionDetail(int authorId, int customizedId, boolean showProgress) {
        checkViewAttached();
        mModel.getContributionDetail(authorId, customizedId).subscribe(new Observer<ContributionDetail>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                // Progress is shown only for visible loads and is hidden in onComplete under the
                // same flag.
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(ContributionDetail contributionDetail) {
                if (isViewAttached()) {
                    mView.displayData(contributionDetail);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors reach the view only when showProgress is true. A silent reload with
                // showProgress = false that fails leaves the view's current content untouched.
                if (isViewAttached() && showProgress) {
                    mView.error(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached() && showProgress) {
                    mView.hideProgress();
                }
            }
        });
    }
}
