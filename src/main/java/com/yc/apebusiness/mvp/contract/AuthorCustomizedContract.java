/*
 * Links a View and Presenter for paged AuthorCustomized data: the Presenter is given an author id,
 * a params map and, in its longer overloads, load-more and show-loading flags; the View receives
 * displayData or loadMoreFail.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.AuthorCustomized;

import java.util.Map;

public interface AuthorCustomizedContract {
    interface View extends IView {
        void displayData(AuthorCustomized data);
        void loadMoreFail();
    }

    interface Presenter extends IPresenter<AuthorCustomizedContract.View> {
        void getAuthorCustomized(int authorId, Map<String, Object> params);
        void getAuthorCustomized(int authorId, Map<String, Object> params, boolean isLoadMore);
        void getAuthorCustomized(int authorId, Map<String, Object> params, boolean isLoadMore, boolean isShowLoading);
    }
}
