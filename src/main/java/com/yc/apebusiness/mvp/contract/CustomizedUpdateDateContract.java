/*
 * The Presenter sends a TenderExpiryDateBody for one customized id, and the View receives the
 * outcome as a Response in updateResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.TenderExpiryDateBody;

/**
 * 修改定制招标有效日期
 */
public interface CustomizedUpdateDateContract {
    interface View extends IView {
        void updateResult(Response response);
    }

    interface Presenter extends IPresenter<View> {
        void updateCustomizedDate(int customizedId, TenderExpiryDateBody body);
    }
}
