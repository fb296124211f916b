package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.ui.hierarchy.author.bean.ReviewsCopyRight;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

/**
 * 作者主页版权评论
 */
public interface AuthorReviewsCopyRightContract {
    /**
     * Refresh and normal loads deliver the same ReviewsCopyRight type.
     */
    interface View extends AbstractView{
        void reviewsRefresh(ReviewsCopyRight reviewsCopyRight);
        void reviews(ReviewsCopyRight reviewsCopyRight);
        void refreshComplete();
        void loadMoreFail();
    }
    /**
     * These reviews are queried by a parameter map alone, with no id.
     */
    interface Presenter extends AbstractPresenter<View>{
        void refreshAuthorReviews(Map<String, Object> map);
        void getAuthorReviews(Map<String, Object> map);
        void getMoreAuthorReviews(Map<String, Object> map);
    }
}
