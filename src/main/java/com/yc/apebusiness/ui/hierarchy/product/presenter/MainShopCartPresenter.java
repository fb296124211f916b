/*
 * Loads the shopping cart and a list of suggested products for the cart screen, and also
 * refreshes, pages and deletes cart entries. The first load and the refresh merge the cart and
 * suggestion requests into one stream of BaseBean, so each item is routed by its runtime type
 * (ShoppingCart or Products) and by its code: 0 delivers data, 1006 calls the matching empty
 * callback. Merge completes only after both requests complete, so the final content or
 * refresh-done signal comes after both results. Every request runs on the io scheduler, delivers
 * on the Android main thread and is registered with addSubscribe.
 */
package com.yc.apebusiness.ui.hierarchy.product.presenter;

import com.yc.apebusiness.data.bean.BaseBean;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.bean.ShoppingCart;
import com.yc.apebusiness.data.body.ProductIdListBody;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.product.contract.MainShopCartContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MainShopCartPresenter extends BasePresenter<MainShopCartContract.View> implements MainShopCartContract.Presenter {

    @Override
    public void getShopCartAndProductGuess(Map<String, Object> map) {
        // Merge interleaves the two responses as they arrive, so either the cart or the
        // suggestions may reach the view first.
        Observable<BaseBean> observable = Observable.merge(mDataManager.getShopCart(map), mDataManager.getProductGuess());
        // Loading state is shown before subscribing; onComplete or the base error handler replaces
        // it.
        mView.showLoading();
        addSubscribe(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean instanceof ShoppingCart) {
                            // Only codes 0 and 1006 lead to a callback; any other code on a cart
                            // response produces no view call.
                            switch (baseBean.getCode()) {
                                case 0:
                                    mView.shopCart((ShoppingCart) baseBean);
                                    break;
                                case 1006:
                                    mView.shopCartEmpty();
                                    break;
                            }
                        } else if (baseBean instanceof Products) {
                            // Suggestions follow the same code rule as the cart, with their own
                            // data and empty callbacks.
                            switch (baseBean.getCode()) {
                                case 0:
                                    mView.productGuess((Products) baseBean);
                                    break;
                                case 1006:
                                    mView.productGuessEmpty();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs once, only after both merged requests complete; if either fails,
                        // onError runs instead and this does not.
                        mView.showContent();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        // Failures go to the shared error handling in the base presenter.
                        MainShopCartPresenter.this.error(t);
                    }
                }));
    }

    @Override
    public void getShopCartMore(Map<String, Object> map) {
        // Load-more fetches only the cart and passes the result to shopCart with no code check;
        // any failure becomes shopCartLoadMoreFail so the view can reset its paging.
        addSubscribe(mDataManager.getShopCart(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shoppingCart -> mView.shopCart(shoppingCart), throwable -> {
                    mView.shopCartLoadMoreFail();
                }));
    }

    @Override
    public void refreshShopCartAndGuess(Map<String, Object> map) {
        // Same merged pair as the first load, but cart data goes to shopCartRefresh so the view
        // can replace rather than append.
        addSubscribe(Observable.merge(mDataManager.getShopCart(map), mDataManager.getProductGuess())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean instanceof ShoppingCart) {
                            switch (baseBean.getCode()) {
                                case 0:
                                    mView.shopCartRefresh((ShoppingCart) baseBean);
                                    break;
                                case 1006:
                                    mView.shopCartEmpty();
                                    break;
                            }
                        } else if (baseBean instanceof Products) {
                            switch (baseBean.getCode()) {
                                case 0:
                                    mView.productGuess((Products) baseBean);
                                    break;
                                case 1006:
                                    mView.productGuessEmpty();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // true tells the view the refresh succeeded; onError passes false after
                        // showing the message.
                        mView.refreshComplete(true);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        mView.showErrorMsg(t.message);
                        mView.refreshComplete(false);
                    }


                }));
    }

    @Override
    public void deleteShoppingCart(ProductIdListBody body) {
        // The dialog is hidden in both the success and failure callbacks, so it never stays open
        // after the request ends.
        mView.showProgressDialog();
        addSubscribe(mDataManager.deleteShopCart(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.shopCartDeleteResult(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }
}
