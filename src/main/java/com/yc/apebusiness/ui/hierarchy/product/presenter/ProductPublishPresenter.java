/*
 * Sends product publish and update requests and loads an existing product's details for editing.
 * Each data-manager call runs on the IO scheduler, delivers its result on the Android main thread,
 * and is registered through the base presenter's addSubscribe. publish and update pass the raw
 * response straight to the view and report only a thrown error's message. getProductInfo sets the
 * view's loading, content, empty or error state from the response code.
 */
package com.yc.apebusiness.ui.hierarchy.product.presenter;

import com.yc.apebusiness.data.bean.ProductEditInfo;
import com.yc.apebusiness.data.body.ProductBody;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.product.contract.ProductPublishContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProductPublishPresenter extends BasePresenter<ProductPublishContract.View> implements ProductPublishContract.Presenter {

    @Override
    public void publish(ProductBody productBody) {
        // The view gets the response whatever its code; only a thrown error goes to showErrorMsg,
        // which receives null if the throwable has no message.
        addSubscribe(mDataManager.publishProduct(productBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> mView.publishResult(response), throwable -> mView.showErrorMsg(throwable.getMessage())));
    }

    @Override
    public void update(int id, ProductBody productBody) {
        addSubscribe(mDataManager.updateProduct(id, productBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> mView.updateResult(response), throwable -> mView.showErrorMsg(throwable.getMessage())));
    }

    @Override
    public void getProductInfo(int authorId, int productId) {
        // Loading is shown before subscribing, so the view stays in that state until onNext or
        // onError replaces it.
        mView.showLoading();
        addSubscribe(mDataManager.getProductInfo(authorId, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<ProductEditInfo>() {
                    @Override
                    public void onNext(ProductEditInfo productEditInfo) {
                        // Code 0 fills and shows the content, and 1006 shows the empty state. Any
                        // other code, such as 500, shows the error state and then the response's
                        // message.
                        switch (productEditInfo.getCode()) {
                            case 0:
                                mView.productInfo(productEditInfo);
                                mView.showContent();
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(productEditInfo.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        // Stream failures such as network errors skip the code switch and go to
                        // the base presenter's error handling.
                        error(responseThrowable);
                    }
                }));
    }

}
