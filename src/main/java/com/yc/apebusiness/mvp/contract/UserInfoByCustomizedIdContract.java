/*
 * Pairs a presenter that requests UserInfoByCustomizedId for a customized id with a view that can
 * show and dismiss a progress dialog and receives the result in displayData.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.UserInfoByCustomizedId;

/**
 * 根据定制ID查询用户信息
 */
public interface UserInfoByCustomizedIdContract {

    interface Presenter extends IPresenter<View>{
        void getUserInfoByCustomizedId(int customizedId);
    }

    interface View extends IView{
        void showProgressDialog();
        void dismissProgressDialog();
        void displayData(UserInfoByCustomizedId userInfoByCustomizedId);
    }

}
