/*
 * Creates or edits a collection on the server and reports the result to the view. addCollection
 * and updateCollection follow the same steps against CollectionAddModel. Each subscribes,
 * registers the Disposable with the base presenter and shows progress at once. It then delivers
 * the Response to addResult or updateResult and hides progress on completion. Neither method takes
 * a flag to suppress the progress indicator.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.CollectionBody;
import com.yc.apebusiness.mvp.contract.CollectionAddContract;
import com.yc.apebusiness.mvp.model.CollectionAddModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CollectionAddPresenter extends BasePresenter<CollectionAddContract.View> implements CollectionAddContract.Presenter{
    private CollectionAddModel mModel=new CollectionAddModel();
    @Override
    public void addCollection(CollectionBody body) {
        checkViewAttached();
        mModel.addCollection(body).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                // showProgress runs inside onSubscribe, before any result can arrive, so the
                // indicator is up for the whole request.
                if (isViewAttached()){
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(Response response) {
                if (isViewAttached()){
                    mView.addResult(response);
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
                // onComplete follows the last onNext, so hideProgress comes after addResult has
                // handled the Response.
                if (isViewAttached()){
                    mView.hideProgress();
                }
            }
        });
    }

    /**
     * Same flow as addCollection, but the model call also carries collectionId to pick the
     * collection to change, and the result goes to updateResult.
     */
    @Override
    public void updateCollection(int collectionId, CollectionBody body) {
        checkViewAttached();
        mModel.updateCollection(collectionId,body).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                if (isViewAttached()){
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(Response response) {
                if (isViewAttached()){
                    mView.updateResult(response);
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
                if (isViewAttached()){
                    mView.hideProgress();
                }
            }
        });
    }


}
