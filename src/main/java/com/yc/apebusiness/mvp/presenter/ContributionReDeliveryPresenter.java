/*
 * Re-submits a contribution for a customized order and passes the server Response to the view
 * through reDeliveryResult. A loading dialog is shown when the subscription starts and dismissed
 * on either a result or an error. The disposable is handed to the base presenter. Each view call
 * checks that the view is still attached.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ContributionBody;
import com.yc.apebusiness.mvp.contract.ContributionReDeliveryContract;
import com.yc.apebusiness.mvp.model.ContributionReDeliveryModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ContributionReDeliveryPresenter extends BasePresenter<ContributionReDeliveryContract.View> implements ContributionReDeliveryContract.Presenter {

    private ContributionReDeliveryModel mModel = new ContributionReDeliveryModel();

    @Override
    public void reDeliveryContribution(int customizedId, ContributionBody body) {
        checkViewAttached();
        mModel.reDeliveryContribution(customizedId, body).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                // The dialog is opened at subscription time, so it is already visible before the
                // request can complete.
                if (isViewAttached()) {
                    mView.showLoadingDialog();
                }
            }

            @Override
            public void onNext(Response response) {
                if (isViewAttached()) {
                    // The dialog is dismissed before reDeliveryResult, so the view processes the
                    // response with no dialog showing.
                    mView.dismissLoadingDialog();
                    mView.reDeliveryResult(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // An error closes the dialog, but the view receives no error message.
                    mView.dismissLoadingDialog();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
