/*
 * Submits an author identify request body through the model and reports the server response to the
 * attached view. authorIdentify subscribes to the model's Observable. It shows a loading dialog on
 * subscribe and dismisses it before passing the Response to identityResult. Each callback checks
 * isViewAttached before touching the view.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorIdentifyBody;
import com.yc.apebusiness.mvp.contract.AuthorIdentifyContract;
import com.yc.apebusiness.mvp.model.AuthorIdentifyModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AuthorIdentifyPresenter extends BasePresenter<AuthorIdentifyContract.View> implements AuthorIdentifyContract.Presenter{
    /**
     * Created in the constructor and used by authorIdentify.
     */
    private AuthorIdentifyModel mModel;

    public AuthorIdentifyPresenter() {
        mModel = new AuthorIdentifyModel();
    }

    @Override
    public void authorIdentify(AuthorIdentifyBody authorIdentifyBody) {
        // Runs before the body is sent, so the attachment check comes before the model call.
        checkViewAttached();

        mModel.authorIdentify(authorIdentifyBody).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered before the view check, so the Disposable is kept even when the dialog
                // is not shown.
                addSubscription(d);
                if (isViewAttached()) {
                    mView.showLoadingDialog();
                }
            }

            @Override
            public void onNext(Response pResponse) {
                if (isViewAttached()) {
                    // The dialog is dismissed before identityResult, so the view handles the
                    // Response with the dialog already closed.
                    mView.dismissLoadingDialog();
                    mView.identityResult(pResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the dialog is dismissed and the view is told through error.
                if (isViewAttached()) {
                    mView.dismissLoadingDialog();
                    mView.error(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
