/*
 * Links a presenter that logs in with a UserLoginBody to a view that receives a UserLoginResponse
 * through loginResult, not the plain Response other contracts use.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.UserLoginResponse;
import com.yc.apebusiness.data.body.UserLoginBody;

/**
 * <pre>
 *     desc   : 登录契约接口
 * </pre>
 */
public interface UserLoginContract {
    interface Presenter extends IPresenter<View> {
        void userLogin(UserLoginBody userLoginBody);
    }
    interface View extends IView {
        void loginResult(UserLoginResponse userLoginResponse);
    }
}
