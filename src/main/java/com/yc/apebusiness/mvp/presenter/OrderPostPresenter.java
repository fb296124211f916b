/*
 * Creates orders, either for a product with an OrderPostBody or for a customized entry by id, and
 * reports the created order to the view. Both methods subscribe to OrderPostModel and share one
 * flow. A progress dialog is shown on subscription, each OrderPostResponse goes to postResult, and
 * the dialog is dismissed on error or completion. On error no message is passed on; the dismissed
 * dialog is the view's only signal.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.OrderPostResponse;
import com.yc.apebusiness.data.body.OrderPostBody;
import com.yc.apebusiness.mvp.contract.OrderPostContract;
import com.yc.apebusiness.mvp.model.OrderPostModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderPostPresenter extends BasePresenter<OrderPostContract.View> implements OrderPostContract.Presenter {

    private OrderPostModel mModel;

    public OrderPostPresenter() {
        this.mModel = new OrderPostModel();
    }

    @Override
    public void orderPostProduct(int id, OrderPostBody orderPostBody) {
        // Checked once before the request; each callback re-tests isViewAttached because the order
        // response may arrive after the view has gone.
        checkViewAttached();
        mModel.orderPostProduct(id, orderPostBody)
                .subscribe(new Observer<OrderPostResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is registered first and regardless of the view; the
                        // dialog is only shown when a view is attached.
                        addSubscription(d);
                        if (isViewAttached()) {
                            mView.showProgressDialog();
                        }
                    }

                    @Override
                    public void onNext(OrderPostResponse value) {
                        if (isViewAttached()) {
                            mView.postResult(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error itself is not forwarded; dismissing the dialog is the only
                        // reaction, matching onComplete.
                        if (isViewAttached()) {
                            mView.dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            mView.dismissProgressDialog();
                        }
                    }
                });
    }

    @Override
    public void orderPostCustomized(int id) {
        // Differs from orderPostProduct only in the model call, which takes the id alone with no
        // request body; the callbacks behave the same.
        checkViewAttached();
        mModel.orderPostCustomized(id)
                .subscribe(new Observer<OrderPostResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                        if (isViewAttached()) {
                            mView.showProgressDialog();
                        }
                    }

                    @Override
                    public void onNext(OrderPostResponse value) {
                        if (isViewAttached()) {
                            mView.postResult(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // As in orderPostProduct, an error only closes the dialog.
                            mView.dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            mView.dismissProgressDialog();
                        }
                    }
                });
    }

}
