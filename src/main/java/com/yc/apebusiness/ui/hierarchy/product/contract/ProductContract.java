/*
 * Defines the view and presenter pair for a paged product list: the presenter loads, refreshes or
 * appends products from parameter maps, and the view receives products, refreshed products, a
 * load-more failure or refresh completion.
 */
package com.yc.apebusiness.ui.hierarchy.product.contract;

import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

public interface ProductContract {

    interface View extends AbstractView{
        void product(Products products);

        void productRefresh(Products products);

        void loadMoreFail();

        void refreshComplete();
    }

    interface Presenter extends AbstractPresenter<View>{
        void getProduct(Map<String, Object> map);

        void refreshProduct(Map<String, Object> params);

        void getMoreProduct(Map<String, Object> map);
    }
}
