package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;

/**
 * <pre>
 *     desc   : 添加购物车契约接口
 * </pre>
 */
public interface ShoppingCartAddContract {
    interface Presenter extends IPresenter<View> {
        /**
         * userId comes first, then productId. Both are ints, so swapped arguments still
         * compile.
         */
        void addShoppingCart(int userId, int productId);
    }
    interface View extends IView {
        void addResult(Response response);
    }
}
