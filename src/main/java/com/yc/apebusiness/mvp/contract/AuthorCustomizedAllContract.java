/*
 * Links a View and Presenter for pages of AuthorCustomized data for one author id; the Presenter
 * takes a params map plus optional load-more and show-loading flags, and the View gets each page
 * through displayDataAll or a loadMoreFail call.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.AuthorCustomized;

import java.util.Map;

public interface AuthorCustomizedAllContract {
    interface View extends IView {
        void displayDataAll(AuthorCustomized data);
        void loadMoreFail();
    }

    interface Presenter extends IPresenter<AuthorCustomizedAllContract.View> {
        void getAuthorCustomizedAll(int authorId, Map<String, Object> params);
        void getAuthorCustomizedAll(int authorId, Map<String, Object> params, boolean isLoadMore);
        void getAuthorCustomizedAll(int authorId, Map<String, Object> params, boolean isLoadMore, boolean isShowLoading);
    }
}
