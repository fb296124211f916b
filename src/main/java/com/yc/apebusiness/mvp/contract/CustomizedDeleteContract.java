/*
 * The Presenter deletes one customized item by its id, and the View receives the Response through
 * deleteResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;

public interface CustomizedDeleteContract {
    interface View extends IView {
        void deleteResult(Response response);
    }

    interface Presenter extends IPresenter<View> {
        void deleteCustomized(int customizedId);
    }
}
