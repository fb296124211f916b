/*
 * Declares the view and presenter pair for starred products, shaped like
 * UserCustomizedStarContract but with Products as the list type; the three list calls take a
 * String-to-Object parameter map, unStar takes an int id, and unStarResult gets a Response.
 */
package com.yc.apebusiness.ui.hierarchy.user.contract;

import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

/**
 * 我的商品收藏页面
 */
public interface UserProductStarContract {
    interface View extends AbstractView {
        void product(Products products);
        void productRefresh(Products products);
        void refreshComplete();
        void loadMoreFail();
        void unStarResult(Response response);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getProduct(Map<String, Object> params);
        void refreshProduct(Map<String, Object> params);
        void getMoreProduct(Map<String, Object> params);
        void unStar(int id);
    }
}
