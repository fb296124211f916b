/*
 * Links a presenter that asks for a user's product history by userId and query map to a view that
 * gets the result in displayData, or is told through loadMoreFail.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.ProductHistory;

import java.util.Map;

/**
 * <pre>
 *     desc   : 产品浏览历史契约接口
 * </pre>
 */
public interface ProductHistoryContract {
    interface Presenter extends IPresenter<View> {
        void getProductHistory(int userId, Map<String, Object> map);
        void getProductHistory(int userId, Map<String, Object> map, boolean needLoading);
        /**
         * needLoading then isLoadMore are two plain booleans in a row, so swapped flags still
         * compile.
         */
        void getProductHistory(int userId, Map<String, Object> map, boolean needLoading, boolean isLoadMore);
    }
    interface View extends IView {
        void displayData(ProductHistory productHistory);
        void loadMoreFail();
    }
}
