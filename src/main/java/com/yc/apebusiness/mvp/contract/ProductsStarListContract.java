package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Products;

import java.util.Map;

/**
 * <pre>
 *     desc   : 产品收藏列表查询契约接口
 * </pre>
 */
public interface ProductsStarListContract {
    interface Presenter extends IPresenter<View> {
        /**
         * userId comes first, then the query map. The longer overloads add needLoading, then
         * isLoadMore, both plain booleans.
         */
        void requestData(int userId, Map<String, Object> map);
        void requestData(int userId, Map<String, Object> map, boolean needLoading);
        void requestData(int userId, Map<String, Object> map, boolean needLoading, boolean isLoadMore);
    }
    interface View extends IView {
        void displayData(Products products);
        void loadMoreFail();
    }
}
