/*
 * Links a presenter that changes a user's phone, given a userId and UserPhoneBody, to a view that
 * gets the Response through updateUserPhoneResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.UserPhoneBody;

/**
 * <pre>
 *     desc   : 修改手机号契约接口
 * </pre>
 */
public interface UserPhoneContract {
    interface Presenter extends IPresenter<View> {
        void updateUserPhone(int userId, UserPhoneBody userPhoneBody);
    }
    interface View extends IView {
        void updateUserPhoneResult(Response response);
        /**
         * Showing and dismissing the progress dialog are two separate calls.
         */
        void showProgressDialog();
        void dismissProgressDialog();
    }
}
