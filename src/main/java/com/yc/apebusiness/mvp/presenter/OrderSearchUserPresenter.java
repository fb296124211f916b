/*
 * Searches a user's orders by keyword through OrderSearchUserModel and shows the ProductOrderUser
 * result on an OrderSearchUserContract view. The shorter searchUserOrder overloads come first and
 * delegate with false defaults to the five-argument form, which does the subscribing. Its Observer
 * registers the Disposable with the base presenter and calls the view only while isViewAttached
 * holds.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.ProductOrderUser;
import com.yc.apebusiness.mvp.contract.OrderSearchUserContract;
import com.yc.apebusiness.mvp.model.OrderSearchUserModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class OrderSearchUserPresenter extends BasePresenter<OrderSearchUserContract.View> implements OrderSearchUserContract.Presenter {

    private OrderSearchUserModel mModel;

    public OrderSearchUserPresenter() {
        this.mModel = new OrderSearchUserModel();
    }

    /**
     * Passing false here and then false again in the next overload gives a plain search with no
     * progress, with failures reported through error.
     */
    @Override
    public void searchUserOrder(int id, String keyword, Map<String, Object> map) {
        searchUserOrder(id, keyword, map, false);
    }

    @Override
    public void searchUserOrder(int id, String keyword, Map<String, Object> map, boolean showProgress) {
        searchUserOrder(id, keyword, map, showProgress, false);
    }

    @Override
    public void searchUserOrder(int id, String keyword, Map<String, Object> map, boolean showProgress, final boolean loadMore) {
        checkViewAttached();
        mModel.searchUserOrder(id, keyword, map).subscribe(new Observer<ProductOrderUser>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(ProductOrderUser productOrderUser) {
                if (isViewAttached()) {
                    mView.displayData(productOrderUser);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // loadMore tells a failed next page apart from a failed first search: the
                    // former calls loadMoreFail, the latter calls error with the message.
                    if (loadMore){
                        mView.loadMoreFail();
                    }else{
                        mView.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached() && showProgress) {
                    mView.hideProgress();
                }
            }
        });
    }
}
