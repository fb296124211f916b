/*
 * The Presenter deletes one product given by productId along with a userId, and the View receives
 * the Response in deleteResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;

/**
 * 商品删除
 */
public interface ProductDeleteContract {
    interface View extends IView {
        void deleteResult(Response data);
    }

    interface Presenter extends IPresenter<View> {
        void deleteProduct(int productId, int userId);
    }
}
