/*
 * Removes one product from a collection and reports the outcome to the view. deleteCollectionChild
 * sends collectionId, productId and an AuthorId body through CollectionChildDeleteModel. It opens
 * a loading dialog when the subscription starts and closes it on either a Response or an error.
 */
package com.yc.apebusiness.mvp.presenter;

import android.util.Log;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorId;
import com.yc.apebusiness.mvp.contract.CollectionChildDeleteContract;
import com.yc.apebusiness.mvp.model.CollectionChildDeleteModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CollectionChildDeletePresenter extends BasePresenter<CollectionChildDeleteContract.View> implements CollectionChildDeleteContract.Presenter {
    private CollectionChildDeleteModel mModel = new CollectionChildDeleteModel();


    @Override
    public void deleteCollectionChild(int collectionId, int productId, AuthorId body) {
        checkViewAttached();
        mModel.deleteCollectionChild(collectionId, productId, body).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (isViewAttached()) {
                    mView.showLoadingDialog();
                }
            }

            @Override
            public void onNext(Response response) {
                if (isViewAttached()) {
                    // The dialog is dismissed before deleteResult, so the view handles the
                    // Response with the dialog already closed.
                    mView.dismissLoadingDialog();
                    mView.deleteResult(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // On failure the message is written to the log with tag "tag", where
                    // String.valueOf turns a null message into the text "null", and then the
                    // dialog is closed.
                    Log.e("tag", String.valueOf(e.getMessage()));
                    mView.dismissLoadingDialog();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
