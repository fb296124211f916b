/*
 * Declares the customization history view and presenter pair: three calls take a parameter map for
 * the first load, refresh and load more, and deleteHistory takes an RbrIdsBody rather than a
 * single id.
 */
package com.yc.apebusiness.ui.hierarchy.user.contract;

import com.yc.apebusiness.data.bean.CustomizedHistory;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.RbrIdsBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

/**
 *历史定制 Contract
 */
public interface UserHistoryCustomizedContract {
    interface View extends AbstractView {
        void history(CustomizedHistory history);
        void historyRefresh(CustomizedHistory history);
        void refreshComplete();
        void loadMoreFail();
        void deleteResult(Response response);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getHistory(Map<String, Object> params);
        void refreshHistory(Map<String, Object> params);
        void getMoreHistory(Map<String, Object> params);
        /**
         * Takes a body, unlike unStar in the star contracts, which takes one int id.
         */
        void deleteHistory(RbrIdsBody rbrIdsBody);
    }
}
