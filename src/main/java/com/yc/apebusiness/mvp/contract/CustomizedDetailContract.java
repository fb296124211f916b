/*
 * The presenter declares a single call taking customized, user and author ids, and the view
 * declares three callbacks: displayData for a CustomizedDetail, displayData for a Contribution,
 * and hasContribution for a Response.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Contribution;
import com.yc.apebusiness.data.bean.CustomizedDetail;
import com.yc.apebusiness.data.bean.Response;

/**
 * 定制详情
 */
public interface CustomizedDetailContract {

    interface Presenter extends IPresenter<View>{
        void getCustomizedDetail(int customizedId, int userId, int authorId);
    }

    interface View extends IView{
        void displayData(CustomizedDetail customizedDetail);
        void displayData(Contribution contribution);
        void hasContribution(Response response);
    }
}
