/*
 * Loads one user's information by userId through UserInfoModel and passes it to the view's
 * displayData. The observer registers its Disposable, shows progress on subscribe and forwards
 * each UserInfo. It then hides progress when the stream completes, or sends the error message to
 * the view when it fails.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.UserInfo;
import com.yc.apebusiness.mvp.contract.UserInfoContract;
import com.yc.apebusiness.mvp.model.UserInfoModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View>
        implements UserInfoContract.Presenter {

    private UserInfoModel mModel = new UserInfoModel();

    @Override
    public void getUserInfo(int userId) {

        checkViewAttached();

        mModel.getUserInfo(userId)
                .subscribe(new Observer<UserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        // Passed to the base presenter before the view check, so the request is
                        // registered whether or not a view is attached.
                        addSubscription(d);
                        if (isViewAttached()) mView.showProgress();

                    }

                    @Override
                    public void onNext(UserInfo userInfo) {

                        if (isViewAttached()) mView.displayData(userInfo);

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (isViewAttached()) mView.error(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                        if (isViewAttached()) mView.hideProgress();

                    }
                });

    }

}
