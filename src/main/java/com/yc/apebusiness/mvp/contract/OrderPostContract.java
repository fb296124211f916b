package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.OrderPostResponse;
import com.yc.apebusiness.data.body.OrderPostBody;

public interface OrderPostContract {

    interface Presenter extends IPresenter<View> {
        /**
         * Product orders send a user id and a body; orderPostCustomized sends only an id. Both
         * report through postResult.
         */
        void orderPostProduct(int userId, OrderPostBody orderPostBody);

        void orderPostCustomized(int id);
    }

    interface View extends IView {
        void showProgressDialog();
        void dismissProgressDialog();
        void postResult(OrderPostResponse orderPostResponse);
    }

}
