/*
 * Deletes an order through OrderDeleteModel on behalf of either a user or a shop and reports the
 * Response to an OrderDeleteContract view. Both public deleteOrder overloads go to the private
 * delete, which picks the model overload by the runtime type of its second argument. A single
 * shared Observer field serves both paths, registering each Disposable with the base presenter and
 * checking isViewAttached before calling the view.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ShopId;
import com.yc.apebusiness.data.body.UserId;
import com.yc.apebusiness.mvp.contract.OrderDeleteContract;
import com.yc.apebusiness.mvp.model.OrderDeleteModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderDeletePresenter extends BasePresenter<OrderDeleteContract.View> implements OrderDeleteContract.Presenter {

    private OrderDeleteModel mModel;

    public OrderDeletePresenter() {
        this.mModel = new OrderDeleteModel();
    }


    @Override
    public void deleteOrder(int id, UserId userId) {
        delete(id, userId);
    }

    @Override
    public void deleteOrder(int id, ShopId ui) {
        delete(id, ui);
    }

    /**
     * A null user matches neither instanceof test, so nothing is subscribed after the view check.
     */
    private void delete(int id, Object user) {
        checkViewAttached();
        if (user instanceof UserId) {
            mModel.deleteOrder(id, (UserId) user).subscribe(mObserver);
        } else if (user instanceof ShopId) {
            mModel.deleteOrder(id, (ShopId) user).subscribe(mObserver);
        }
    }

    private Observer<Response> mObserver = new Observer<Response>() {
        @Override
        public void onSubscribe(Disposable d) {
            addSubscription(d);
        }

        @Override
        public void onNext(Response response) {
            if (isViewAttached()) {
                mView.deleteResult(response);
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

        }
    };

}
