/*
 * Pairs a presenter that submits a CustomizedBody, with no id argument, with a view that receives
 * the Response in addResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.CustomizedBody;

public interface CustomizedAddContract {

    interface Presenter extends IPresenter<View>{
        void addCustomized(CustomizedBody customizedBody);
    }

    interface View extends IView{
        void addResult(Response response);
    }

}
