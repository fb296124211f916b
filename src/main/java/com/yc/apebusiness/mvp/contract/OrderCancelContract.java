/*
 * The Presenter cancels one order given by orderId together with a userId, and the View gets the
 * Response through cancelResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;

/**
 * 取消订单
 */
public interface OrderCancelContract {
    interface View extends IView {
        void cancelResult(Response response);
    }

    interface Presenter extends IPresenter<View> {
        void orderCancel(int orderId, int userId);
    }
}
