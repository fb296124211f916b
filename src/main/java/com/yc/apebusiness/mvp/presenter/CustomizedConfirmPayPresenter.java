/*
 * Confirms payment for the customized entry with customizedId and shows the result.
 * customizedConfirmPay subscribes to CustomizedConfirmPayModel and registers the Disposable with
 * the base presenter. It opens a progress dialog that is dismissed on either terminal event, and a
 * Response goes to confirmPayResult.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.mvp.contract.CustomizedConfirmPayContract;
import com.yc.apebusiness.mvp.model.CustomizedConfirmPayModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CustomizedConfirmPayPresenter extends BasePresenter<CustomizedConfirmPayContract.View> implements CustomizedConfirmPayContract.Presenter{
    private CustomizedConfirmPayModel mModel=new CustomizedConfirmPayModel();
    @Override
    public void customizedConfirmPay(int customizedId) {
        checkViewAttached();

        mModel.customizedConfirmPay(customizedId).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                if (isViewAttached()){
                    mView.showProgressDialog();
                }
            }

            @Override
            public void onNext(Response response) {
                if (isViewAttached()){
                    mView.confirmPayResult(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()){
                    mView.dismissProgressDialog();
                }
            }

            @Override
            public void onComplete() {
                // Under the RxJava Observer contract exactly one of onError or onComplete ends the
                // stream, so the dialog is dismissed once, whichever way the request ends.
                if (isViewAttached()){
                    mView.dismissProgressDialog();
                }
            }
        });
    }
}
