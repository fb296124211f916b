/*
 * Fetches a shop's product collection through ShopProductCollectionModel and hands the
 * ProductCollection to the attached view. Two shorter overloads of getShopProductCollection fill
 * in false for showProgress and loadMore. They then delegate to the full method, which subscribes
 * an anonymous Observer. The Observer shows or hides progress and reports errors according to
 * those two flags.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.ProductCollection;
import com.yc.apebusiness.mvp.contract.ShopProductCollectionContract;
import com.yc.apebusiness.mvp.model.ShopProductCollectionModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ShopProductCollectionPresenter extends BasePresenter<ShopProductCollectionContract.View> implements ShopProductCollectionContract.Presenter {

    /**
     * Single model instance made in the constructor and shared by every collection request.
     */
    private ShopProductCollectionModel mModel;

    public ShopProductCollectionPresenter() {
        this.mModel = new ShopProductCollectionModel();
    }

    @Override
    public void getShopProductCollection(int shopId, final Map<String, Object> options) {
        this.getShopProductCollection(shopId, options, false);
    }

    @Override
    public void getShopProductCollection(int shopId, final Map<String, Object> options, final boolean showProgress) {
        // Passes loadMore as false, so a failure here is reported with its message through error.
        this.getShopProductCollection(shopId, options, showProgress, false);
    }

    @Override
    public void getShopProductCollection(int shopId, final Map<String, Object> options, final boolean showProgress, final boolean loadMore) {
        checkViewAttached();
        mModel.getShopProductCollection(shopId, options).subscribe(new Observer<ProductCollection>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable goes to the base presenter before the optional showProgress call.
                addSubscription(d);
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(ProductCollection collection) {
                if (isViewAttached()) {
                    // Delivered only while a view is attached; otherwise the collection is
                    // dropped.
                    mView.displayData(collection);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // For example, a failing call with loadMore true triggers loadMoreFail; with
                    // loadMore false it triggers error(e.getMessage()), where the message may be
                    // null.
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
                    // Hides the indicator on normal completion, and only when this call asked for
                    // it.
                    mView.hideProgress();
                }
            }
        });
    }
}
