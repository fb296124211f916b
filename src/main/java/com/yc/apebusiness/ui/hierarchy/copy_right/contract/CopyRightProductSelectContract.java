/*
 * Declares a product picker whose lists come back as ProductNoAssociated pages. Their entries
 * carry a checked flag that the screen can set and keep across parcelling. Each request takes an
 * Object-valued parameter map, with first load, more and refresh as separate calls.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.contract;

import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.ProductNoAssociated;

import java.util.Map;

/**
 * Unlike the other contracts here, it has no comment of its own.
 */
public interface CopyRightProductSelectContract {
    /**
     * product and productRefresh both receive whole ProductNoAssociated pages.
     */
    interface View extends AbstractView {
        /**
         * 产品
         *
         * @param copyRightProduct
         */
        void product(ProductNoAssociated copyRightProduct);

        /**
         * 刷新完成
         */
        void refreshComplete();

        /**
         * 刷新产品列表
         *
         * @param copyRightProduct
         */
        void productRefresh(ProductNoAssociated copyRightProduct);

        /**
         * 加载更多失败
         */
        void loadMoreFail();
    }

    /**
     * No id parameter, so the request is scoped by the map alone.
     */
    interface Presenter extends AbstractPresenter<View> {
        /**
         * 获取产品列表
         *
         * @param map
         */
        void getProduct(Map<String, Object> map);

        /**
         * 顺序获取更多产品列表
         *
         * @param map
         */
        void getMoreProduct(Map<String, Object> map);

        /**
         * 刷新产品列表
         *
         * @param map
         */
        void refreshProduct(Map<String, Object> map);
    }
}
