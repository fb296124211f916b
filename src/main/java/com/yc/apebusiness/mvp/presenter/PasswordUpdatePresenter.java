/*
 * Sends a password change for one user through PasswordUpdateModel and relays the outcome to the
 * attached view. updatePassword subscribes to the model's observable. The observer registers its
 * Disposable with the base presenter and shows progress. It hands the server Response to
 * updateResult, then hides progress on completion or passes the error message on failure.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.PasswordUpdateBody;
import com.yc.apebusiness.mvp.contract.PasswordUpdateContract;
import com.yc.apebusiness.mvp.model.PasswordUpdateModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PasswordUpdatePresenter extends BasePresenter<PasswordUpdateContract.View>
        implements PasswordUpdateContract.Presenter {

    private PasswordUpdateModel mModel = new PasswordUpdateModel();

    @Override
    public void updatePassword(int userId, PasswordUpdateBody body) {

        checkViewAttached();
        mModel.updatePassword(userId, body)
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        // The Disposable goes to addSubscription first, before any view call, so
                        // the request is registered even if no view is attached when it starts.
                        addSubscription(d);
                        if (isViewAttached()) mView.showProgress();

                    }

                    @Override
                    public void onNext(Response o) {

                        // Each callback re-checks isViewAttached, since it can run later than the
                        // call that subscribed.
                        if (isViewAttached()) mView.updateResult(o);

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (isViewAttached()) mView.error(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                        // RxJava ends a stream with either onError or onComplete, not both, so
                        // hideProgress here runs only when the request finishes without error.
                        if (isViewAttached()) mView.hideProgress();

                    }
                });

    }

}
