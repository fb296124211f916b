package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;

public interface CustomizedStarContract {

    interface Presenter extends IPresenter<View>{
        /**
         * Argument order is customizedId then userId, the same as unStarCustomized.
         */
        void starCustomized(int customizedId, int userId);
    }

    interface View extends IView{
        void starResult(Response response);
    }

}
