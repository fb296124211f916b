/*
 * The Presenter's three overloads take a user id and params map, then add a load-more flag and a
 * show-loading flag; the View receives CustomizedHistory pages through displayData or a
 * loadMoreFail call.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.CustomizedHistory;

import java.util.Map;

// 定制浏览历史数据
public interface CustomizedHistoryContract {
    /**
     * Pages one user's browse history of customized items.
     */
    interface Presenter extends IPresenter<View> {
        void getCustomizedHistory(int userId, Map<String, Object> params);
        void getCustomizedHistory(int userId, Map<String, Object> params, boolean isLoadMore);
        void getCustomizedHistory(int userId, Map<String, Object> params, boolean isLoadMore, boolean isShowLoading);
    }

    interface View extends IView {
        void displayData(CustomizedHistory data);
        void loadMoreFail();
    }
}
