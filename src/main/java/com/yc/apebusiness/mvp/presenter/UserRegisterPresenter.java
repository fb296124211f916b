/*
 * Registers a user with a UserRegisterBody through UserRegisterModel and forwards the outcome to
 * the attached view. Subscribing shows progress, each Response goes to registerResult, and an
 * error's message goes to error.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.UserRegisterBody;
import com.yc.apebusiness.mvp.contract.UserRegisterContract;
import com.yc.apebusiness.mvp.model.UserRegisterModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserRegisterPresenter extends BasePresenter<UserRegisterContract.View>
        implements UserRegisterContract.Presenter {

    private UserRegisterModel mModel = new UserRegisterModel();

    @Override
    public void userRegister(UserRegisterBody body) {
        // The callbacks re-test isViewAttached, because the view may detach before the server
        // answers.
        checkViewAttached();
        mModel.userRegister(body).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable goes to the base presenter before progress is shown.
                addSubscription(d);
                if(isViewAttached()) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(Response response) {
                if (isViewAttached()) {
                    mView.registerResult(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    mView.error(e.getMessage());
                }
            }

            // Completion makes no view call, so hideProgress is never called from this presenter.
            @Override
            public void onComplete() {

            }
        });
    }

}
