/*
 * Removes a user's star from a customized entry and passes the server's Response to the view.
 * unStarCustomized sends both ids through CustomizedUnStarModel and forwards each emitted value to
 * unStarResult when a view is attached. The subscription, error and completion callbacks do no
 * work, so no progress is shown.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.mvp.contract.CustomizedUnStarContract;
import com.yc.apebusiness.mvp.model.CustomizedUnStarModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CustomizedUnStarPresenter extends BasePresenter<CustomizedUnStarContract.View> implements CustomizedUnStarContract.Presenter {

    private CustomizedUnStarModel mModel;

    public CustomizedUnStarPresenter() {
        this.mModel = new CustomizedUnStarModel();
    }

    @Override
    public void unStarCustomized(int customizedId, int userId) {
        // Checked before the call; onNext re-tests attachment because the response may come after
        // the view has detached.
        checkViewAttached();
        mModel.unStarCustomized(customizedId, userId)
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response value) {
                        if (isViewAttached()) {
                            mView.unStarResult(value);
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
