/*
 * Adds a product to a user's shopping cart through ShoppingCartAddModel. The single call
 * subscribes an Observer that passes each Response to the view's addResult and any failure to
 * error. Both steps are guarded by isViewAttached.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.mvp.contract.ShoppingCartAddContract;
import com.yc.apebusiness.mvp.model.ShoppingCartAddModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ShoppingCartAddPresenter extends BasePresenter<ShoppingCartAddContract.View> implements ShoppingCartAddContract.Presenter {

    /**
     * Built once in the constructor and reused for each add request.
     */
    private ShoppingCartAddModel mModel;

    public ShoppingCartAddPresenter() {
        this.mModel = new ShoppingCartAddModel();
    }

    @Override
    public void addShoppingCart(int userId, int productId) {
        // No progress indicator is used here; the view gets the result or the error.
        checkViewAttached();
        // userId and productId go to the model unchanged; onSubscribe and onComplete below do
        // nothing.
        mModel.addShoppingCart(userId, productId).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response response) {
                if (isViewAttached()) {
                    // Runs once per emitted Response and only while a view is attached.
                    mView.addResult(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // Every failure, whatever its cause, is reported the same way, with
                    // e.getMessage(), which can be null.
                    mView.error(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
