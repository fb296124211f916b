/*
 * Connects a View and Presenter for AuthorCustomizedReviews pages of one author; the Presenter's
 * overloads take the author id and params map, then optionally a load-more flag and a show-loading
 * flag, while the View accepts displayData or loadMoreFail.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.AuthorCustomizedReviews;

import java.util.Map;

public interface AuthorCustomizedReviewsContract {
    interface View extends IView {
        void displayData(AuthorCustomizedReviews data);
        void loadMoreFail();
    }

    interface Presenter extends IPresenter<AuthorCustomizedReviewsContract.View> {
        void getAuthorCustomizedReviews(int authorId, Map<String, Object> params);
        void getAuthorCustomizedReviews(int authorId, Map<String, Object> params, boolean isLoadMore);
        void getAuthorCustomizedReviews(int authorId, Map<String, Object> params, boolean isLoadMore, boolean isShowLoading);
    }
}
