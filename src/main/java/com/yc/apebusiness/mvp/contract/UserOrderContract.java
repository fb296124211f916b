package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.ProductOrderUser;

import java.util.Map;

/**
 * <pre>
 *     desc   : 用户订单列表契约接口
 * </pre>
 */
public interface UserOrderContract {
    interface Presenter extends IPresenter<View> {
        /**
         * userId comes first, then the map. The longer overloads add needLoading, then
         * isLoadMore, in that order.
         */
        void getUserOrder(int userId, Map<String, Object> map);
        void getUserOrder(int userId, Map<String, Object> map, boolean needLoading);
        void getUserOrder(int userId, Map<String, Object> map, boolean needLoading, boolean isLoadMore);
    }
    interface View extends IView {
        void displayData(ProductOrderUser productOrder);
        void loadMoreFail();
    }
}
