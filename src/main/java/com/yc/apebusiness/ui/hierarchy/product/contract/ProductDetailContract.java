package com.yc.apebusiness.ui.hierarchy.product.contract;

import com.yc.apebusiness.data.bean.ProductDetail;
import com.yc.apebusiness.data.bean.ProductReviews;
import com.yc.apebusiness.data.bean.ProductState;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrant;

import java.util.Map;

/**
 * MVP contract for the product detail screen; a single productId drives detail, cart and star
 * actions.
 */
public interface ProductDetailContract {

    interface View extends AbstractView{
        void productDetail(ProductDetail productDetail);

        void productPush(Products products);

        void productState(ProductState productState);

        void productReviews(ProductReviews productReviews);

        void addShopCartResult(Response response);

        /**
         * Receives a Response rather than a boolean, so the view must read the answer out of it.
         */
        void productExistShopCart(Response response);

        void startResult(Response response);

        /**
         * Grant data uses the bean from the copy_right package, not one from data.bean.
         */
        void productAuthorize(CopyRightGrant productAuthorize);

        void unStarResult(Response response);
    }

    interface Presenter extends AbstractPresenter<View>{
        void getData(int productId);

        void addShopCart(int productId);

        void getProductPush(Map<String, Object> map);

        void star(int productId);

        void unStar(int productId);
    }
}
