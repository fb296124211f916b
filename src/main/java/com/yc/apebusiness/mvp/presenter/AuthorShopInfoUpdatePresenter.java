/*
 * Sends an update of an author's shop information through AuthorShopInfoUpdateModel and relays the
 * outcome to the attached view. updateAuthorShopInfo checks the view, subscribes to the model's
 * observable and registers the Disposable with the base presenter. It then passes each Response to
 * updateResult, or a failure's message to error. No progress indicator is shown, and onComplete
 * does nothing.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorShopInfoUpdateBody;
import com.yc.apebusiness.mvp.contract.AuthorShopInfoUpdateContract;
import com.yc.apebusiness.mvp.model.AuthorShopInfoUpdateModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AuthorShopInfoUpdatePresenter extends BasePresenter<AuthorShopInfoUpdateContract.View> implements AuthorShopInfoUpdateContract.Presenter{
    private AuthorShopInfoUpdateModel mModel=new AuthorShopInfoUpdateModel();
    @Override
    public void updateAuthorShopInfo(int authorId, AuthorShopInfoUpdateBody authorShopInfoUpdateBody) {
        checkViewAttached();

        mModel.updateAuthorShopInfo( authorId,authorShopInfoUpdateBody).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Response response) {
                // The view may have detached while the request was in flight, so every callback
                // re-checks attachment before touching mView.
                if (isViewAttached()){
                    mView.updateResult(response);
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
