/*
 * The Presenter searches ProductOrderUser pages by user id and keyword with a params map, the
 * longer overloads adding load-more and show-loading flags; the View receives them through
 * displayData or loadMoreFail.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.ProductOrderUser;

import java.util.Map;

public interface OrderSearchUserContract {
    interface View extends IView {
        void displayData(ProductOrderUser data);
        void loadMoreFail();
    }

    interface Presenter extends IPresenter<OrderSearchUserContract.View> {
        void searchUserOrder(int userId, String keyword, Map<String, Object> params);
        void searchUserOrder(int userId, String keyword, Map<String, Object> params, boolean isLoadMore);
        void searchUserOrder(int userId, String keyword, Map<String, Object> params, boolean isLoadMore, boolean isShowLoading);
    }
}
