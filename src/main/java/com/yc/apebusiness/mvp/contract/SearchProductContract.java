/*
 * Links a presenter that searches products by key and query map to a view that receives Products
 * in displayData, or is told through loadMoreFail.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Products;

import java.util.Map;

/**
 * <pre>
 *     desc   : 产品搜索契约接口
 * </pre>
 */
public interface SearchProductContract {
    interface Presenter extends IPresenter<View> {
        void searchProduct(String key, Map<String, Object> map);
        void searchProduct(String key, Map<String, Object> map, boolean needLoading);
        /**
         * needLoading comes before isLoadMore, so swapped booleans still compile.
         */
        void searchProduct(String key, Map<String, Object> map, boolean needLoading, boolean isLoadMore);
    }
    interface View extends IView {
        void displayData(Products products);
        void loadMoreFail();
    }
}
