/*
 * Requests one user's identify info from the model and passes the single result to the attached
 * view. The only entry point subscribes to the model's Observable. Progress is shown on subscribe
 * whenever the view is attached, and hidden inside onNext just before the data is shown, not in
 * onComplete. A failure reports the throwable's message through error.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.AuthorIdentifyInfo;
import com.yc.apebusiness.mvp.contract.AuthorIdentifyInfoContract;
import com.yc.apebusiness.mvp.model.AuthorIdentifyInfoModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Fetches a single AuthorIdentifyInfo for one user, with no paging.
 */
public class AuthorIdentifyInfoPresenter extends BasePresenter<AuthorIdentifyInfoContract.View> implements AuthorIdentifyInfoContract.Presenter{

    /**
     * Created in the constructor and used by getAuthorIdentifyInfo.
     */
    private AuthorIdentifyInfoModel mModel;

    public AuthorIdentifyInfoPresenter(){
        mModel = new AuthorIdentifyInfoModel();
    }

    @Override
    public void getAuthorIdentifyInfo(int userId) {
        // Checked before subscribing, so the attachment check comes before any request.
        checkViewAttached();

        mModel.getAuthorIdentifyInfo(userId).subscribe(new Observer<AuthorIdentifyInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable is handed to the base class before the attachment test.
                addSubscription(d);
                if (isViewAttached()) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(AuthorIdentifyInfo pAuthorIdentifyInfo) {
                if (isViewAttached()) {
                    // Progress is hidden here rather than in onComplete, so it closes on the first
                    // emitted item, before displayData.
                    mView.hideProgress();
                    mView.displayData(pAuthorIdentifyInfo);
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
