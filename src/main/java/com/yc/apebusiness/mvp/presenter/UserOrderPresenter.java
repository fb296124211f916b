/*
 * Loads a user's orders through UserOrderModel and passes each ProductOrderUser to the attached
 * view. The two shorter overloads supply defaults and forward to the four-argument method. That
 * method subscribes to the model's observable and maps the RxJava callbacks onto view calls, with
 * an attachment test before each.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.ProductOrderUser;
import com.yc.apebusiness.mvp.contract.UserOrderContract;
import com.yc.apebusiness.mvp.model.UserOrderModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 用户订单 P
 */
public class UserOrderPresenter extends BasePresenter<UserOrderContract.View>
        implements UserOrderContract.Presenter {

    /**
     * This presenter owns the model and reuses it for every order request.
     */
    private UserOrderModel mModel = new UserOrderModel();

    /**
     * Defaults to no indicator and no load-more, so getUserOrder(7, map) becomes getUserOrder(7,
     * map, false, false).
     */
    @Override
    public void getUserOrder(int userId, Map<String, Object> map) {
        getUserOrder(userId, map, false);
    }

    @Override
    public void getUserOrder(int userId, Map<String, Object> map, boolean showProgress) {
        getUserOrder(userId, map, showProgress, false);
    }

    /**
     * showProgress controls both showing the indicator on subscribe and hiding it on completion;
     * loadMore selects the failure callback.
     */
    @Override
    public void getUserOrder(int userId, Map<String, Object> map, boolean showProgress, boolean loadMore) {
        checkViewAttached();
        mModel.getUserOrder(userId, map)
                .subscribe(new Observer<ProductOrderUser>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is registered with the base presenter before anything is
                        // shown.
                        addSubscription(d);
                        if (isViewAttached() && showProgress) {
                            mView.showProgress();
                        }
                    }

                    @Override
                    public void onNext(ProductOrderUser userOrder) {
                        if (isViewAttached()) {
                            mView.displayData(userOrder);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // A load-more failure calls loadMoreFail without a message so the
                            // existing list stays in place; a first or refresh load shows the
                            // error message instead.
                            if (loadMore) {
                                mView.loadMoreFail();
                            } else {
                                mView.error(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The indicator is hidden only on completion; the error path leaves it to
                        // the view.
                        if (isViewAttached() && showProgress) {
                            mView.hideProgress();
                        }
                    }
                });
    }
}
