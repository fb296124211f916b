package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductIdListBody;

/**
 * <pre>
 *     desc   : 删除购物车契约接口
 * </pre>
 */
public interface ShoppingCartDeleteContract {
    interface Presenter extends IPresenter<View> {
        /**
         * The products to remove are carried in ProductIdListBody. Only userId is a plain
         * argument.
         */
        void deleteShoppingCart(int userId, ProductIdListBody productIdListBody);
    }
    interface View extends IView {
        void deleteResult(Response response);
    }
}
