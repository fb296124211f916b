/*
 * Marks a contribution to a customized order as selected for the given author and passes the
 * server Response to the view through selectResult. No progress UI is shown. The subscription's
 * disposable is handed to the base presenter.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorId;
import com.yc.apebusiness.mvp.contract.ContributionSelectContract;
import com.yc.apebusiness.mvp.model.ContributionSelectModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ContributionSelectPresenter extends BasePresenter<ContributionSelectContract.View> implements ContributionSelectContract.Presenter {

    private ContributionSelectModel mModel = new ContributionSelectModel();

    @Override
    public void selectContribution(int customizedId, AuthorId authorId) {
        checkViewAttached();
        mModel.selectContribution(customizedId, authorId).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Response response) {
                // The response is delivered only while the view is still attached.
                if (isViewAttached()) {
                    mView.selectResult(response);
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
