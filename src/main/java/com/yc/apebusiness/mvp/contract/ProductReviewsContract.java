/*
 * Pairs a ProductReviews request keyed by an id and a parameter map with a view that displays the
 * reviews or handles loadMoreFail.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.ProductReviews;

import java.util.Map;

public interface ProductReviewsContract {

    interface Presenter extends IPresenter<View>{
        /**
         * Going from the four-argument form down, the shorter overloads drop the showLoading flag
         * first and then the refresh flag.
         */
        void getProductReviews(int id, Map<String, Object> params);
        void getProductReviews(int id, Map<String, Object> params, boolean refresh);
        void getProductReviews(int id, Map<String, Object> params, boolean showLoading, boolean refresh);
    }

    interface View extends IView{
        void displayData(ProductReviews productReviews);
        void loadMoreFail();
    }

}
