package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.ShoppingCart;

import java.util.Map;

/**
 * <pre>
 *     desc   : 购物车列表契约接口
 * </pre>
 */
public interface ShoppingCartListContract {
    interface Presenter extends IPresenter<View> {
        /**
         * userId comes first, then the map. The longer overloads add needLoading, then
         * isLoadMore.
         */
        void getShoppingCart(int userId, Map<String, Object> map);
        void getShoppingCart(int userId, Map<String, Object> map, boolean needLoading);
        void getShoppingCart(int userId, Map<String, Object> map, boolean needLoading, boolean isLoadMore);
    }
    interface View extends IView {
        void displayData(ShoppingCart shoppingCart);
        /**
         * The distinct name keeps this callback apart from loadMoreFail when one class also
         * implements another list view.
         */
        void loadMoreFailShoppingCart();
    }
}
