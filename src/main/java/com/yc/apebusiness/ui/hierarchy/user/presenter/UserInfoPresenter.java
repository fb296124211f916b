/*
 * Loads one user's profile into the bound view and sends profile updates. getUserInfo drives the
 * full-screen loading, content, empty and error states from the reply's code. update shows a
 * progress dialog around the request. Both methods request from mDataManager on the io scheduler,
 * observe on the Android main thread, and register the subscription through addSubscribe.
 */
package com.yc.apebusiness.ui.hierarchy.user.presenter;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.UserInfo;
import com.yc.apebusiness.data.body.UserInfoBody;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.user.contract.UserInfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {
    /**
     * Shows loading first, then requests the profile for the given id. The screen stays in loading
     * until onNext or onError changes it.
     */
    @Override
    public void getUserInfo(int id) {
        mView.showLoading();
        addSubscribe(mDataManager.getUserInfo(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<UserInfo>() {

                    @Override
                    public void onNext(UserInfo userInfo) {
                        // Code 0 passes the profile to userInfo() and then shows content. Code
                        // 1006 shows the empty state. Any other code, for example 9, shows the
                        // error state plus the reply's message.
                        switch (userInfo.getCode()) {
                            case 0:
                                mView.userInfo(userInfo);
                                mView.showContent();
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(userInfo.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        // Request failures, as distinct from error codes in a reply, go to
                        // BasePresenter's error().
                        error(throwable);
                    }
                }));
    }

    /**
     * Sends the body for user id. The progress dialog opened here is closed by both consumers, so
     * it never outlives the request.
     */
    @Override
    public void update(int id, UserInfoBody body) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.updateUserInfo(id, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // updateResult gets the raw Response without a code check, leaving the
                        // view to judge success. The dialog closes after the view has handled it.
                        mView.updateResult(response);
                        mView.hideProgressDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showErrorMsg(throwable.getMessage());
                        mView.hideProgressDialog();
                    }
                }));
    }
}
