/*
 * Pairs a presenter that requests UserInfo for an id with a view that receives it in displayData.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.UserInfo;

/**
 * 查询用户信息
 */
public interface UserInfoContract {

    interface Presenter extends IPresenter<View>{
        void getUserInfo(int id);
    }

    interface View extends IView{
        void displayData(UserInfo userInfo);
    }

}
