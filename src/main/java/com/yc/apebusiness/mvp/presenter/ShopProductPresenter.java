/*
 * Retrieves the products of a shop through ShopProductModel and passes the Products result to the
 * attached view. getShopProduct has three overloads. The shorter two add false defaults and
 * delegate to the four-argument version. That version subscribes an Observer whose callbacks check
 * isViewAttached before calling mView.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.mvp.contract.ShopProductContract;
import com.yc.apebusiness.mvp.model.ShopProductModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ShopProductPresenter extends BasePresenter<ShopProductContract.View> implements ShopProductContract.Presenter {

    /**
     * Created in the constructor and reused for every shop product request from this presenter.
     */
    private ShopProductModel mModel;

    public ShopProductPresenter() {
        this.mModel = new ShopProductModel();
    }

    @Override
    public void getShopProduct(int shopId, final Map<String, Object> options) {
        // Calling with only shopId and options means no progress indicator and error-based failure
        // reporting.
        this.getShopProduct(shopId, options, false);
    }

    @Override
    public void getShopProduct(int shopId, final Map<String, Object> options, final boolean showProgress) {
        this.getShopProduct(shopId, options, showProgress, false);
    }

    @Override
    public void getShopProduct(int shopId, final Map<String, Object> options, final boolean showProgress, final boolean loadMore) {
        checkViewAttached();
        mModel.getShopProduct(shopId, options).subscribe(new Observer<Products>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registration of the Disposable is unconditional; the showProgress call needs
                // both the flag and an attached view.
                addSubscription(d);
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(Products products) {
                if (isViewAttached()) {
                    // Each Products emission is pushed to the view; none is buffered if the view
                    // has detached.
                    mView.displayData(products);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // A failed load-more reaches the view only as loadMoreFail, losing the
                    // message; a first load reports e.getMessage() through error.
                    if (loadMore) {
                        mView.loadMoreFail();
                    } else {
                        mView.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached() && showProgress) {
                    mView.hideProgress();
                }
            }
        });
    }
}
