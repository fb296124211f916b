/*
 * Adds a list of products to an author's collection. A blocking loading dialog is shown for the
 * length of the request. The dialog opens when the subscription starts and closes on either a
 * result or an error. Each view call is guarded by an attached-view check.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductIdListBody;
import com.yc.apebusiness.mvp.contract.CollectionChildAddContract;
import com.yc.apebusiness.mvp.model.CollectionChildAddModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CollectionChildAddPresenter extends BasePresenter<CollectionChildAddContract.View> implements CollectionChildAddContract.Presenter {

    private CollectionChildAddModel mModel = new CollectionChildAddModel();

    @Override
    public void addCollectionChild(int collectionId, int authorId, ProductIdListBody body) {
        checkViewAttached();
        mModel.addCollectionChild(collectionId, authorId, body).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading dialog is opened at subscription time, so it is already visible
                // before the request can finish.
                if (isViewAttached()) {
                    mView.showLoadingDialog();
                }
            }

            @Override
            public void onNext(Response response) {
                if (isViewAttached()) {
                    // The dialog is dismissed before the result is handed over, so the view
                    // handles the response with the dialog already closed.
                    mView.dismissLoadingDialog();
                    mView.addResult(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // On failure only the dialog is closed; no error text is passed to the view.
                    mView.dismissLoadingDialog();
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
