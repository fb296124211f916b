package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;

public interface CustomizedStarContract {

    interface Presenter extends IPresenter<View>{
        /**
         * Argument order is userId then customizedId, the same as unStarCustomized.
         */
        void starCustomized(int userId, int customizedId);
    }

    interface View extends IView{
        void starResult(Response response);
    }

}
