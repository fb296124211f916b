/*
 * Backs the author's product list: first load, paging and pull-to-refresh of getAuthorProducts
 * with a caller-built options map, plus deleting a product. Every request runs on the IO scheduler
 * and reports to the view on the main thread, and each subscription is passed to addSubscribe. The
 * first load uses ErrorHandleSubscriber, so a failure reaches the base error() as an
 * ExceptionHandle.ResponseThrowable; the other methods handle the raw Throwable themselves and
 * show its message.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.bean.AuthorProducts;
import com.yc.apebusiness.data.body.ProductDeleteBody;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorProductContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AuthorProductPresenter extends BasePresenter<AuthorProductContract.View> implements AuthorProductContract.Presenter {

    @Override
    public void getProduct(Map<String, Object> options) {
        // Only the first load puts the view in its loading state; refresh and paging keep the list
        // that is already shown.
        mView.showLoading();
        addSubscribe(mDataManager.getAuthorProducts(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<AuthorProducts>() {
                    @Override
                    public void onNext(AuthorProducts response) {
                        // Example: code 0 hands the products to product() and then shows the
                        // content; code 1006 shows the empty state, and product() is never called.
                        switch (response.getCode()) {
                            case 0: // success
                                mView.product(response);
                                mView.showContent();
                                break;
                            case 1006: // no data
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable ex) {
                        error(ex);
                    }
                }));
    }

    @Override
    public void getMoreProduct(Map<String, Object> options) {
        addSubscribe(mDataManager.getAuthorProducts(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> mView.product(response), throwable -> {
                    mView.loadMoreFail();
                    mView.showErrorMsg(throwable.getMessage());
                }));
    }

    @Override
    public void refreshProduct(Map<String, Object> options) {
        addSubscribe(mDataManager.getAuthorProducts(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    switch (response.getCode()) {
                        case 0: // success
                            mView.productRefresh(response);
                            break;
                        case 1006: // no data
                            mView.showEmpty();
                            break;
                        default:
                            mView.showError();
                            mView.showErrorMsg(response.getMessage());
                    }
                    // Placed after the switch so the refresh indicator stops for every code, not
                    // only on success.
                    mView.refreshComplete();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.refreshComplete();
                }));
    }

    @Override
    public void deleteProduct(int productId, ProductDeleteBody body) {
        // Shown before the request and hidden in both callbacks, so the dialog stays up exactly
        // while the delete is in flight.
        mView.showProgressDialog();
        addSubscribe(mDataManager.deleteProduct(productId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.deleteResult(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }
}
