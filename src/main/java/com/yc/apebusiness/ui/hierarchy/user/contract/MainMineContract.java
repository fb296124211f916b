/*
 * Declares a view and presenter pair: getUserInfo takes a user id and getUserState takes none, and
 * the view takes UserInfo and AuthorIdentifyInfo.
 */
package com.yc.apebusiness.ui.hierarchy.user.contract;

import com.yc.apebusiness.data.bean.AuthorIdentifyInfo;
import com.yc.apebusiness.data.bean.UserInfo;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

/**
 * 我的 列表Contract
 */
public interface MainMineContract {
    interface View extends AbstractView {
        void userInfo(UserInfo userInfo);
        void userState(AuthorIdentifyInfo authorIdentify);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getUserInfo(int userId);
        /**
         * Takes no argument, so the caller passes no user id here.
         */
        void getUserState();
    }
}
