/*
 * Loads an author's customized-push data and shows it on the view, with an optional progress
 * indicator. The one-argument call delegates to the two-argument one. The model's stream is typed
 * as Object, so each emission is dispatched by its runtime type to one of the view's displayData
 * overloads. Each request's disposable is handed to the base presenter.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Adepts;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.mvp.contract.AuthorCustomizedPushContract;
import com.yc.apebusiness.mvp.model.AuthorCustomizedPushModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AuthorCustomizedPushPresenter extends BasePresenter<AuthorCustomizedPushContract.View> implements AuthorCustomizedPushContract.Presenter{

    private AuthorCustomizedPushModel mModel=new AuthorCustomizedPushModel();

    @Override
    public void getCustomizedPush(int authorId) {
        // This is a silent load: it passes false, so no progress indicator is shown.
        getCustomizedPush(authorId,false);
    }

    @Override
    public void getCustomizedPush(int authorId,boolean showProgress) {
        checkViewAttached();
        mModel.getAuthorCustomizedPush(authorId).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                // Progress is shown only when the caller asks for it, and onComplete hides it
                // under the same flag, so the show and hide calls stay paired.
                if (isViewAttached() && showProgress){
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(Object o) {
                if (isViewAttached()){
                    // Each emission goes to the overload matching its runtime type. For example, a
                    // Customized goes to displayData(Customized) and an Adepts goes to
                    // displayData(Adepts). An emission of any other type reaches no view method.
                    if (o instanceof Customized){
                        mView.displayData((Customized) o);
                    }else if (o instanceof Adepts){
                        mView.displayData((Adepts)o);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()){
                    mView.error(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached() && showProgress){
                    mView.hideProgress();
                }
            }
        });
    }
}
