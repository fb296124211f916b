/*
 * Delivers a contribution for a customized order and passes the server Response to the view
 * through deliveryResult. A loading dialog covers the request: it is shown on subscription and
 * dismissed on either a result or an error. The disposable is handed to the base presenter. Each
 * view call checks that the view is still attached.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ContributionBody;
import com.yc.apebusiness.mvp.contract.ContributionDeliveryContract;
import com.yc.apebusiness.mvp.model.ContributionDeliveryModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ContributionDeliveryPresenter extends BasePresenter<ContributionDeliveryContract.View> implements ContributionDeliveryContract.Presenter {

    private ContributionDeliveryModel mModel = new ContributionDeliveryModel();

    @Override
    public void deliveryContribution(int customizedId, ContributionBody body) {
        checkViewAttached();
        mModel.deliveryContribution(customizedId, body).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                // The dialog is opened at subscription time, so it is visible for the whole
                // request.
                if (isViewAttached()) {
                    mView.showLoadingDialog();
                }
            }

            @Override
            public void onNext(Response response) {
                if (isViewAttached()) {
                    // The dialog is dismissed before deliveryResult, so the view handles the
                    // response with no dialog showing.
                    mView.dismissLoadingDialog();
                    mView.deliveryResult(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // An error closes the dialog but passes no message on to the view.
                    mView.dismissLoadingDialog();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
