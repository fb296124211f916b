package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.OrderPriceUpdateBody;

/**
 * 更改订单价格
 */
public interface OrderUpdatePriceContract {
    interface View extends IView {
        void updateResult(Response response);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * Changes the price of the order given by orderId to what body carries. The result comes
         * through updateResult.
         */
        void updateOrderPrice(int orderId, OrderPriceUpdateBody body);
    }
}
