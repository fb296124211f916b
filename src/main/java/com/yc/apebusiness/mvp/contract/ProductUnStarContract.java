package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;

/**
 * <pre>
 *     desc   : 产品取消收藏契约接口
 * </pre>
 */
public interface ProductUnStarContract {
    interface Presenter extends IPresenter<View> {
        /**
         * Same argument order as starProduct: productId first, then userId.
         */
        void unStarProduct(int productId, int userId);
    }
    interface View extends IView {
        void unStarResult(Response response);
    }
}
