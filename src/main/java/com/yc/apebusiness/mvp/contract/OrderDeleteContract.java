/*
 * Deletes one order by id and reports the Response through deleteResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ShopId;
import com.yc.apebusiness.data.body.UserId;

public interface OrderDeleteContract {
    interface View extends IView {
        void deleteResult(Response response);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * The overloads differ only in wrapping the second argument as ShopId or UserId, which
         * picks the one called.
         */
        void deleteOrder(int orderId, ShopId shopId);

        void deleteOrder(int orderId, UserId userId);
    }
}
