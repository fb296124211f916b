/*
 * Deletes the customized entry with customizedId and reports the outcome to the view.
 * deleteCustomized subscribes to CustomizedDeleteModel and registers the Disposable with the base
 * presenter. It passes a Response to deleteResult, or a failure's message to error. No progress
 * indicator is shown, and onComplete does nothing.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.mvp.contract.CustomizedDeleteContract;
import com.yc.apebusiness.mvp.model.CustomizedDeleteModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CustomizedDeletePresenter extends BasePresenter<CustomizedDeleteContract.View> implements CustomizedDeleteContract.Presenter{
    private CustomizedDeleteModel mModel=new CustomizedDeleteModel();
    @Override
    public void deleteCustomized(int customizedId) {
        checkViewAttached();
        mModel.deleteCustomized(customizedId).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Response response) {
                // The attachment check repeats in each callback because the view can detach
                // between the request starting and the reply arriving.
                if (isViewAttached()){
                    mView.deleteResult(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    mView.error(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
