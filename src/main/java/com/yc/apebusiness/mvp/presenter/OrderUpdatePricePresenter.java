/*
 * Sends a price change for an order through OrderUpdatePriceModel and reports the Response to an
 * OrderUpdatePriceContract view. The one method subscribes an Observer that registers its
 * Disposable with the base presenter and calls the view only while isViewAttached is true.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.OrderPriceUpdateBody;
import com.yc.apebusiness.mvp.contract.OrderUpdatePriceContract;
import com.yc.apebusiness.mvp.model.OrderUpdatePriceModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderUpdatePricePresenter extends BasePresenter<OrderUpdatePriceContract.View> implements OrderUpdatePriceContract.Presenter {

    private OrderUpdatePriceModel mModel;

    public OrderUpdatePricePresenter() {
        this.mModel = new OrderUpdatePriceModel();
    }

    /**
     * No progress is shown. An emitted Response reaches the view through updateResult, a failure
     * through error.
     */
    @Override
    public void updateOrderPrice(int id, OrderPriceUpdateBody orderPriceUpdateBody) {
        checkViewAttached();
        // The id and body are forwarded unchanged, and no check of the body happens here.
        mModel.updateOrderPrice(id, orderPriceUpdateBody).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Response response) {
                if (isViewAttached()) {
                    mView.updateResult(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    mView.error(e.getMessage());
                }
            }

            // updateResult already ran in onNext, so completion has nothing left to do.
            @Override
            public void onComplete() {

            }
        });

    }
}
