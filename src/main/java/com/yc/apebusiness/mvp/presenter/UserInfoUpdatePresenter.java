/*
 * Sends an info update for one user through UserInfoUpdateModel and reports the outcome to the
 * attached view. Subscribing puts the view in its loading state, each emitted Response goes to
 * updateResult, and an error's message goes to updateError.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.UserInfoBody;
import com.yc.apebusiness.mvp.contract.UserInfoUpdateContract;
import com.yc.apebusiness.mvp.model.UserInfoUpdateModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserInfoUpdatePresenter extends BasePresenter<UserInfoUpdateContract.View>
        implements UserInfoUpdateContract.Presenter {

    private UserInfoUpdateModel mModel = new UserInfoUpdateModel();

    /**
     * Every callback below tests isViewAttached again, because the view can detach while the
     * request is still running.
     */
    @Override
    public void updateUserInfo(int userId,UserInfoBody body) {
        checkViewAttached();
        mModel.updateUserInfo(userId,body).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is handed to the base presenter before the loading state is
                // shown.
                addSubscription(d);
                if(isViewAttached()) {
                    mView.updateLoading();
                }
            }

            @Override
            public void onNext(Response response) {
                if(isViewAttached()) {
                    mView.updateResult(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(isViewAttached()) {
                    mView.updateError(e.getMessage());
                }
            }

            // Completion makes no view call, so updateResult or updateError is the last thing the
            // view hears about a request.
            @Override
            public void onComplete() {

            }
        });
    }
}
