/*
 * Sends an update of an author's adepts through the model and passes the server Response, or the
 * error's message, back to the attached view. Each request's disposable is handed to the base
 * presenter as soon as the subscription starts. Each callback checks that the view is still
 * attached before touching it.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AdeptsUpdateBody;
import com.yc.apebusiness.mvp.contract.AdeptsUpdateContract;
import com.yc.apebusiness.mvp.model.AdeptsUpdateModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AdeptsUpdatePresenter extends BasePresenter<AdeptsUpdateContract.View> implements AdeptsUpdateContract.Presenter {

    private AdeptsUpdateModel mModel = new AdeptsUpdateModel();

    @Override
    public void updateAdepts(int authorId, AdeptsUpdateBody body) {
        // The base presenter checks for an attached view before any request is started.
        checkViewAttached();
        mModel.updateAdepts(authorId, body).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                // This registers the request with the base presenter before any result can arrive.
                addSubscription(d);
            }

            @Override
            public void onNext(Response response) {
                // The view may have detached while the request was in flight, so in that case the
                // response is dropped rather than delivered.
                if (isViewAttached()) {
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
