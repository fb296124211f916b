/*
 * Deletes a contribution from a customized order on behalf of the given author and passes the
 * server Response to the view. No progress UI is shown. The subscription's disposable is handed to
 * the base presenter.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorId;
import com.yc.apebusiness.mvp.contract.ContributionDeleteContract;
import com.yc.apebusiness.mvp.model.ContributionDeleteModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ContributionDeletePresenter extends BasePresenter<ContributionDeleteContract.View> implements ContributionDeleteContract.Presenter {

    private ContributionDeleteModel mModel = new ContributionDeleteModel();

    @Override
    public void deleteContribution(int customizedId, AuthorId authorId) {
        checkViewAttached();
        mModel.deleteContribution(customizedId, authorId).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Response response) {
                // A response is delivered only while the view is still attached.
                if (isViewAttached()) {
                    mView.deleteResult(response);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
