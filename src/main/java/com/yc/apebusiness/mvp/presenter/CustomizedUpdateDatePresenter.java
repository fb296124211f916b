/*
 * Sends a new tender expiry date for a customized item through CustomizedUpdateDateModel and
 * reports the server's Response to a CustomizedUpdateDateContract view. The single method
 * subscribes an Observer that registers its Disposable with the base presenter and calls the view
 * only while isViewAttached holds.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.TenderExpiryDateBody;
import com.yc.apebusiness.mvp.contract.CustomizedUpdateDateContract;
import com.yc.apebusiness.mvp.model.CustomizedUpdateDateModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CustomizedUpdateDatePresenter extends BasePresenter<CustomizedUpdateDateContract.View> implements CustomizedUpdateDateContract.Presenter {

    private CustomizedUpdateDateModel mModel;

    public CustomizedUpdateDatePresenter() {
        this.mModel = new CustomizedUpdateDateModel();
    }


    /**
     * No progress is shown here. An emitted Response reaches the view through updateResult, a
     * failure through error.
     */
    @Override
    public void updateCustomizedDate(int id, TenderExpiryDateBody tenderExpiryDateBody) {
        // Runs before the model call, so the attachment check comes ahead of any subscription.
        checkViewAttached();
        mModel.updateCustomizedDate(id, tenderExpiryDateBody).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Response response) {
                if (isViewAttached()){
                    mView.updateResult(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    mView.error(e.getMessage());
                }
            }

            // The result has already gone to the view in onNext, so completion needs no further
            // step.
            @Override
            public void onComplete() {

            }
        });

    }
}
