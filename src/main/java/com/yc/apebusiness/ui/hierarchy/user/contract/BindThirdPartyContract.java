/*
 * Declares the view and presenter pair for linking a third-party account; the presenter takes
 * request bodies, and the view gets UserLoginResponse or Response results.
 */
package com.yc.apebusiness.ui.hierarchy.user.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.UserLoginResponse;
import com.yc.apebusiness.data.body.ThirdPartyBody;
import com.yc.apebusiness.data.body.UserLoginPhoneBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

/**
 * 第三方登录
 */
public interface BindThirdPartyContract {
    interface View extends AbstractView {
        void loginResult(UserLoginResponse userLoginResponse);//第三方绑定给接口返回的token登录
        void bindResult(Response response);//绑定第三方
    }

    interface Presenter extends AbstractPresenter<View> {
        void login(UserLoginPhoneBody userLoginPhoneBody);
        /**
         * Needs the user id as well as the ThirdPartyBody, while login takes only a
         * UserLoginPhoneBody.
         */
        void bind(int userId, ThirdPartyBody thirdPartyBody);
    }
}
