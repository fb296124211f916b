/*
 * Links a presenter that registers a user from a UserRegisterBody alone, with no id argument, to a
 * view that receives the Response through registerResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.UserRegisterBody;

/**
 * <pre>
 *     desc   : 用户注册契约接口
 * </pre>
 */
public interface UserRegisterContract {
    interface Presenter extends IPresenter<View> {
        void userRegister(UserRegisterBody userRegisterBody);
    }
    interface View extends IView {
        void registerResult(Response response);
    }
}
