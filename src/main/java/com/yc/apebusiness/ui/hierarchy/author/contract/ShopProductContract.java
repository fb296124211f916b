/*
 * Declares the view and presenter pair for a shop's paged product list. The presenter gets,
 * refreshes or gets more for a shop id and query map, and the view takes Products in product or
 * productRefresh, plus load-more failure and refresh-complete callbacks.
 */
package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

public interface ShopProductContract {
    interface View extends AbstractView{

        void product(Products products);

        void productRefresh(Products products);

        void loadMoreFail();

        void refreshComplete();
    }

    interface Presenter extends AbstractPresenter<View>{

        void getProduct(int shopId, Map<String, Object> map);

        void refreshProduct(int shopId, Map<String, Object> map);

        void getMoreProduct(int shopId, Map<String, Object> map);
    }
}
