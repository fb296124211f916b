/*
 * Links a presenter that queries products with a map to a view that gets Products in displayData,
 * or is told through loadMoreFail.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Products;

import java.util.Map;

/**
 * <pre>
 *     desc   : 产品查询契约接口
 * </pre>
 */
public interface ProductsContract {
    interface Presenter extends IPresenter<View> {
        void requestData(Map<String, Object> map);
        void requestData(Map<String, Object> map, boolean needLoading);
        /**
         * needLoading comes before isLoadMore, and both are plain booleans.
         */
        void requestData(Map<String, Object> map, boolean needLoading, boolean isLoadMore);
    }
    interface View extends IView {
        void displayData(Products products);
        void loadMoreFail();
    }
}
