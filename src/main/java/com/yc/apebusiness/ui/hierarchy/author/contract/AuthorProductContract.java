/*
 * Declares the view and presenter for an author's products. Listing uses only a query map, in
 * refresh, first-load and next-page forms.
 */
package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.AuthorProducts;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductDeleteBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

/**
 * 作者作品
 */
public interface AuthorProductContract {
    /**
     * The view receives AuthorProducts pages for refresh and more, refresh and load-more status,
     * and a Response for deletions.
     */
    interface View extends AbstractView {
        void productRefresh(AuthorProducts authorProducts);
        void product(AuthorProducts authorProducts);
        void refreshComplete();
        void loadMoreFail();

        void deleteResult(Response result);
    }
    interface Presenter extends AbstractPresenter<View> {
        void refreshProduct(Map<String, Object> map);
        void getProduct(Map<String, Object> map);
        void getMoreProduct(Map<String, Object> map);

        /**
         * Deletion takes both the product id and a ProductDeleteBody.
         */
        void deleteProduct(int productId, ProductDeleteBody body);
    }
}
