/*
 * Submits a new contribution for a customized order and passes the server Response to the view. A
 * loading dialog stays up from subscription until a result or an error arrives. The disposable is
 * handed to the base presenter. Each view call is guarded by an attached-view check.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ContributionBody;
import com.yc.apebusiness.mvp.contract.ContributionAddContract;
import com.yc.apebusiness.mvp.model.ContributionAddModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ContributionAddPresenter extends BasePresenter<ContributionAddContract.View> implements ContributionAddContract.Presenter {

    private ContributionAddModel mModel = new ContributionAddModel();

    @Override
    public void addContribution(int customizedId, ContributionBody body) {
        checkViewAttached();
        mModel.addContribution(customizedId, body).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                // The loading dialog opens here, at subscription time, before the request can
                // complete.
                if (isViewAttached()) {
                    mView.showLoadingDialog();
                }
            }

            @Override
            public void onNext(Response response) {
                if (isViewAttached()) {
                    // The dialog is closed before addResult, so the view receives the response
                    // with no dialog open.
                    mView.dismissLoadingDialog();
                    mView.addResult(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // A failure only closes the dialog; the view gets no error message.
                    mView.dismissLoadingDialog();
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
