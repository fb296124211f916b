/*
 * Declares the view and presenter for the products inside one collection. Listing takes the
 * collection id plus a query map. Deleting a product from a collection and moving it to a new
 * position each return a Response to their own view callback.
 */
package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorId;
import com.yc.apebusiness.data.body.CollectionSortBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

/**
 * 作品合集明细
 */

public interface CollectionViewContract {
    interface View extends AbstractView {
        void productRefresh(Products products);
        void product(Products products);
        void refreshComplete();
        void loadMoreFail();

        void deleteResult(Response result);

        void sortResult(Response result);
    }
    interface Presenter extends AbstractPresenter<View> {
        void refreshProduct(int collectionId, Map<String, Object> map);
        void getProduct(int collectionId, Map<String, Object> map);
        void getMoreProduct(int collectionId,Map<String, Object> map);

        /**
         * Removal names both the product and the collection, and sends an AuthorId body with them.
         */
        void deleteProduct(int productId, int collectionId, AuthorId authorId);

        /**
         * Sorting names the product and collection, and the CollectionSortBody carries the
         * ordering data.
         */
        void collectionSort(int productId, int collectionId,CollectionSortBody body);

    }
}
