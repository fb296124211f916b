/*
 * Links a presenter that updates a product by id and ProductBody to a view that receives the
 * Response through updateResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductBody;

/**
 * <pre>
 *     desc   : 产品修改契约接口
 * </pre>
 */
public interface ProductUpdateContract {
    interface Presenter extends IPresenter<View> {
        void updateProduct(int productId, ProductBody productBody);
    }
    interface View extends IView {
        void updateResult(Response response);
        /**
         * Showing and dismissing the loading dialog are two separate calls.
         */
        void showLoadingDialog();
        void dismissLoadingDialog();
    }
}
