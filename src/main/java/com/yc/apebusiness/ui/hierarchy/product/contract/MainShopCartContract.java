/*
 * Defines the view and presenter pair for the shopping cart screen. The presenter takes request
 * parameter maps to load the cart together with guessed products, refresh both, and page in more
 * cart items, and it deletes items by a product id list body. The view receives each outcome, with
 * separate callbacks for an empty cart, empty guesses, a failed page load and whether a refresh
 * succeeded.
 */
package com.yc.apebusiness.ui.hierarchy.product.contract;

import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.ShoppingCart;
import com.yc.apebusiness.data.body.ProductIdListBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

public interface MainShopCartContract {

    interface View extends AbstractView{
        void shopCart(ShoppingCart shoppingCart);

        void shopCartDeleteResult(Response response);

        void shopCartEmpty();

        void shopCartRefresh(ShoppingCart shoppingCart);

        void productGuess(Products products);

        void shopCartLoadMoreFail();

        void refreshComplete(boolean refreshSuccess);

        void productGuessEmpty();
    }

    interface Presenter extends AbstractPresenter<View>{
        void getShopCartAndProductGuess(Map<String, Object> map);

        void deleteShoppingCart(ProductIdListBody productIdListBody);

        void refreshShopCartAndGuess(Map<String, Object> params);

        void getShopCartMore(Map<String, Object> map);
    }
}
