package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.RbrIdsBody;

public interface CustomizedHistoryDeleteContract {
    interface View extends IView {
        void deleteResult(Response response);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * Removes the history records listed in body for the given user.
         */
        void deleteCustomizedHistory(int userId, RbrIdsBody body);
    }
}
