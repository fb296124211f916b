/*
 * Submits a new product through ProductAddModel and reports the Response to a ProductAddContract
 * view, wrapping the request in a loading dialog. The dialog opens on subscribe and is dismissed
 * in onNext or onError, whichever ends the request. The Disposable is registered with the base
 * presenter, and each view call checks isViewAttached.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductBody;
import com.yc.apebusiness.mvp.contract.ProductAddContract;
import com.yc.apebusiness.mvp.model.ProductAddModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProductAddPresenter extends BasePresenter<ProductAddContract.View> implements ProductAddContract.Presenter {

    private ProductAddModel mModel;

    public ProductAddPresenter() {
        this.mModel = new ProductAddModel();
    }

    @Override
    public void addProduct(ProductBody bean) {
        checkViewAttached();
        mModel.addProduct(bean).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                if (isViewAttached()) {
                    mView.showLoadingDialog();
                }
            }

            @Override
            public void onNext(Response response) {
                if (isViewAttached()){
                    // Dismissed before addResult, so the dialog is gone by the time the view
                    // handles the Response.
                    mView.dismissLoadingDialog();
                    mView.addResult(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    mView.dismissLoadingDialog();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
