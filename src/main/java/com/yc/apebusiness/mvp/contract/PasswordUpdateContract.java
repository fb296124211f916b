/*
 * Pairs a presenter that sends a PasswordUpdateBody for an id with a view that receives the
 * Response in updateResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.PasswordUpdateBody;

/**
 * 修改登录密码
 */
public interface PasswordUpdateContract {

    interface Presenter extends IPresenter<View>{
        void updatePassword(int id, PasswordUpdateBody passwordUpdateBody);
    }

    interface View extends IView{
        void updateResult(Response response);
    }

}
