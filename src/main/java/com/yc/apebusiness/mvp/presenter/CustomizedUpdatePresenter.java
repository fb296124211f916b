/*
 * Updates an existing customized entry and reports the outcome to the view. updateCustomized sends
 * the entry id with a CustomizedBody through CustomizedUpdateModel and subscribes. Progress is
 * shown on subscription, each Response goes to updateResult, an error's message goes to error, and
 * progress is hidden on completion.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.CustomizedBody;
import com.yc.apebusiness.mvp.contract.CustomizedUpdateContract;
import com.yc.apebusiness.mvp.model.CustomizedUpdateModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CustomizedUpdatePresenter extends BasePresenter<CustomizedUpdateContract.View> implements CustomizedUpdateContract.Presenter {

    private CustomizedUpdateModel mModel;

    public CustomizedUpdatePresenter() {
        this.mModel = new CustomizedUpdateModel();
    }

    @Override
    public void updateCustomized(int id, CustomizedBody customizedBody) {
        // Checked once before the request; each callback re-tests isViewAttached since the view
        // may detach while the update is pending.
        checkViewAttached();
        mModel.updateCustomized(id, customizedBody)
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is registered first and regardless of the view, so it is
                        // tracked by the base presenter.
                        addSubscription(d);
                        if (isViewAttached()) {
                            mView.showProgress();
                        }
                    }

                    @Override
                    public void onNext(Response value) {
                        if (isViewAttached()) {
                            mView.updateResult(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // Only the message reaches the view; hideProgress runs from onComplete
                            // alone.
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
