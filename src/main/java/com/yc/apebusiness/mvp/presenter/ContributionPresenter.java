/*
 * Loads a page of contributions for a customized order, filtered by a conditions map, and passes
 * it to the view. The two shorter overloads add defaults in turn: first showProgress = false, then
 * loadMore = false. All three end in the four-argument method. On failure the error is logged,
 * then loadMore chooses between loadMoreFail and a general error(message). A progress indicator
 * brackets the request only when showProgress is set. Each request's disposable is handed to the
 * base presenter.
 */
package com.yc.apebusiness.mvp.presenter;

import android.util.Log;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Contribution;
import com.yc.apebusiness.mvp.contract.ContributionContract;
import com.yc.apebusiness.mvp.model.ContributionModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ContributionPresenter extends BasePresenter<ContributionContract.View> implements ContributionContract.Presenter {

    private ContributionModel mModel = new ContributionModel();

    @Override
    public void getContribution(int customizedId, Map<String, Object> conditions) {
        // This passes showProgress = false, so the default call is a silent load.
        getContribution(customizedId, conditions, false);
    }

    @Override
    public void getContribution(int customizedId, Map<String, Object> conditions, boolean showProgress) {
        // This passes loadMore = false, so failures from this call are reported as a general
        // error.
        getContribution(customizedId, conditions, showProgress, false);
    }

    @Override
    public void getContribution(int customizedId, Map<String, Object> conditions, boolean showProgress, boolean loadMore) {
        checkViewAttached();
        mModel.getContribution(customizedId, conditions).subscribe(new Observer<Contribution>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                // The indicator is shown only when asked for, and onComplete hides it under the
                // same flag.
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(Contribution contribution) {
                if (isViewAttached()) {
                    mView.displayData(contribution);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Log.e rejects a null message, so guard exceptions without one
                Log.e("tag3", String.valueOf(e.getMessage()));
                // The error is logged before the attached-view check, so it is recorded even after
                // the view has gone.
                if (isViewAttached()) {
                    // A failed next-page request calls loadMoreFail, while a failed first load
                    // passes the message to error(). This lets the view keep the two cases apart.
                    if (loadMore) {
                        mView.loadMoreFail();
                    } else {
                        mView.error(e.getMessage());
                    }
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
