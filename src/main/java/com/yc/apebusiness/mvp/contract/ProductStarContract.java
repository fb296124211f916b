package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;

/**
 * <pre>
 *     desc   : 产品收藏契约接口
 * </pre>
 */
public interface ProductStarContract {
    interface Presenter extends IPresenter<View> {
        /**
         * productId comes before userId. Both are ints, so swapped arguments still compile.
         */
        void starProduct(int productId, int userId);
    }
    interface View extends IView {
        void starResult(Response response);
    }
}
