/*
 * Links a presenter that updates user info from a userId and UserInfoBody to a view with three
 * callbacks: updateResult, updateLoading and updateError.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.UserInfoBody;

/**
 * <pre>
 *     desc   : 更新用户信息契约接口
 * </pre>
 */
public interface UserInfoUpdateContract {
    interface Presenter extends IPresenter<View> {
        void updateUserInfo(int userId, UserInfoBody userInfoBody);
    }
    interface View extends IView {
        void updateResult(Response response);
        void updateLoading();
        /**
         * Errors arrive here as a String message, not as a Response.
         */
        void updateError(String message);
    }
}
