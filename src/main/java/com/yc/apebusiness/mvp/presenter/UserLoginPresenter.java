/*
 * Logs a user in with a UserLoginBody through UserLoginModel and drives the attached view through
 * progress, result and error. The subscription's disposable goes to the base presenter and the
 * progress indicator appears on subscribe. Each UserLoginResponse goes to loginResult, and the
 * indicator is hidden only on normal completion.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.UserLoginResponse;
import com.yc.apebusiness.data.body.UserLoginBody;
import com.yc.apebusiness.mvp.contract.UserLoginContract;
import com.yc.apebusiness.mvp.model.UserLoginModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserLoginPresenter extends BasePresenter<UserLoginContract.View>
        implements UserLoginContract.Presenter {

    private UserLoginModel mModel = new UserLoginModel();

    @Override
    public void userLogin(UserLoginBody body) {
        // The callbacks re-test isViewAttached, since the view may go away before the response
        // arrives.
        checkViewAttached();
        mModel.userLogin(body).subscribe(new Observer<UserLoginResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                if(isViewAttached()) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(UserLoginResponse response) {
                if (isViewAttached()) {
                    mView.loginResult(response);
                }
            }

            // Only the throwable's message reaches the view here; hideProgress is not called on
            // this path.
            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    mView.error(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                if(isViewAttached()) {
                    mView.hideProgress();
                }
            }
        });
    }
}
