/*
 * Pairs a presenter that sends a CustomizedBody for an id with a view that receives the Response
 * in updateResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.CustomizedBody;

public interface CustomizedUpdateContract {

    interface Presenter extends IPresenter<View>{
        void updateCustomized(int id, CustomizedBody customizedBody);
    }

    interface View extends IView{
        void updateResult(Response response);
    }

}
