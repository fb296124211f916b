package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Products;

import java.util.Map;

/**
 * <pre>
 *     desc   : 店铺产品契约接口
 * </pre>
 */
public interface ShopProductContract {
    interface Presenter extends IPresenter<View> {
        /**
         * authorId comes first, then the map. The longer overloads add needLoading, then
         * isLoadMore, in that order.
         */
        void getShopProduct(int authorId, Map<String, Object> map);
        void getShopProduct(int authorId, Map<String, Object> map, boolean needLoading);
        void getShopProduct(int authorId, Map<String, Object> map, boolean needLoading, boolean isLoadMore);
    }
    interface View extends IView {
        void displayData(Products products);
        void loadMoreFail();
    }
}
