/*
 * Declares the login screen's view and presenter pair, covering phone login, third-party login and
 * binding a third-party account to a user id.
 */
package com.yc.apebusiness.ui.hierarchy.user.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.UserLoginResponse;
import com.yc.apebusiness.data.body.ThirdPartyBody;
import com.yc.apebusiness.data.body.UserLoginPhoneBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

/**
 *登录页面 Contract
 */
public interface LoginContract {
    interface View extends AbstractView {
        void loginResult(UserLoginResponse userLoginResponse);
        void bindResult(Response response);//绑定第三方
    }

    /**
     * The three presenter calls share two view callbacks, loginResult and bindResult; none is
     * named for loginThirdParty.
     */
    interface Presenter extends AbstractPresenter<View> {
        void login(UserLoginPhoneBody userLoginPhoneBody);
        void loginThirdParty(ThirdPartyBody body);//第三方登录
        void bind(int userId, ThirdPartyBody thirdPartyBody);//绑定第三方
    }
}
