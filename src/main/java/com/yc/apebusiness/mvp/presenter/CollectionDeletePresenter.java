/*
 * Deletes a whole collection, identified by collectionId, with an AuthorId body, and reports the
 * outcome to the view. deleteCollection subscribes to CollectionDeleteModel and registers the
 * Disposable with the base presenter. It signals the start through deleteProgress, then delivers
 * the Response to deleteResult or the error message to error. onComplete does nothing.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorId;
import com.yc.apebusiness.mvp.contract.CollectionDeleteContract;
import com.yc.apebusiness.mvp.model.CollectionDeleteModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CollectionDeletePresenter extends BasePresenter<CollectionDeleteContract.View> implements CollectionDeleteContract.Presenter {

    private CollectionDeleteModel mModel = new CollectionDeleteModel();

    @Override
    public void deleteCollection(int collectionId, AuthorId body) {
        checkViewAttached();
        mModel.deleteCollection(collectionId, body).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                // deleteProgress is called as soon as the subscription starts, before the server
                // replies.
                if (isViewAttached()) {
                    mView.deleteProgress();
                }
            }

            @Override
            public void onNext(Response response) {
                // The result is delivered only if the view is still attached, since it can detach
                // while the delete is in flight.
                if (isViewAttached()) {
                    mView.deleteResult(response);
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
