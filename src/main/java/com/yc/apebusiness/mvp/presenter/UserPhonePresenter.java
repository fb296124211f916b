/*
 * Changes a user's phone number through UserPhoneModel and reports back to the attached view. A
 * progress dialog opens on subscribe and closes on either error or completion, and each Response
 * goes to updateUserPhoneResult.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.UserPhoneBody;
import com.yc.apebusiness.mvp.contract.UserPhoneContract;
import com.yc.apebusiness.mvp.model.UserPhoneModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 用户手机号码变更P
 */
public class UserPhonePresenter extends BasePresenter<UserPhoneContract.View>
        implements UserPhoneContract.Presenter {

    private UserPhoneModel mModel = new UserPhoneModel();

    @Override
    public void updateUserPhone(int userId, UserPhoneBody body) {
        // Each callback below tests isViewAttached again, as the view may detach during the
        // request.
        checkViewAttached();
        mModel.updateUserPhone(userId, body).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is handed to the base presenter before the dialog opens.
                addSubscription(d);
                if(isViewAttached()) {
                    mView.showProgressDialog();
                }
            }

            @Override
            public void onNext(Response response) {
                if (isViewAttached()){
                    mView.updateUserPhoneResult(response);
                }
            }

            // An error only closes the dialog; the throwable is not passed to the view, and
            // updateUserPhoneResult is not called.
            @Override
            public void onError(Throwable e) {
                if(isViewAttached()) {
                    mView.dismissProgressDialog();
                }
            }

            @Override
            public void onComplete() {
                // Completion closes the same dialog, so every path that ends the request takes it
                // down.
                if(isViewAttached()){
                    mView.dismissProgressDialog();
                }
            }

        });
    }
}
