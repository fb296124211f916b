/*
 * Declares the view and presenter pair for a shop's paged collection list. The presenter gets,
 * refreshes or gets more for a shop id and query map, and the view takes a ProductCollection in
 * collection or collectionRefresh, plus load-more failure and refresh-complete callbacks.
 */
package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.ProductCollection;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

public interface ShopCollectionContract {
    interface View extends AbstractView{

        void collection(ProductCollection productCollection);

        void collectionRefresh(ProductCollection productCollection);

        void loadMoreFail();

        void refreshComplete();
    }

    interface Presenter extends AbstractPresenter<View>{

        void getCollection(int shopId, Map<String, Object> map);

        void refreshCollection(int shopId, Map<String, Object> map);

        void getMoreCollection(int shopId, Map<String, Object> map);
    }
}
