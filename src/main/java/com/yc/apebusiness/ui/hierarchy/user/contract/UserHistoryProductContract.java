/*
 * Declares the product history view and presenter pair, shaped like UserHistoryCustomizedContract
 * but built on ProductHistory, with deleteHistory taking a PbrIdsBody.
 */
package com.yc.apebusiness.ui.hierarchy.user.contract;

import com.yc.apebusiness.data.bean.ProductHistory;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.PbrIdsBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

/**
 * 历史商品 Contract
 */
public interface UserHistoryProductContract {
    interface View extends AbstractView {
        void history(ProductHistory history);
        void historyRefresh(ProductHistory history);
        void refreshComplete();
        void loadMoreFail();
        void deleteResult(Response response);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getHistory(Map<String, Object> params);
        void refreshHistory(Map<String, Object> params);
        void getMoreHistory(Map<String, Object> params);
        /**
         * PbrIdsBody and RbrIdsBody are distinct types, so a body built for one history screen
         * will not compile against the other.
         */
        void deleteHistory(PbrIdsBody pbrIdsBody);
    }
}
