package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.ProductDetail;
import com.yc.apebusiness.data.bean.ProductReviews;
import com.yc.apebusiness.data.bean.Response;

import java.util.Map;

/**
 * <pre>
 *     desc   : 产品详情契约接口
 * </pre>
 */
public interface ProductDetailContract {
    /**
     * The two requestData overloads differ only by the userId in the middle, so the argument
     * count decides which request runs.
     */
    interface Presenter extends IPresenter<View> {
        void requestData(int productId, int userId, Map<String, Object> map);
        void requestData(int productId, Map<String, Object> map);
    }
    interface View extends IView {
        void displayData(ProductDetail productDetail);
        /**
         * displayData is overloaded by parameter type, so passing a bare null would not compile
         * without a cast.
         */
        void displayData(ProductReviews productReviews);
        void existShopCart(Response response);
    }
}
