/*
 * Stars a customized entry for a user and passes the server's Response to the view. starCustomized
 * sends both ids through CustomizedStarModel and forwards each emitted value to starResult when a
 * view is attached. The subscription, error and completion callbacks do no work, so no progress is
 * shown.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.mvp.contract.CustomizedStarContract;
import com.yc.apebusiness.mvp.model.CustomizedStarModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CustomizedStarPresenter extends BasePresenter<CustomizedStarContract.View> implements CustomizedStarContract.Presenter {

    private CustomizedStarModel mModel;

    public CustomizedStarPresenter() {
        this.mModel = new CustomizedStarModel();
    }

    @Override
    public void starCustomized(int customizedId, int userId) {
        // The view is checked once before the call and again before starResult, since the response
        // may arrive after this method returns.
        checkViewAttached();
        mModel.starCustomized(customizedId, userId)
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response value) {
                        if (isViewAttached()) {
                            mView.starResult(value);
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
