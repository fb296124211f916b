package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.ProductCollection;

import java.util.Map;

/**
 * <pre>
 *     desc   : 店铺产品合集契约接口
 * </pre>
 */
public interface ShopProductCollectionContract {
    interface Presenter extends IPresenter<View> {
        /**
         * authorId comes first, then the map. The longer overloads add needLoading, then
         * isLoadMore, two booleans whose order matters.
         */
        void getShopProductCollection(int authorId, Map<String, Object> map);
        void getShopProductCollection(int authorId, Map<String, Object> map, boolean needLoading);
        void getShopProductCollection(int authorId, Map<String, Object> map, boolean needLoading, boolean isLoadMore);
    }
    interface View extends IView {
        void displayData(ProductCollection productCollection);
        void loadMoreFail();
    }
}
