/*
 * The Presenter sends a ProductBody, and the View, which can show and dismiss a loading dialog,
 * receives the Response of the add through addResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductBody;

public interface ProductAddContract {
    interface View extends IView {
        /** 显示加载框 */
        void showLoadingDialog();
        /** 关闭加载框 */
        void dismissLoadingDialog();

        /**
         * 显示添加结果
         *
         * @param data 数据
         */
        void addResult(Response data);
    }

    interface Presenter extends IPresenter<View> {
        void addProduct(ProductBody product);
    }
}
