/*
 * Declares the user profile view and presenter pair: getUserInfo and update both take the user id,
 * update also takes a UserInfoBody, and the view receives UserInfo or a Response.
 */
package com.yc.apebusiness.ui.hierarchy.user.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.UserInfo;
import com.yc.apebusiness.data.body.UserInfoBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

/**
 *用户资料 Contract
 */
public interface UserInfoContract {
    interface View extends AbstractView {
        void userInfo(UserInfo userInfo);
        void updateResult(Response response);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getUserInfo(int userId);
        void update(int userId, UserInfoBody userInfoBody);
    }
}
