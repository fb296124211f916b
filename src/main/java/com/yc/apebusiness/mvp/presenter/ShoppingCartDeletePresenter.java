/*
 * Removes products from a user's shopping cart through ShoppingCartDeleteModel. The product ids
 * travel in a ProductIdListBody. The call subscribes an Observer that sends each Response to the
 * view's deleteResult and any failure to error. No progress indicator is involved.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductIdListBody;
import com.yc.apebusiness.mvp.contract.ShoppingCartDeleteContract;
import com.yc.apebusiness.mvp.model.ShoppingCartDeleteModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ShoppingCartDeletePresenter extends BasePresenter<ShoppingCartDeleteContract.View> implements ShoppingCartDeleteContract.Presenter {

    /**
     * Created in the constructor and shared by every delete request from this presenter.
     */
    private ShoppingCartDeleteModel mModel;

    public ShoppingCartDeletePresenter() {
        this.mModel = new ShoppingCartDeleteModel();
    }

    @Override
    public void deleteShoppingCart(int userId, ProductIdListBody body) {
        checkViewAttached();
        // The body is passed to the model as given; onSubscribe and onComplete take no action.
        mModel.deleteShoppingCart(userId, body).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response response) {
                if (isViewAttached()) {
                    // Each Response is handed over only if a view is still attached, otherwise it
                    // is dropped.
                    mView.deleteResult(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // All failures go to error with the throwable's message, which may be null.
                    mView.error(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
