/*
 * No id is passed here: the Presenter takes only a query map, plus optional load-more and
 * show-loading flags, and the View receives Authors through displayData or loadMoreFail.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Authors;

import java.util.Map;

public interface AuthorsContract {
    interface Presenter extends IPresenter<AuthorsContract.View> {
        void requestData(Map<String, Object> query);

        void requestData(Map<String, Object> query, boolean isLoadMore);

        void requestData(Map<String, Object> query, boolean isLoadMore, boolean isShowLoading);
    }

    interface View extends IView {
        void displayData(Authors data);
        void loadMoreFail();
    }
}
