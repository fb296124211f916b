/*
 * Declares the view and presenter for custom-order reviews. The presenter offers two sources: the
 * author's own reviews, using a query map only, and a shop's reviews, using an id plus a query
 * map. The view has one pair of AuthorCustomizedReviews callbacks for both.
 */
package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.AuthorCustomizedReviews;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

public interface AuthorReviewsCustomizedContract {
    interface View extends AbstractView{
        void reviewsRefresh(AuthorCustomizedReviews reviews);
        void reviews(AuthorCustomizedReviews reviews);
        void refreshComplete();
        void loadMoreFail();
    }
    interface Presenter extends AbstractPresenter<View>{
        void refreshAuthorReviews(Map<String, Object> map);
        void getAuthorReviews(Map<String, Object> map);
        void getMoreAuthorReviews(Map<String, Object> map);

        /**
         * The shop variants mirror the author variants but add the shop id as the first argument.
         */
        void refreshShopReviews(int id, Map<String, Object> map);
        void getShopReviews(int id, Map<String, Object> map);
        void getMoreShopReviews(int id, Map<String, Object> map);
    }
}
