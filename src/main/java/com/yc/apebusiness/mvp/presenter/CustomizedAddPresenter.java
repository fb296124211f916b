/*
 * Submits a new customized entry and reports the outcome to the attached view. addCustomized hands
 * the CustomizedBody to CustomizedAddModel and subscribes to the returned stream. Its events map
 * onto the view in order: subscription shows progress, each Response goes to addResult, an error
 * passes its message to error, and completion hides progress.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.CustomizedBody;
import com.yc.apebusiness.mvp.contract.CustomizedAddContract;
import com.yc.apebusiness.mvp.model.CustomizedAddModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CustomizedAddPresenter extends BasePresenter<CustomizedAddContract.View> implements CustomizedAddContract.Presenter {

    private CustomizedAddModel mModel;

    public CustomizedAddPresenter() {
        this.mModel = new CustomizedAddModel();
    }

    @Override
    public void addCustomized(CustomizedBody customizedBody) {
        // The attachment check runs once before the request; every callback below re-tests
        // isViewAttached because the view may have detached by the time a result arrives.
        checkViewAttached();
        mModel.addCustomized(customizedBody)
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is registered first and unconditionally, so the stream is
                        // tracked by the base presenter even when no view is attached.
                        addSubscription(d);
                        if (isViewAttached()) {
                            mView.showProgress();
                        }
                    }

                    @Override
                    public void onNext(Response value) {
                        if (isViewAttached()) {
                            mView.addResult(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // Only the message text reaches the view; hideProgress is called from
                            // onComplete alone.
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
