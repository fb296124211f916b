package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.AuthorIdentifyInfo;

/**
 * 作者认证信息
 */
public interface AuthorIdentifyInfoContract {
    interface View extends IView {
        void displayData(AuthorIdentifyInfo data);
    }

    interface Presenter extends IPresenter<AuthorIdentifyInfoContract.View> {
        /**
         * Loads the author identification info of one user and delivers it through displayData.
         */
        void getAuthorIdentifyInfo(int userId);
    }
}
