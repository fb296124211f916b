/*
 * The Presenter's requestData overloads take a user id and params map, the longer ones adding
 * load-more and show-loading flags, and the View gets Customized pages in displayData or hears of
 * a failure in loadMoreFail.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Customized;

import java.util.Map;

public interface CustomizedStarListContract {
    interface Presenter extends IPresenter<CustomizedStarListContract.View> {
        /**
         * Pages the customized items starred by one user.
         */
        void requestData(int userId, Map<String, Object> params);

        void requestData(int userId, Map<String, Object> params, boolean isLoadMore);

        void requestData(int userId, Map<String, Object> params, boolean isLoadMore, boolean isShowLoading);
    }

    interface View extends IView {
        void displayData(Customized customized);

        void loadMoreFail();
    }
}
