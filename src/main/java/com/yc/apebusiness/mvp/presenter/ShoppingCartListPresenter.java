/*
 * Loads a user's shopping cart through ShoppingCartListModel and shows the ShoppingCart result on
 * the attached view. The two shorter getShoppingCart overloads default showProgress and loadMore
 * to false. They delegate to the four-argument method, which subscribes an Observer. That Observer
 * drives progress, data display and error reporting.
 */
package com.yc.apebusiness.mvp.presenter;

import android.util.Log;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.ShoppingCart;
import com.yc.apebusiness.mvp.contract.ShoppingCartListContract;
import com.yc.apebusiness.mvp.model.ShoppingCartListModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ShoppingCartListPresenter extends BasePresenter<ShoppingCartListContract.View> implements ShoppingCartListContract.Presenter {

    /**
     * Single model made in the constructor and used for all cart list requests.
     */
    private ShoppingCartListModel mModel;

    public ShoppingCartListPresenter() {
        this.mModel = new ShoppingCartListModel();
    }

    @Override
    public void getShoppingCart(int userId, final Map<String, Object> options) {
        // Equivalent to getShoppingCart(userId, options, false, false): no indicator and
        // error-based failure reporting.
        this.getShoppingCart(userId, options, false);
    }

    @Override
    public void getShoppingCart(int userId, final Map<String, Object> options, final boolean showProgress) {
        this.getShoppingCart(userId, options, showProgress, false);
    }

    @Override
    public void getShoppingCart(int userId, final Map<String, Object> options, final boolean showProgress, final boolean loadMore) {
        checkViewAttached();
        mModel.getShoppingCart(userId, options).subscribe(new Observer<ShoppingCart>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable is added first; showProgress needs both the flag and an attached
                // view.
                addSubscription(d);
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(ShoppingCart shoppingCart) {
                if (isViewAttached()) {
                    // Each emitted ShoppingCart is forwarded only while the view is attached.
                    mView.displayData(shoppingCart);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Logs a fixed message without the exception details, before the attachment check,
                // so it runs even when no view is attached.
                Log.e("tag", "error");
                if (isViewAttached()) {
                    if (loadMore) {
                        // Unlike the other presenters, the load-more failure is reported through
                        // loadMoreFailShoppingCart; first loads send e.getMessage() to error.
                        mView.loadMoreFailShoppingCart();
                    } else {
                        mView.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached() && showProgress) {
                    // Hides progress on completion only when this request showed it.
                    mView.hideProgress();
                }
            }
        });
    }
}
