/*
 * Cancels an order through OrderCancelModel and reports the server's Response to an
 * OrderCancelContract view. The one method's Observer shows progress when the subscription starts,
 * forwards the Response to cancelResult, sends a failure's message to error and hides progress on
 * completion. Its Disposable goes to the base presenter, and every view call checks isViewAttached
 * first.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.mvp.contract.OrderCancelContract;
import com.yc.apebusiness.mvp.model.OrderCancelModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderCancelPresenter extends BasePresenter<OrderCancelContract.View> implements OrderCancelContract.Presenter {

    private OrderCancelModel mModel;

    public OrderCancelPresenter() {
        this.mModel = new OrderCancelModel();
    }

    /**
     * id and user are passed unchanged to the model; there is no flag, so progress is always shown
     * while the view is attached.
     */
    @Override
    public void orderCancel(int id, int user) {
        checkViewAttached();
        mModel.orderCancel(id, user).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                if (isViewAttached()) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(Response response) {
                if (isViewAttached()) {
                    mView.cancelResult(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    mView.error(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    mView.hideProgress();
                }
            }
        });
    }
}
