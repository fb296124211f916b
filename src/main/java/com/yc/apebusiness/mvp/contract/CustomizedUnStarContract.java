package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;

public interface CustomizedUnStarContract {

    interface Presenter extends IPresenter<View>{
        /**
         * Undoes starCustomized and takes the same customizedId and userId in the same order.
         */
        void unStarCustomized(int customizedId, int userId);
    }

    interface View extends IView{
        void unStarResult(Response response);
    }

}
